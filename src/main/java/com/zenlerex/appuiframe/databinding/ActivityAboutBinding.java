/*
 * Holds the five views of the activity_about layout that have ids as public final fields and
 * creates bindings for that layout. Each inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_about, and bind wraps a view that already exists. The overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent(). The concrete subclass fills the
 * fields through the protected constructor and does the rebinding.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlerex.appuiframe.R;

/**
 * Base type for the activity_about layout.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgLauncher;
    @NonNull
    public final TextView ourOfficalWeb;
    @NonNull
    public final TextView ourPhone;
    @NonNull
    public final TextView ourWechat;
    @NonNull
    public final TextView tvVersion;

    /**
     * localFieldCount is the number of observable fields the subclass tracks. The view arguments
     * are stored as given and never reassigned.
     */
    protected ActivityAboutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imgLauncher, TextView ourOfficalWeb, TextView ourPhone, TextView ourWechat, TextView tvVersion) {
        super(bindingComponent, root, localFieldCount);
        this.imgLauncher = imgLauncher;
        this.ourOfficalWeb = ourOfficalWeb;
        this.ourPhone = ourPhone;
        this.ourWechat = ourWechat;
        this.tvVersion = tvVersion;
    }

    /**
     * root supplies layout parameters for the inflated views; with attachToRoot true the layout is
     * also added to root.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every other inflate overload ends here or in the parentless variant below, so this is where
     * the layout id is fixed.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAboutBinding>inflate(inflater, R.layout.activity_about, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent is used, so the layout root's layout_ attributes get no parent to apply them until
     * the caller adds the view somewhere.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAboutBinding>inflate(inflater, R.layout.activity_about, null, false, bindingComponent);
    }

    /**
     * Wraps a view tree already inflated from activity_about instead of inflating a new one.
     */
    public static ActivityAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes that the binding found for R.layout.activity_about is this type.
     */
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAboutBinding) bind(bindingComponent, view, R.layout.activity_about);
    }
}
