package com.zenlerex.appuiframe.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * FrameLayout that takes a touch only where the pixel under it in its StateListDrawable background
 * is non-zero.
 */
public class ControlImage extends FrameLayout{
    /**
     * -1 means not yet read. Size and bitmap are captured on the first ACTION_DOWN and never
     * refreshed.
     */
    private int width = -1;
    private int height = -1;
    private Bitmap bitmap;
    private OnTouchonEventListener onTouchonEventListener;


    public ControlImage(Context context) {
        super(context);
    }

    public ControlImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Moves, ups and cancels skip the pixel test. The test on DOWN decides whether the gesture
        // is taken.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            if (onTouchonEventListener != null)
                onTouchonEventListener.onTouch(event);
            return super.onTouchEvent(event);
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (width == -1 || height == -1) {
            Drawable drawable = getBackground();
            if (drawable instanceof StateListDrawable && drawable.getCurrent() instanceof BitmapDrawable) {
                // Uses the bitmap of the state that is current at that first touch. Any other
                // background, or a current state that is not a bitmap, leaves it null, so every
                // DOWN is refused.
                bitmap = ((BitmapDrawable) drawable.getCurrent()).getBitmap();
            } else
                bitmap = null;
            width = getWidth();
            height = getHeight();
        }
        if (bitmap == null || x < 0 || y < 0 || x >= width || y >= height)
            return false;
        // touches on transparent pixels of the background are ignored
        int pixel = bitmap.getPixel(x * bitmap.getWidth() / width, y * bitmap.getHeight() / height);
        // Only a value of 0, with all channels zero, counts as transparent. View coordinates are
        // scaled to the bitmap, as the background is stretched over the view.
        if (pixel == 0) {
            // Returning false on DOWN stops the rest of the gesture from being delivered to this
            // view.
            return false;
        }
        if (onTouchonEventListener != null)
            onTouchonEventListener.onTouch(event);
        return super.onTouchEvent(event);
    }


    public interface OnTouchonEventListener {
        void onTouch(MotionEvent event);
    }


    public OnTouchonEventListener getOnTouchonEventListener() {
        return onTouchonEventListener;
    }

    public void setOnTouchonEventListener(OnTouchonEventListener onTouchonEventListener) {
        this.onTouchonEventListener = onTouchonEventListener;
    }
}
