/*
 * Gives typed access to the fragment_index layout, exposing an EmptyLayout, a DeviceFRecyclerView
 * and a SmartRefreshLayout as final fields that the subclass fills from the inflated tree. All
 * inflate overloads reduce to DataBindingUtil.inflate with R.layout.fragment_index, either under a
 * caller-given parent or with a null parent and no attachment. The overloads without a
 * DataBindingComponent pass the default one, and the bind overloads wrap a tree that was inflated
 * elsewhere.
 */
package com.zenlerex.appuiframe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.views.ui.index.DeviceFRecyclerView;
import com.zenlerex.appuiframe.widgets.EmptyLayout;

/**
 * Base type for the fragment_index layout.
 */
public abstract class FragmentIndexBinding extends ViewDataBinding {
    @NonNull
    public final EmptyLayout emptyLayout;
    @NonNull
    public final DeviceFRecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Callers must pass the empty layout, then the recycler view, then the refresh layout. All
     * three are typed to their own classes, so users of the fields need no cast.
     */
    protected FragmentIndexBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EmptyLayout emptyLayout, DeviceFRecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default DataBindingComponent and forwards the parent and attach flag unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentIndexBinding>inflate(inflater, R.layout.fragment_index, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentIndexBinding>inflate(inflater, R.layout.fragment_index, null, false, bindingComponent);
    }

    public static FragmentIndexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentIndexBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentIndexBinding) bind(bindingComponent, view, R.layout.fragment_index);
    }
}
