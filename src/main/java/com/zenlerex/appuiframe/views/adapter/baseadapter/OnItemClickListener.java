/*
 * Callback receiving a clicked row's item and its adapter position.
 */
package com.zenlerex.appuiframe.views.adapter.baseadapter;

public interface  OnItemClickListener<T>  {
    void onClick(T t, int position);
}
