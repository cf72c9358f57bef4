/*
 * Gives typed access to the activity_setting layout: it inflates or binds that layout through
 * DataBindingUtil and exposes three TextView fields that the subclass constructor fills. Every
 * inflate overload funnels into one of two DataBindingUtil calls with R.layout.activity_setting,
 * and the overloads without a DataBindingComponent pass the default one. The two bind overloads
 * attach to a view tree that already exists instead of inflating a new one.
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
import android.widget.TextView;

import com.zenlerex.appuiframe.R;

/**
 * Base type for the activity_setting layout.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView llClearCache;
    @NonNull
    public final TextView llLogout;
    @NonNull
    public final TextView llUpdate;

    /**
     * Stores the views that the subclass has already cast from its bindings array; localFieldCount
     * tells the base class how many observable fields to track.
     */
    protected ActivitySettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView llClearCache, TextView llLogout, TextView llUpdate) {
        super(bindingComponent, root, localFieldCount);
        this.llClearCache = llClearCache;
        this.llLogout = llLogout;
        this.llUpdate = llUpdate;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the new view is not attached anywhere and gets no
        // layout params from a parent.
        return DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, null, false, bindingComponent);
    }

    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySettingBinding) bind(bindingComponent, view, R.layout.activity_setting);
    }
}
