/*
 * Base RecyclerView adapter that holds a typed item list, hands binding to each
 * BaseRecyclerViewHolder and sends row clicks to an optional listener with the clicked item and
 * its position. Subclasses supply the view holders. The list methods edit the backing list
 * directly, and only the two set methods call notifyDataSetChanged, so after any other edit the
 * caller must notify.
 */
package com.zenlerex.appuiframe.views.adapter.baseadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    protected List<T> data = new ArrayList<>();
    protected OnItemClickListener<T> listener;
    protected  OnItemLongClickListener<T> onItemLongClickListener;

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // onBaseBindViewHolder runs the subclass bind and then flushes pending bindings.
        holder.onBaseBindViewHolder(data.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item at the row's current position, which follows items inserted or
                // removed since this row was bound; a row being removed reports nothing.
                if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onClick(data.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addAll(List<T> list) {
        data.addAll(list);
    }

    public void add(T t) {
        data.add(t);
    }

    public void add(int index, T t) {
        data.add(index, t);
    }

    public void clear() {
        data.clear();
    }

    public void set(List<T> list) {
        clear();
        addAll(list);
        notifyDataSetChanged();
    }

    public void set(T t) {
        // Matching uses equals: with data [a, b] and an item equal to b, the list becomes [a,
        // item]; with no match the item is appended.
        if (data.contains(t)) {
            data.set(data.indexOf(t), t);
        } else {
            data.add(t);
        }
        notifyDataSetChanged();
    }

    public void remove(T t) {
        data.remove(t);
    }

    public void remove(int index) {
        data.remove(index);
    }

    public void removeAll(List<T> list) {
        data.removeAll(list);
    }

    /**
     * 点击事件
     */
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Returns the live backing list, so edits made through it change the rows without any
     * notification.
     */
    public List<T> getData() {
        return data;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
