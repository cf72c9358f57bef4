/*
 * Declares the typed handle for the activity_config_wifi layout, exposing its next-step button and
 * two EditText fields, edWifiSsid and edWifiPassword. The static inflate overloads pass the layout
 * resource to DataBindingUtil, which builds the concrete subclass. The bind overloads wrap a view
 * that is already inflated. Overloads without a DataBindingComponent fill in
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.EditText;

import com.zenlerex.appuiframe.R;

/**
 * Base type for the activity_config_wifi layout.
 */
public abstract class ActivityConfigWifiBinding extends ViewDataBinding {
    @NonNull
    public final Button btnNextStep;
    @NonNull
    public final EditText edWifiPassword;
    @NonNull
    public final EditText edWifiSsid;

    /**
     * Called by the subclass, which passes views it pulled from the mapped layout. localFieldCount
     * goes to ViewDataBinding unchanged.
     */
    protected ActivityConfigWifiBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button btnNextStep, EditText edWifiPassword, EditText edWifiSsid) {
        super(bindingComponent, root, localFieldCount);
        this.btnNextStep = btnNextStep;
        this.edWifiPassword = edWifiPassword;
        this.edWifiSsid = edWifiSsid;
    }

    @NonNull
    public static ActivityConfigWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfigWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it. With true, the view is added to root.
        return DataBindingUtil.<ActivityConfigWifiBinding>inflate(inflater, R.layout.activity_config_wifi, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConfigWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfigWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent and attachToRoot false, so the view is inflated detached and the caller
        // must place it.
        return DataBindingUtil.<ActivityConfigWifiBinding>inflate(inflater, R.layout.activity_config_wifi, null, false, bindingComponent);
    }

    public static ActivityConfigWifiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConfigWifiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Looks up the binding for the view by this layout's resource id and narrows it to this
        // type.
        return (ActivityConfigWifiBinding) bind(bindingComponent, view, R.layout.activity_config_wifi);
    }
}
