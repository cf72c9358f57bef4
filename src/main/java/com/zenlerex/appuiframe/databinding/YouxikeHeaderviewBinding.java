/*
 * Declares the typed binding for youxike_headerview. It has no variables and exposes only static
 * inflate and bind factories. Shorter inflate forms add the default DataBindingComponent, or a
 * null parent with attachToRoot false, and delegate onward. The longest forms call
 * DataBindingUtil.inflate with the layout id. bind works on an existing view instead of inflating.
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
 * Base type for the youxike_headerview layout.
 */
public abstract class YouxikeHeaderviewBinding extends ViewDataBinding {

    /**
     * Hands localFieldCount to ViewDataBinding. The concrete binding gives 0, as it observes
     * nothing.
     */
    protected YouxikeHeaderviewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static YouxikeHeaderviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static YouxikeHeaderviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.youxike_headerview under root and attaches it only when attachToRoot
        // is true.
        return DataBindingUtil.<YouxikeHeaderviewBinding>inflate(inflater, R.layout.youxike_headerview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static YouxikeHeaderviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static YouxikeHeaderviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing null and false returns a detached root lacking parent layout params.
        return DataBindingUtil.<YouxikeHeaderviewBinding>inflate(inflater, R.layout.youxike_headerview, null, false, bindingComponent);
    }

    public static YouxikeHeaderviewBinding bind(@NonNull View view) {
        // Defaults the component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static YouxikeHeaderviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Works only when the view came from youxike_headerview. Otherwise the cast throws.
        return (YouxikeHeaderviewBinding) bind(bindingComponent, view, R.layout.youxike_headerview);
    }
}
