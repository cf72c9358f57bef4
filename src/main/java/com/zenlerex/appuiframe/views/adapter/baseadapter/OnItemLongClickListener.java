/*
 * Callback type for long presses, receiving a row's item and position.
 */
package com.zenlerex.appuiframe.views.adapter.baseadapter;

public interface OnItemLongClickListener<T> {
    void onLongClick(T t, int position);
}
