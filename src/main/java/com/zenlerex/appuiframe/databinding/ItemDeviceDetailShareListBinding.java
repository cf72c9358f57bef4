/*
 * Abstract binding for the shared-device list item layout. It exposes five views as public final
 * fields and keeps the bound device in mDevice, and a subclass implements setDevice. The static
 * inflate overloads inflate item_device_detail_share_list through DataBindingUtil, and the bind
 * overloads wrap a view that is already inflated. Overloads without a component pass the default
 * one.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.alink.linksdk.tmp.data.devdetail.DevDTO;
import com.zenlerex.appuiframe.R;

public abstract class ItemDeviceDetailShareListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llDeviceItem;
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    public final TextView tvOneTitle;
    @NonNull
    public final TextView tvShareTime;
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
    protected ItemDeviceDetailShareListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout llDeviceItem, LinearLayout llItem, TextView tvOneTitle, TextView tvShareTime, View viewColor) {
        super(bindingComponent, root, localFieldCount);
        this.llDeviceItem = llDeviceItem;
        this.llItem = llItem;
        this.tvOneTitle = tvOneTitle;
        this.tvShareTime = tvShareTime;
        this.viewColor = viewColor;
    }
    public abstract void setDevice(@Nullable DevDTO Device);

    @Nullable
    public DevDTO getDevice() {
        return mDevice;
    }
    @NonNull
    public static ItemDeviceDetailShareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDeviceDetailShareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the new view is added to root; with a null root nothing is
        // attached and no parent layout parameters apply.
        return (ItemDeviceDetailShareListBinding)DataBindingUtil.<ItemDeviceDetailShareListBinding>inflate(inflater, R.layout.item_device_detail_share_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDeviceDetailShareListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDeviceDetailShareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemDeviceDetailShareListBinding)DataBindingUtil.<ItemDeviceDetailShareListBinding>inflate(inflater, R.layout.item_device_detail_share_list, null, false, bindingComponent);
    }
    public static ItemDeviceDetailShareListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDeviceDetailShareListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from item_device_detail_share_list.
        return (ItemDeviceDetailShareListBinding)bind(bindingComponent, view, R.layout.item_device_detail_share_list);
    }
}
