/*
 * Gives the item_help_child layout a binding type with no view fields or variables, offering only
 * static ways to obtain a binding. Overloads lacking a DataBindingComponent forward
 * DataBindingUtil.getDefaultComponent() to the overloads taking one. Those call
 * DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.item_help_child and return the
 * result cast to this type.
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
 * Base type for the item_help_child layout.
 */
public abstract class ItemHelpChildBinding extends ViewDataBinding {

    /**
     * Only the base state is set, since the layout has no public views.
     */
    protected ItemHelpChildBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static ItemHelpChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHelpChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the view is added to root; otherwise root only lends layout
        // parameters.
        return DataBindingUtil.<ItemHelpChildBinding>inflate(inflater, R.layout.item_help_child, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHelpChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHelpChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned view.
        return DataBindingUtil.<ItemHelpChildBinding>inflate(inflater, R.layout.item_help_child, null, false, bindingComponent);
    }

    public static ItemHelpChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHelpChildBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from item_help_child, since the binding is resolved by that layout
        // id.
        return (ItemHelpChildBinding) bind(bindingComponent, view, R.layout.item_help_child);
    }
}
