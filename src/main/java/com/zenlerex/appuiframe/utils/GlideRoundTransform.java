/*
 * Glide transformation that draws the image at its own size into a pooled or new ARGB_8888 bitmap
 * through an antialiased rounded rectangle, so only the corners are cut.
 */
package com.zenlerex.appuiframe.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Rounds the image's corners with a 4dp radius.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private final float radius;

    public GlideRoundTransform(Context context) {
        super(context);
        // Converts dp to pixels; for example, density 3.0 gives a 12px radius.
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint();
        // The shader maps pixels one to one, so the rectangle covers exactly the source image.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // outWidth and outHeight are ignored; the result keeps the source size.
        new Canvas(result).drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The radius is part of the cache key, so screens of different density get separate
        // entries, for example the class name followed by 12.0.
        return getClass().getName() + radius;
    }
}
