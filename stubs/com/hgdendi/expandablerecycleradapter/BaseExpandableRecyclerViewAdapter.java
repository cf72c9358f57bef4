// Replacement of hgdendi ExpandableRecyclerAdapter: a RecyclerView adapter of group rows, each
// followed by its child rows while it is expanded; a tap on an expandable group row expands or
// folds it.
package com.hgdendi.expandablerecycleradapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public abstract class BaseExpandableRecyclerViewAdapter<G extends BaseExpandableRecyclerViewAdapter.BaseGroupBean<C>, C,
        GVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;

    private final Set<G> expanded = Collections.newSetFromMap(new IdentityHashMap<G, Boolean>());

    public abstract int getGroupCount();

    public abstract G getGroupItem(int groupIndex);

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int groupViewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int childViewType);

    public abstract void onBindGroupViewHolder(GVH holder, G groupBean, boolean isExpand);

    public abstract void onBindChildViewHolder(CVH holder, G groupBean, C childBean);

    private int rowCount(G group) {
        return 1 + (expanded.contains(group) ? group.getChildCount() : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) count += rowCount(getGroupItem(i));
        return count;
    }

    /** {group index, child index or -1 for the group row} of an adapter position. */
    private int[] locate(int position) {
        int start = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            int rows = rowCount(getGroupItem(i));
            if (position < start + rows) return new int[]{i, position - start - 1};
            start += rows;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + start);
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type passed on is always 0, so a single group layout and a single child layout
        // serve every row. The hgdendi library instead passes the group or child type that the
        // adapter reports for that row.
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent, 0) : onCreateChildViewHolder(parent, 0);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        G group = getGroupItem(at[0]);
        if (at[1] >= 0) {
            onBindChildViewHolder((CVH) holder, group, group.getChildAt(at[1]));
            return;
        }
        final GVH groupHolder = (GVH) holder;
        boolean isExpand = expanded.contains(group);
        onBindGroupViewHolder(groupHolder, group, isExpand);
        groupHolder.onExpandStatusChanged(this, isExpand);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = groupHolder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) toggle(groupHolder, adapterPosition);
            }
        });
    }

    private void toggle(GVH holder, int position) {
        G group = getGroupItem(locate(position)[0]);
        if (!group.isExpandable()) return;
        int children = group.getChildCount();
        if (expanded.remove(group)) {
            notifyItemRangeRemoved(position + 1, children);
            holder.onExpandStatusChanged(this, false);
        } else {
            expanded.add(group);
            notifyItemRangeInserted(position + 1, children);
            holder.onExpandStatusChanged(this, true);
        }
    }

    public interface BaseGroupBean<C> {
        int getChildCount();

        C getChildAt(int childIndex);

        boolean isExpandable();
    }

    public static abstract class BaseGroupViewHolder extends RecyclerView.ViewHolder {
        public BaseGroupViewHolder(View itemView) {
            super(itemView);
        }

        /** The group row was expanded (true) or folded (false); also called on bind with the current state. */
        protected abstract void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding);
    }
}
