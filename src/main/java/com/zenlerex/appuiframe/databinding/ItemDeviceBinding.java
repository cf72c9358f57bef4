/*
 * Abstract binding for the device list item layout. It exposes seven views as public final fields
 * and keeps the bound device in mDevice, and a subclass implements setDevice. The static inflate
 * overloads inflate item_device through DataBindingUtil, and the bind overloads wrap an existing
 * view. Overloads without a component pass the default one.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.alink.linksdk.tmp.data.devdetail.DevDTO;
import com.zenlerex.appuiframe.R;

public abstract class ItemDeviceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView deviceImage;
    @NonNull
    public final LinearLayout llDeviceItem;
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    public final TextView tvOneTitle;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final View viewColor;
    /**
     * Bindable device, null until one is set; getDevice returns this field directly.
     */
    @Bindable
    protected DevDTO mDevice;

    /**
     * Receives views already resolved by the subclass; localFieldCount is how many observable
     * fields that subclass tracks.
     */
    protected ItemDeviceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView deviceImage, LinearLayout llDeviceItem, LinearLayout llItem, TextView tvOneTitle, TextView tvShare, TextView tvState, View viewColor) {
        super(bindingComponent, root, localFieldCount);
        this.deviceImage = deviceImage;
        this.llDeviceItem = llDeviceItem;
        this.llItem = llItem;
        this.tvOneTitle = tvOneTitle;
        this.tvShare = tvShare;
        this.tvState = tvState;
        this.viewColor = viewColor;
    }
    public abstract void setDevice(@Nullable DevDTO Device);

    @Nullable
    public DevDTO getDevice() {
        return mDevice;
    }
    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the new view is added to root; with a null root nothing is
        // attached and no parent layout parameters apply.
        return (ItemDeviceBinding)DataBindingUtil.<ItemDeviceBinding>inflate(inflater, R.layout.item_device, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemDeviceBinding)DataBindingUtil.<ItemDeviceBinding>inflate(inflater, R.layout.item_device, null, false, bindingComponent);
    }
    public static ItemDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from item_device.
        return (ItemDeviceBinding)bind(bindingComponent, view, R.layout.item_device);
    }
}
