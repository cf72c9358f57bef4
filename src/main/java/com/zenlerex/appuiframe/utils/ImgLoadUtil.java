/*
 * Image loading helpers built on Glide, mostly exposed as data binding adapters so layout
 * attributes can take URLs, resource ids, colours or bitmaps. Data binding picks among the
 * same-named setImageUrl overloads by the type of the bound value. String values are handled by
 * their content: a leading # means a colour, all digits means a resource id, and anything else is
 * loaded by Glide.
 */
package com.zenlerex.appuiframe.utils;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenlerex.appuiframe.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ImgLoadUtil {

    private static ImgLoadUtil instance;

    private ImgLoadUtil() {

    }

    /**
     * Creates the single instance on the first call and returns that same object afterwards; every
     * other member is static and needs no instance.
     */
    public static ImgLoadUtil getInstance() {
        if (instance == null) {
            instance = new ImgLoadUtil();
        }
        return instance;

    }

    public static void displayGif(String url, ImageView imageView) {
        // asBitmap makes Glide decode the source as a still bitmap, so an animated GIF shows only
        // one frame.
        Glide.with(imageView.getContext()).load(url).asBitmap().into(imageView);
    }

    @BindingAdapter({"android:src"})
    public static void setImageUrl(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    @BindingAdapter({"android:src"})
    public static void setImageUrl(ImageView view, ColorDrawable drawable) {
        view.setImageDrawable(drawable);
    }

    @BindingAdapter({"android:img"})
    public static void setImageUrl(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    @BindingAdapter({"android:img"})
    public static void setImageUrl(ImageView view, Integer resId) {
        view.setImageResource(resId);
    }

    @BindingAdapter({"android:src"})
    public static void setImageUrl(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    @BindingAdapter({"android:src"})
    public static void setImageUrl(ImageView view, String url) {
        // A null or empty URL leaves the view unchanged.
        if (TextUtils.isEmpty(url))
            return;
        // For "#FF0000" the colour is parsed and set as the view background rather than its image.
        // A digits-only string such as "2131230720" is read as a resource id.
        if (url.startsWith("#"))
            view.setBackgroundColor(Color.parseColor(url));
        else if (StringUtil.isNumeric(url))
            view.setImageResource(Integer.parseInt(url));
        else
            Glide.with(view.getContext()).load(url).into(view);
    }

    @BindingAdapter({"android:displayCircle"})
    public static void displayCircle(ImageView imageView, String url) {
        // Fades in over 500 ms, crops to a circle with GlideCircleTransform and shows ic_pic_error
        // if loading fails.
        Glide.with(imageView.getContext()).load(url).crossFade(500).error(R.drawable.ic_pic_error).transform(new GlideCircleTransform(imageView.getContext())).into(imageView);

    }

    @BindingAdapter({"android:displayUserCircle"})
    public static void displayUserCircle(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).crossFade(500).error(R.drawable.ic_user_error).transform(new GlideCircleTransform(imageView.getContext())).into(imageView);
    }

    public static void displayCircle(ImageView imageView, String url, int errorImg) {
        Glide.with(imageView.getContext()).load(url).crossFade(500).error(errorImg).transform(new GlideCircleTransform(imageView.getContext())).into(imageView);

    }

    @BindingAdapter({"android:displayRound"})
    public static void displayRound(ImageView imageView, String url) {
        // Uses the same three-way split as setImageUrl, except that a numeric string is passed to
        // Glide as an Integer resource, so it also gets the fade and circle crop.
        if (url.startsWith("#"))
            imageView.setBackgroundColor(Color.parseColor(url));
        else if (StringUtil.isNumeric(url)) {
            Integer img = Integer.parseInt(url);
            Glide.with(imageView.getContext()).load(img).crossFade(500).error(R.drawable.ic_pic_error).transform(new GlideCircleTransform(imageView.getContext())).into(imageView);
        } else
            Glide.with(imageView.getContext()).load(url).crossFade(500).error(R.drawable.ic_pic_error).transform(new GlideCircleTransform(imageView.getContext())).into(imageView);
    }

    @BindingAdapter({"android:displayRound"})
    public static void displayRound(ImageView imageView, Integer img) {
        Glide.with(imageView.getContext()).load(img).crossFade(500).error(R.drawable.ic_pic_error).transform(new GlideCircleTransform(imageView.getContext())).into(imageView);
    }

    @BindingAdapter({"android:showImgBg"})
    public static void showImgBg(ImageView img, String imgUrl) {
        displayGaussian(img.getContext(), imgUrl, img);
    }

    /**
     * Radius 23 and sampling 4: the image is scaled down four times before blurring, which gives a
     * soft background.
     */
    private static void displayGaussian(Context context, String imgUrl, ImageView img) {
        Glide.with(context)
                .load(imgUrl)
                .crossFade(500)
                .bitmapTransform(new BlurTransformation(context, 23, 4))
                .into(img);
    }

}
