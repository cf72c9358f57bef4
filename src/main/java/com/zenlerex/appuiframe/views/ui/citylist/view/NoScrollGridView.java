package com.zenlerex.appuiframe.views.ui.citylist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class NoScrollGridView extends GridView {
    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Measure with the largest possible height so all rows are shown without scrolling
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 536870911 is 2^29 - 1. The top two of 32 bits hold the mode, so this is the largest size
        // a spec can carry.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
    }
}
