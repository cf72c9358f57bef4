/*
 * Turns off both touch hooks of the pager while mPagingEnabled is false, so drags never move it
 * and setCurrentItem still does.
 */
package com.zenlerex.appuiframe.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be turned off; pages then change only through setCurrentItem.
 */
public class XViewPager extends ViewPager {
    private boolean mPagingEnabled = true;

    public XViewPager(Context context) {
        super(context);
    }

    public XViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        mPagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false without calling super lets child views keep every touch when paging is
        // off.
        return mPagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With paging off the pager never sees the drag, since the && skips super entirely, and
        // the event is reported as not consumed.
        return mPagingEnabled && super.onTouchEvent(ev);
    }
}
