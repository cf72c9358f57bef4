// Replacement of TopSnackbar: a message bar for the top of the screen. The app makes one, shows it at the
// top of the view's screen and dismisses it, which takes the bar away wherever it is shown.
package com.androidadvance.topsnackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class TSnackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;

    private final TextView bar;
    private final View view;

    private TSnackbar(TextView bar, View view) {
        this.bar = bar;
        this.view = view;
    }

    public static TSnackbar make(View view, CharSequence text, int duration) {
        TextView bar = new TextView(view.getContext());
        bar.setText(text);
        bar.setBackgroundColor(0xFF323232);
        bar.setTextColor(0xFFFFFFFF);
        int pad = (int) (12 * view.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        bar.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return new TSnackbar(bar, view);
    }

    /** Adds the bar on top of the screen's content frame (the view's outermost FrameLayout); once only. */
    public void show() {
        if (bar.getParent() != null) return;
        ViewGroup frame = null;
        for (ViewParent p = view instanceof ViewGroup ? (ViewGroup) view : view.getParent(); p instanceof ViewGroup; p = p.getParent()) {
            if (p instanceof FrameLayout) frame = (ViewGroup) p;
            if (((View) p).getId() == android.R.id.content) break;
        }
        if (frame != null) frame.addView(bar);
    }

    public void dismiss() {
        ViewParent parent = bar.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(bar);
    }
}
