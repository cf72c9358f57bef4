/*
 * Declares the typed binding for like_water_headerview. With no variables, it offers only static
 * inflate and bind factories. The shorter inflate forms supply the default DataBindingComponent,
 * or a null parent with no attach, and delegate to the fuller forms. The fuller forms call
 * DataBindingUtil.inflate with the layout id. bind wraps a view that is already inflated instead.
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

import com.zenlerex.appuiframe.R;

/**
 * Base type for the like_water_headerview layout.
 */
public abstract class LikeWaterHeaderviewBinding extends ViewDataBinding {

    /**
     * Forwards localFieldCount to ViewDataBinding. The concrete binding passes 0 since nothing is
     * observed.
     */
    protected LikeWaterHeaderviewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static LikeWaterHeaderviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil's default component and forwards.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LikeWaterHeaderviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.like_water_headerview under root and attaches it only when
        // attachToRoot is true.
        return DataBindingUtil.<LikeWaterHeaderviewBinding>inflate(inflater, R.layout.like_water_headerview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LikeWaterHeaderviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LikeWaterHeaderviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and false, the root is returned detached and without parent layout
        // params.
        return DataBindingUtil.<LikeWaterHeaderviewBinding>inflate(inflater, R.layout.like_water_headerview, null, false, bindingComponent);
    }

    public static LikeWaterHeaderviewBinding bind(@NonNull View view) {
        // Falls back to the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LikeWaterHeaderviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Succeeds only for a view inflated from like_water_headerview. Otherwise the cast fails.
        return (LikeWaterHeaderviewBinding) bind(bindingComponent, view, R.layout.like_water_headerview);
    }
}
