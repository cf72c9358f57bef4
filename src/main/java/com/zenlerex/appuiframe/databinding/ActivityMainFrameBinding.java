/*
 * Exposes two parts of the activity_main_frame layout as fields: a FloatingActionButton and the
 * binding of an included app_bar_main layout, the same include type that activity_main2 uses. The
 * factories all resolve to DataBindingUtil with R.layout.activity_main_frame, passing the default
 * component when none is given. bind wraps a view that was already inflated.
 */
package com.zenlerex.appuiframe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlerex.appuiframe.R;

/**
 * Base type for the activity_main_frame layout.
 */
public abstract class ActivityMainFrameBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final AppBarMainBinding include;

    /**
     * Keeps the button and the include binding that a subclass found. Both are final, so they stay
     * fixed for the binding's life.
     */
    protected ActivityMainFrameBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FloatingActionButton fab, AppBarMainBinding include) {
        super(bindingComponent, root, localFieldCount);
        this.fab = fab;
        this.include = include;
    }

    @NonNull
    public static ActivityMainFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and then builds the binding mapped to this layout
        // id, so the result is this typed object rather than a plain view.
        return DataBindingUtil.<ActivityMainFrameBinding>inflate(inflater, R.layout.activity_main_frame, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainFrameBinding>inflate(inflater, R.layout.activity_main_frame, null, false, bindingComponent);
    }

    public static ActivityMainFrameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainFrameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view should be the root of an activity_main_frame tree, because the binding class
        // comes from the layout id and is then cast here.
        return (ActivityMainFrameBinding) bind(bindingComponent, view, R.layout.activity_main_frame);
    }
}
