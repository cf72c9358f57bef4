/*
 * Declares the item_device_share_list binding: a bindable DevDTO in mDevice with a getter and an
 * abstract setter, and static inflate and bind overloads that target
 * R.layout.item_device_share_list. Overloads without a DataBindingComponent forward
 * DataBindingUtil.getDefaultComponent(). ItemDeviceShareListBindingImpl implements setDevice by
 * storing the device, flagging it dirty and scheduling a rebind.
 */
package com.zenlerex.appuiframe.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aliyun.alink.linksdk.tmp.data.devdetail.DevDTO;
import com.zenlerex.appuiframe.R;

/**
 * Base type for the item_device_share_list layout.
 */
public abstract class ItemDeviceShareListBinding extends ViewDataBinding {
    /**
     * Its BR.device id is what setVariable and notifyPropertyChanged use.
     */
    @Bindable
    protected DevDTO mDevice;

    /**
     * No views are exposed; the row's views stay private in the subclass.
     */
    protected ItemDeviceShareListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * A null device is allowed, and leads ItemDeviceShareListBindingImpl to bind a null image url
     * and null text.
     */
    public abstract void setDevice(@Nullable DevDTO Device);

    @Nullable
    public DevDTO getDevice() {
        return mDevice;
    }

    @NonNull
    public static ItemDeviceShareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeviceShareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // If attachToRoot is false, root only provides layout parameters.
        return DataBindingUtil.<ItemDeviceShareListBinding>inflate(inflater, R.layout.item_device_share_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDeviceShareListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeviceShareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Returns the row with no parent.
        return DataBindingUtil.<ItemDeviceShareListBinding>inflate(inflater, R.layout.item_device_share_list, null, false, bindingComponent);
    }

    public static ItemDeviceShareListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDeviceShareListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from item_device_share_list, since the layout id selects the binding.
        return (ItemDeviceShareListBinding) bind(bindingComponent, view, R.layout.item_device_share_list);
    }
}
