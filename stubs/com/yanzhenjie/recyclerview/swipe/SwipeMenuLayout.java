// Replacement of yanzhenjie SwipeRecyclerView: a row that holds the item's own view and, beyond its
// edges, the left and right menu buttons; a horizontal drag scrolls a menu into view.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class SwipeMenuLayout extends ViewGroup {
    interface MenuClick {
        void onMenuClick(SwipeMenuLayout layout, int direction, int position);
    }

    private final View content;
    private final List<View> leftViews = new ArrayList<>();
    private final List<View> rightViews = new ArrayList<>();
    private final List<SwipeMenuItem> leftItems;
    private final List<SwipeMenuItem> rightItems;
    private final int touchSlop;
    private float downX, downY;
    private int downScroll;
    private boolean dragging;

    SwipeMenuLayout(Context context, View content, SwipeMenu left, SwipeMenu right, final MenuClick click) {
        super(context);
        this.content = content;
        this.leftItems = left.items;
        this.rightItems = right.items;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        int height = lp != null ? lp.height : LayoutParams.WRAP_CONTENT;
        setLayoutParams(new android.support.v7.widget.RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, height));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        addMenu(left.items, leftViews, SwipeMenuRecyclerView.LEFT_DIRECTION, click);
        addMenu(right.items, rightViews, SwipeMenuRecyclerView.RIGHT_DIRECTION, click);
    }

    private void addMenu(List<SwipeMenuItem> items, List<View> views, final int direction, final MenuClick click) {
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setBackgroundColor(item.backgroundColor);
            button.setText(item.text);
            button.setTextColor(item.textColor);
            final int position = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    click.onMenuClick(SwipeMenuLayout.this, direction, position);
                }
            });
            views.add(button);
            addView(button);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? content.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int height = content.getMeasuredHeight();
        measureMenu(leftItems, leftViews, height);
        measureMenu(rightItems, rightViews, height);
        setMeasuredDimension(width, height);
    }

    private void measureMenu(List<SwipeMenuItem> items, List<View> views, int rowHeight) {
        for (int i = 0; i < views.size(); i++) {
            SwipeMenuItem item = items.get(i);
            views.get(i).measure(spec(item.width, rowHeight), spec(item.height, rowHeight));
        }
    }

    private static int spec(int size, int rowHeight) {
        if (size >= 0) return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        if (size == LayoutParams.MATCH_PARENT) return MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY);
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        content.layout(0, 0, width, content.getMeasuredHeight());
        int x = -menuWidth(leftViews);
        for (View v : leftViews) {
            v.layout(x, 0, x + v.getMeasuredWidth(), v.getMeasuredHeight());
            x += v.getMeasuredWidth();
        }
        x = width;
        for (View v : rightViews) {
            v.layout(x, 0, x + v.getMeasuredWidth(), v.getMeasuredHeight());
            x += v.getMeasuredWidth();
        }
    }

    private static int menuWidth(List<View> views) {
        int w = 0;
        for (View v : views) w += v.getMeasuredWidth();
        return w;
    }

    boolean isOpen() {
        return getScrollX() != 0;
    }

    /** Shows the right menu (RIGHT_DIRECTION) or the left one (LEFT_DIRECTION). */
    void open(int direction) {
        // Jumps to the end position in one step; the library slides the menu there with a short
        // animation.
        scrollTo(direction == SwipeMenuRecyclerView.RIGHT_DIRECTION ? menuWidth(rightViews) : -menuWidth(leftViews), 0);
    }

    void close() {
        scrollTo(0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScroll = getScrollX();
                dragging = false;
                // A tap on the row while a menu is open closes it, unless it hits a menu button.
                float x = ev.getX() + getScrollX();
                return isOpen() && x >= 0 && x < getWidth();
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) dragging = true;
                if (dragging) {
                    int scroll = downScroll - (int) (ev.getX() - downX);
                    scrollTo(Math.max(-menuWidth(leftViews), Math.min(menuWidth(rightViews), scroll)), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only where the finger stops counts: past half a menu's width the menu opens,
                // else it closes. The library also opens or closes on a fling, by the speed of the
                // drag.
                int scroll = getScrollX();
                if (!dragging) close();
                else if (scroll > 0 && scroll > menuWidth(rightViews) / 2) open(SwipeMenuRecyclerView.RIGHT_DIRECTION);
                else if (scroll < 0 && -scroll > menuWidth(leftViews) / 2) open(SwipeMenuRecyclerView.LEFT_DIRECTION);
                else close();
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
