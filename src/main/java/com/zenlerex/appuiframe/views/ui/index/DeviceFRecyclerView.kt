/*
 * A swipe-menu RecyclerView that, on each touch event, asks its parent not to intercept, so
 * enclosing scroll containers do not take gestures from the list.
 */
package com.zenlerex.appuiframe.views.ui.index

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView

class DeviceFRecyclerView : SwipeMenuRecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(context, attr, defStyle)


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // This runs before the event reaches the list for every event, including ACTION_DOWN.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }


}
