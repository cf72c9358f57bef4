/*
 * Typed entry point for the activity_qrcode_add_device layout. No child views are exposed as
 * fields, so callers reach the tree through the binding's root. Each inflate overload resolves to
 * DataBindingUtil with R.layout.activity_qrcode_add_device, the short forms supplying the default
 * component, and bind returns the binding for an already inflated root.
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

import com.zenlerex.appuiframe.R;

/**
 * Base type for the activity_qrcode_add_device layout.
 */
public abstract class ActivityQrcodeAddDeviceBinding extends ViewDataBinding {

    /**
     * Nothing is stored beyond what ViewDataBinding keeps: the component, the root and the
     * observed-field count.
     */
    protected ActivityQrcodeAddDeviceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static ActivityQrcodeAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrcodeAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When a parent is given, its layout params apply to the root, and attachToRoot true also
        // adds the tree to that parent.
        return DataBindingUtil.<ActivityQrcodeAddDeviceBinding>inflate(inflater, R.layout.activity_qrcode_add_device, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityQrcodeAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrcodeAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityQrcodeAddDeviceBinding>inflate(inflater, R.layout.activity_qrcode_add_device, null, false, bindingComponent);
    }

    public static ActivityQrcodeAddDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQrcodeAddDeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The mapper picks the binding class from the layout id and the result is cast, so view
        // should come from this layout.
        return (ActivityQrcodeAddDeviceBinding) bind(bindingComponent, view, R.layout.activity_qrcode_add_device);
    }
}
