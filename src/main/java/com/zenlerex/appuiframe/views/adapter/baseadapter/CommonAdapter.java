/*
 * Generic RecyclerView adapter that shows every item with one data-binding layout, setting the
 * item into a single binding variable per row. onCreateViewHolder inflates the layout and attaches
 * the binding to the holder. onBindViewHolder sets the variable, flushes it, wires the click
 * listener and then calls the optional per-row callback. Only add(T) and the two set methods call
 * notifyDataSetChanged; the other list edits leave notification to the caller.
 */
package com.zenlerex.appuiframe.views.adapter.baseadapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CommonAdapter<T> extends RecyclerView.Adapter<CommonAdapter.ViewHolder> {

    private List<T> mDatas;
    private int layoutId;
    /**
     * Binding variable id that receives each item; the constructors that take no variable id leave
     * it at 0.
     */
    private int variableId;

    private OnItemClickListener<T> listener;

    private onBindViewHolder<T> bindViewListener;

    public CommonAdapter(List<T> datas, int layoutId, int variableId){
        mDatas=datas;
        this.layoutId=layoutId;
        this.variableId=variableId;
    }

    public CommonAdapter(List<T> datas, int layoutId){
        mDatas=datas;
        this.layoutId=layoutId;
    }

    public CommonAdapter(int layoutId){
        mDatas=new ArrayList<>();
        this.layoutId=layoutId;
    }

    public CommonAdapter(int layoutId,int variableId){
        mDatas=new ArrayList<>();
        this.layoutId=layoutId;
        this.variableId=variableId;
    }


    /**
     * Every row uses layoutId, whatever the viewType; the binding is stored on the holder so
     * onBindViewHolder can reach it.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                layoutId, parent, false);
        ViewHolder holder= new ViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

            // The binding is flushed right away, so the bind callback below sees views that
            // already hold this item.
            holder.getBinding().setVariable(variableId,mDatas.get(position));
            holder.getBinding().executePendingBindings();

            // The click reports the item at the row's current position, which follows items
            // inserted or removed since this row was bound; a row being removed reports nothing.
            holder.itemView.setOnClickListener(view -> {
                if(listener!=null&&holder.getAdapterPosition()!=RecyclerView.NO_POSITION)
                listener.onClick(mDatas.get(holder.getAdapterPosition()),holder.getAdapterPosition());
            });

            // Gets the position as bound, unlike the click handler, which reads the current one.
            if(bindViewListener!=null){
                bindViewListener.onBindView(holder,mDatas.get(position),position);
            }
    }

    @Override
    public int getItemCount() {
        // A list passed in as null counts as empty here.
        return mDatas==null?0:mDatas.size();
    }



    /**
     * Hook for extra per-row work after the item has been bound.
     */
    public interface onBindViewHolder<T>{
        void onBindView(ViewHolder holder,T t, int position);
    }

    public void addAll(List<T> list) {
        mDatas.addAll(list);
    }

    public void add(T t) {
        mDatas.add(t);
        notifyDataSetChanged();
    }

    public void add(int index, T t) {
        mDatas.add(index, t);
    }

    public List<T> getData() {
        return mDatas;
    }

    public void clear() {
        mDatas.clear();
    }

    public void set(List<T> list) {
        clear();
        addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the first element equal to t, or appends t when none matches, then redraws all
     * rows.
     */
    public void set(T t) {
        if (mDatas.contains(t)) {
            mDatas.set(mDatas.indexOf(t), t);
        } else {
            mDatas.add(t);
        }
        notifyDataSetChanged();
    }

    public void remove(T t) {
        mDatas.remove(t);
    }

    public void remove(int index) {
        mDatas.remove(index);
    }

    public void removeAll(List<T> list) {
        mDatas.removeAll(list);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public void setOnBindViewHolderListener(onBindViewHolder<T> listener){
        this.bindViewListener=listener;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder{

        private ViewDataBinding binding;

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
