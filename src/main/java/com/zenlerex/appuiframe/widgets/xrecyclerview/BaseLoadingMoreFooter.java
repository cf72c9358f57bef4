package com.zenlerex.appuiframe.widgets.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Footer of a paged list. setState takes 0 loading, 1 complete, 2 no more, 3 empty list; reSet
 * hides it.
 */
public abstract class BaseLoadingMoreFooter extends LinearLayout {

    public BaseLoadingMoreFooter(Context context) {
        super(context);
    }

    public BaseLoadingMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setState(int state);

    public abstract void reSet();
}
