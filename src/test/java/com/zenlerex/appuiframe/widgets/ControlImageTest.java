/*
 * Checks that ControlImage accepts a touch-down over an opaque pixel of a stretched bitmap
 * background. laidOut wraps the given drawable in a StateListDrawable and lays the view out at 200
 * by 200. down sends a single ACTION_DOWN at view coordinates and returns whether onTouchEvent
 * took it.
 */
package com.zenlerex.appuiframe.widgets;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ControlImageTest {

    private static ControlImage laidOut(AppCompatActivity activity, android.graphics.drawable.Drawable state) {
        StateListDrawable background = new StateListDrawable();
        // An empty state set matches any view state, so the wrapped drawable is always the current
        // one.
        background.addState(new int[0], state);
        ControlImage image = new ControlImage(activity);
        image.setBackground(background);
        image.layout(0, 0, 200, 200);
        return image;
    }

    private static boolean down(ControlImage image, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The final 0 is the meta state, so no modifier keys are held.
        return image.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void aDownIsTakenWhereTheStretchedBitmapIsOpaqueAndRefusedOverAColour() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff00ff00);
        ControlImage image = laidOut(activity, new BitmapDrawable(activity.getResources(), bitmap));
        image.setClickable(true);
        // The 100 by 100 bitmap is stretched over 200 by 200, so the point (150, 150) falls on
        // bitmap pixel (75, 75), which is opaque green.
        assertTrue(down(image, 150, 150));
        ControlImage coloured = laidOut(activity, new ColorDrawable(0xff00ff00));
        // The second image is refused. Unlike the first, it is not made clickable, and its
        // background is a ColorDrawable.
        assertFalse(down(coloured, 50, 50));
    }
}
