/*
 * Declares the typed handle for the activity_device_share layout, exposing two ImageViews
 * (ivClose, ivQcode) and two TextViews (tvDeviceName, tvShareHint). The static inflate overloads
 * pass this layout's resource id to DataBindingUtil, which creates the concrete subclass and its
 * view references. The bind overloads attach to a view already inflated from this layout. Calls
 * without a DataBindingComponent use DataBindingUtil.getDefaultComponent().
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlerex.appuiframe.R;

/**
 * Base type for the activity_device_share layout.
 */
public abstract class ActivityDeviceShareBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivQcode;
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final TextView tvShareHint;

    /**
     * The four views arrive already cast by the subclass in this parameter order. The final fields
     * then hold them for the binding's lifetime.
     */
    protected ActivityDeviceShareBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivClose, ImageView ivQcode, TextView tvDeviceName, TextView tvShareHint) {
        super(bindingComponent, root, localFieldCount);
        this.ivClose = ivClose;
        this.ivQcode = ivQcode;
        this.tvDeviceName = tvDeviceName;
        this.tvShareHint = tvShareHint;
    }

    @NonNull
    public static ActivityDeviceShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so both paths share one
        // inflation call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeviceShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityDeviceShareBinding>inflate(inflater, R.layout.activity_device_share, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDeviceShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeviceShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with root null and attachToRoot false, so the caller must add the returned root
        // view to a parent itself.
        return DataBindingUtil.<ActivityDeviceShareBinding>inflate(inflater, R.layout.activity_device_share, null, false, bindingComponent);
    }

    public static ActivityDeviceShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDeviceShareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDeviceShareBinding) bind(bindingComponent, view, R.layout.activity_device_share);
    }
}
