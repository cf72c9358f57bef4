/*
 * Declares the typed handle for the activity_device_share_detail_list layout, exposing a
 * SmartRefreshLayout, the RecyclerView and an EmptyLayout widget. The inflate overloads pass this
 * layout's resource id to DataBindingUtil, which builds the concrete subclass that supplies the
 * views. The bind overloads wrap a view that is already inflated. Overloads with no
 * DataBindingComponent use DataBindingUtil.getDefaultComponent().
 */
package com.zenlerex.appuiframe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.widgets.EmptyLayout;

/**
 * Base type for the activity_device_share_detail_list layout.
 */
public abstract class ActivityDeviceShareDetailListBinding extends ViewDataBinding {
    @NonNull
    public final EmptyLayout emptyLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The subclass passes emptyLayout, recyclerView and refreshLayout in this order. All three are
     * stored as final fields, so they never change after construction.
     */
    protected ActivityDeviceShareDetailListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EmptyLayout emptyLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ActivityDeviceShareDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeviceShareDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // If attachToRoot is true, the inflated view is added to root. If it is false, root only
        // supplies layout parameters.
        return DataBindingUtil.<ActivityDeviceShareDetailListBinding>inflate(inflater, R.layout.activity_device_share_detail_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDeviceShareDetailListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeviceShareDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned root has no parent-derived layout parameters
        // and is not attached anywhere.
        return DataBindingUtil.<ActivityDeviceShareDetailListBinding>inflate(inflater, R.layout.activity_device_share_detail_list, null, false, bindingComponent);
    }

    public static ActivityDeviceShareDetailListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDeviceShareDetailListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Looks up the binding for an existing view under this layout's resource id and narrows it
        // to this type.
        return (ActivityDeviceShareDetailListBinding) bind(bindingComponent, view, R.layout.activity_device_share_detail_list);
    }
}
