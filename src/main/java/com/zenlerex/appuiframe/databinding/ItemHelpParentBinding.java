/*
 * Declares the typed binding for item_help_parent. It has no variables, so it carries only static
 * factories. The inflate overloads fill in the default DataBindingComponent, and also a null,
 * unattached parent when the caller omits them. Each overload ends in DataBindingUtil.inflate with
 * this layout id. The bind overloads wrap a view that is already inflated instead of creating one.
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
 * Base type for the item_help_parent layout.
 */
public abstract class ItemHelpParentBinding extends ViewDataBinding {

    /**
     * localFieldCount is the number of observable fields the binding tracks. The concrete binding
     * passes 0.
     */
    protected ItemHelpParentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static ItemHelpParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHelpParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.item_help_parent into root and attaches it only when attachToRoot is
        // true.
        return DataBindingUtil.<ItemHelpParentBinding>inflate(inflater, R.layout.item_help_parent, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHelpParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHelpParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with false gives a detached root that takes no layout params from a
        // parent.
        return DataBindingUtil.<ItemHelpParentBinding>inflate(inflater, R.layout.item_help_parent, null, false, bindingComponent);
    }

    public static ItemHelpParentBinding bind(@NonNull View view) {
        // Uses the default component for views created without one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHelpParentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if the view was inflated from item_help_parent.
        return (ItemHelpParentBinding) bind(bindingComponent, view, R.layout.item_help_parent);
    }
}
