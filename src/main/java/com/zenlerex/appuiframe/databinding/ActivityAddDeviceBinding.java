/*
 * Exposes the single RecyclerView of activity_add_device as recyclerview and creates bindings for
 * that layout. Each inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_add_device, and bind wraps an existing view. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the RecyclerView
 * through the protected constructor.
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

import com.zenlerex.appuiframe.R;

/**
 * Base type for the activity_add_device layout.
 */
public abstract class ActivityAddDeviceBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerview;

    /**
     * localFieldCount is the number of observable fields the subclass tracks. recyclerview is set
     * once and never reassigned.
     */
    protected ActivityAddDeviceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerview) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerview = recyclerview;
    }

    /**
     * With attachToRoot true the inflated RecyclerView is added to root, and root supplies its
     * layout parameters in either case.
     */
    @NonNull
    public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument form ends here, so this is where the layout id is fixed for inflation
     * under a parent.
     */
    @NonNull
    public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAddDeviceBinding>inflate(inflater, R.layout.activity_add_device, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so the RecyclerView's layout_ attributes get no parent until the
     * caller adds it somewhere.
     */
    @NonNull
    public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAddDeviceBinding>inflate(inflater, R.layout.activity_add_device, null, false, bindingComponent);
    }

    /**
     * Wraps a RecyclerView already inflated from activity_add_device.
     */
    public static ActivityAddDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes that the binding found for R.layout.activity_add_device is this type.
     */
    public static ActivityAddDeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAddDeviceBinding) bind(bindingComponent, view, R.layout.activity_add_device);
    }
}
