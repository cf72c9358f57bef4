/*
 * Declares the two views of the fragment_sence layout that callers reach directly, a FrameLayout
 * and a ProgressBar, plus the static ways to obtain a binding for it. Overloads without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent() to the overload that takes one.
 * Those call DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.fragment_sence. A
 * subclass such as FragmentSenceBindingImpl fills the fields through the protected constructor.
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
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.zenlerex.appuiframe.R;

/**
 * Base type for the fragment_sence layout.
 */
public abstract class FragmentSenceBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * localFieldCount is how many observable locals the binding tracks; FragmentSenceBindingImpl
     * passes 0.
     */
    protected FragmentSenceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout container, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
    }

    @NonNull
    public static FragmentSenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the view is
        // returned unattached.
        return DataBindingUtil.<FragmentSenceBinding>inflate(inflater, R.layout.fragment_sence, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the returned root view is detached and must be added by the
        // caller.
        return DataBindingUtil.<FragmentSenceBinding>inflate(inflater, R.layout.fragment_sence, null, false, bindingComponent);
    }

    public static FragmentSenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSenceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from fragment_sence, since the binding is resolved by
        // that layout id.
        return (FragmentSenceBinding) bind(bindingComponent, view, R.layout.fragment_sence);
    }
}
