/*
 * Exposes three views of activity_base as fields: the root RelativeLayout, the Toolbar and its
 * title TextView. It also creates bindings for that layout. Each inflate overload ends in
 * DataBindingUtil.inflate with R.layout.activity_base, and bind wraps a view tree that already
 * exists. The overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.zenlerex.appuiframe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlerex.appuiframe.R;

/**
 * Base type for the activity_base layout.
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlRootRoot;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView toolbarTitle;

    /**
     * localFieldCount is the number of observable fields the subclass tracks. The three views are
     * stored once and never reassigned.
     */
    protected ActivityBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout rlRootRoot, Toolbar toolBar, TextView toolbarTitle) {
        super(bindingComponent, root, localFieldCount);
        this.rlRootRoot = rlRootRoot;
        this.toolBar = toolBar;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * root supplies layout parameters; with attachToRoot true the inflated layout is also added to
     * root.
     */
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument form ends here, so this is where the layout id is fixed for inflation
     * under a parent.
     */
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBaseBinding>inflate(inflater, R.layout.activity_base, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so the root RelativeLayout's layout_ attributes get no parent
     * until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBaseBinding>inflate(inflater, R.layout.activity_base, null, false, bindingComponent);
    }

    /**
     * Wraps a view tree already inflated from activity_base instead of inflating a new one.
     */
    public static ActivityBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes that the binding found for R.layout.activity_base is this type.
     */
    public static ActivityBaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBaseBinding) bind(bindingComponent, view, R.layout.activity_base);
    }
}
