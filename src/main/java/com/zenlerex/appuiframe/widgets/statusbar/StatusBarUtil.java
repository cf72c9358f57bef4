/*
 * Sets the status bar to a darkened colour on API 21 and above and does nothing on older versions,
 * and reads the status bar height from the system dimension.
 */
package com.zenlerex.appuiframe.widgets.statusbar;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.view.Window;
import android.view.WindowManager;

/**
 * Tints the status bar.
 */
public class StatusBarUtil {

    /**
     * statusBarAlpha darkens the colour toward black: 0 keeps it as given, 255 gives black.
     */
    public static void setColor(Activity activity, @ColorInt int color, int statusBarAlpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Clears the translucent flag and asks the window to draw system bar backgrounds;
            // setStatusBarColor has no visible effect without both.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
        }
    }

    public static void setColorNoTranslucent(Activity activity, @ColorInt int color) {
        // An alpha of 0 leaves each channel as given, though the result is still forced fully
        // opaque.
        setColor(activity, color, 0);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks the system dimension up by name; 0 when the platform has no such resource.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    private static int calculateStatusColor(@ColorInt int color, int alpha) {
        float a = 1 - alpha / 255f;
        // Each channel is scaled by a and rounded: 0xFF3366CC with alpha 51 gives a = 0.8, so red
        // 51 becomes 41, green 102 becomes 82 and blue 204 becomes 163.
        int red = (int) (((color >> 16) & 0xff) * a + 0.5);
        int green = (int) (((color >> 8) & 0xff) * a + 0.5);
        int blue = (int) ((color & 0xff) * a + 0.5);
        // The alpha byte of the input colour is dropped and replaced by 0xff.
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }
}
