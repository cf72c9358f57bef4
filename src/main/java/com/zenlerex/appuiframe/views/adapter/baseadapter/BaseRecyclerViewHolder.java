/*
 * Base view holder that inflates a data-binding layout into its item view and keeps the binding,
 * so subclasses fill their views through it.
 */
package com.zenlerex.appuiframe.views.adapter.baseadapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class  BaseRecyclerViewHolder<T,D extends ViewDataBinding> extends RecyclerView.ViewHolder {


    public D binding;

    public BaseRecyclerViewHolder(ViewGroup parent, int layoutId) {
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                layoutId, parent, false).getRoot());
        binding = DataBindingUtil.getBinding(itemView);
    }


    /**
     * Flushing after the subclass bind applies the new values at once rather than on the next
     * frame.
     */
    void onBaseBindViewHolder(T t,int position){
        onBindViewHolder(t,position);
        binding.executePendingBindings();
    }

    public abstract void onBindViewHolder(T t, int position);
}
