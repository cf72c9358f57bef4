/*
 * Gives typed access to the views of the activity_main2 layout: the DrawerLayout root, the view
 * with id config_hidden and the binding of the included app_bar_main layout. Each static factory
 * ends in a DataBindingUtil call keyed by R.layout.activity_main2, so the library's mapping for
 * that layout id chooses the concrete subclass that fills these fields.
 */
package com.zenlerex.appuiframe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlerex.appuiframe.R;

/**
 * Base type for the activity_main2 layout.
 */
public abstract class ActivityMain2Binding extends ViewDataBinding {
    @NonNull
    public final View configHidden;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final AppBarMainBinding include;

    /**
     * localFieldCount is how many observable fields the subclass watches. The views are final, so
     * a binding keeps the same view objects for its whole life.
     */
    protected ActivityMain2Binding(DataBindingComponent bindingComponent, View root, int localFieldCount, View configHidden, DrawerLayout drawerLayout, AppBarMainBinding include) {
        super(bindingComponent, root, localFieldCount);
        this.configHidden = configHidden;
        this.drawerLayout = drawerLayout;
        this.include = include;
    }

    @NonNull
    public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is whatever DataBindingUtil.setDefaultComponent last
        // stored and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMain2Binding>inflate(inflater, R.layout.activity_main2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the returned root unattached, and its
        // layout_ attributes have no parent to resolve against.
        return DataBindingUtil.<ActivityMain2Binding>inflate(inflater, R.layout.activity_main2, null, false, bindingComponent);
    }

    public static ActivityMain2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMain2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMain2Binding) bind(bindingComponent, view, R.layout.activity_main2);
    }
}
