/*
 * Declares the typed handle for the activity_config_wifi_tips layout: a next-step button plus one
 * bindable ALinkProduct variable held in mData. Callers set the product through setData, which the
 * subclass implements to record the change and schedule a rebind, and read it back with getData.
 * The inflate and bind overloads route through DataBindingUtil with this layout's resource id.
 * When no DataBindingComponent is given, they use the default component.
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
import android.widget.Button;

import com.zenlerex.alinklibrary.model.ALinkProduct;
import com.zenlerex.appuiframe.R;

/**
 * Base type for the activity_config_wifi_tips layout.
 */
public abstract class ActivityConfigWifiTipsBinding extends ViewDataBinding {
    @NonNull
    public final Button btnNextStep;
    @Bindable
    protected ALinkProduct mData;

    protected ActivityConfigWifiTipsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button btnNextStep) {
        super(bindingComponent, root, localFieldCount);
        this.btnNextStep = btnNextStep;
    }

    /**
     * Implemented by the subclass, which also sets the dirty bit, reports BR.data and requests a
     * rebind. Assigning mData directly would skip those steps.
     */
    public abstract void setData(@Nullable ALinkProduct Data);

    @Nullable
    public ALinkProduct getData() {
        // Returns null until setData has been called with a product.
        return mData;
    }

    @NonNull
    public static ActivityConfigWifiTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfigWifiTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityConfigWifiTipsBinding>inflate(inflater, R.layout.activity_config_wifi_tips, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConfigWifiTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfigWifiTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityConfigWifiTipsBinding>inflate(inflater, R.layout.activity_config_wifi_tips, null, false, bindingComponent);
    }

    public static ActivityConfigWifiTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConfigWifiTipsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityConfigWifiTipsBinding) bind(bindingComponent, view, R.layout.activity_config_wifi_tips);
    }
}
