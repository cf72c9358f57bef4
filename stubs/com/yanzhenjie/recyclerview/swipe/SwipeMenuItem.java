// Replacement of yanzhenjie SwipeRecyclerView: one button of a swipe menu.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Color;

public class SwipeMenuItem {
    int backgroundColor = Color.TRANSPARENT;
    String text;
    int textColor = Color.BLACK;
    int width = -2;
    int height = -2;

    public SwipeMenuItem(Context context) {
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        textColor = color;
        return this;
    }

    /** A width in pixels, or a ViewGroup.LayoutParams constant. */
    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    /** A height in pixels, or a ViewGroup.LayoutParams constant (MATCH_PARENT fills the row). */
    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }
}
