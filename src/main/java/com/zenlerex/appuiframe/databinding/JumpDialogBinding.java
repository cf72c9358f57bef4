/*
 * Declares the typed binding for jump_dialog, which has no variables and so exposes only static
 * factories. The short inflate overloads add the default DataBindingComponent or a null,
 * unattached parent and forward to the longer ones. Those end in DataBindingUtil.inflate with
 * R.layout.jump_dialog. The bind overloads attach to a view that already exists rather than
 * inflating a new one.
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
 * Base type for the jump_dialog layout.
 */
public abstract class JumpDialogBinding extends ViewDataBinding {

    /**
     * Passes localFieldCount through to ViewDataBinding. The concrete class gives 0.
     */
    protected JumpDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static JumpDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JumpDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.jump_dialog into root and attaches only when attachToRoot is true.
        return DataBindingUtil.<JumpDialogBinding>inflate(inflater, R.layout.jump_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static JumpDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static JumpDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root comes back detached because the parent is null and attachToRoot is false.
        return DataBindingUtil.<JumpDialogBinding>inflate(inflater, R.layout.jump_dialog, null, false, bindingComponent);
    }

    public static JumpDialogBinding bind(@NonNull View view) {
        // Uses the default component for the lookup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static JumpDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from jump_dialog.
        return (JumpDialogBinding) bind(bindingComponent, view, R.layout.jump_dialog);
    }
}
