/*
 * Exposes the btn_next_step Button of activity_config_gateway as btnNextStep and creates bindings
 * for that layout. Each inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_config_gateway, and bind wraps an existing view tree. The overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the
 * button through the protected constructor.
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
import android.widget.Button;

import com.zenlerex.appuiframe.R;

/**
 * Base type for the activity_config_gateway layout.
 */
public abstract class ActivityConfigGatewayBinding extends ViewDataBinding {
    @NonNull
    public final Button btnNextStep;

    /**
     * localFieldCount is the number of observable fields the subclass tracks. btnNextStep is set
     * once and never reassigned.
     */
    protected ActivityConfigGatewayBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button btnNextStep) {
        super(bindingComponent, root, localFieldCount);
        this.btnNextStep = btnNextStep;
    }

    /**
     * root supplies layout parameters; with attachToRoot true the inflated layout is also added to
     * root.
     */
    @NonNull
    public static ActivityConfigGatewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument overload ends here, so this is where the layout id is fixed for inflation
     * under a parent.
     */
    @NonNull
    public static ActivityConfigGatewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityConfigGatewayBinding>inflate(inflater, R.layout.activity_config_gateway, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so the layout root's layout_ attributes get no parent until the
     * caller adds the view somewhere.
     */
    @NonNull
    public static ActivityConfigGatewayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfigGatewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityConfigGatewayBinding>inflate(inflater, R.layout.activity_config_gateway, null, false, bindingComponent);
    }

    /**
     * Wraps a view tree already inflated from activity_config_gateway instead of inflating a new
     * one.
     */
    public static ActivityConfigGatewayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes that the binding found for R.layout.activity_config_gateway is this type.
     */
    public static ActivityConfigGatewayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityConfigGatewayBinding) bind(bindingComponent, view, R.layout.activity_config_gateway);
    }
}
