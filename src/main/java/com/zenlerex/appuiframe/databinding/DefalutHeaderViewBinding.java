/*
 * Gives typed access to the defalut_header_view layout, which exposes no view fields and no
 * variables, so the binding only carries the root view. The inflate overloads end in
 * DataBindingUtil.inflate with R.layout.defalut_header_view, either under the caller's parent and
 * attach flag or with a null parent and no attachment. Overloads without a DataBindingComponent
 * use the default one, and bind wraps a view tree that is already inflated.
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
 * Base type for the defalut_header_view layout.
 */
public abstract class DefalutHeaderViewBinding extends ViewDataBinding {

    /**
     * Takes no views of its own because the layout gives none of its children an id that the
     * binding tracks.
     */
    protected DefalutHeaderViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static DefalutHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DefalutHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DefalutHeaderViewBinding>inflate(inflater, R.layout.defalut_header_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DefalutHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DefalutHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The parent is null and attach is false, so the caller must add the returned root to a
        // container itself.
        return DataBindingUtil.<DefalutHeaderViewBinding>inflate(inflater, R.layout.defalut_header_view, null, false, bindingComponent);
    }

    public static DefalutHeaderViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DefalutHeaderViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DefalutHeaderViewBinding) bind(bindingComponent, view, R.layout.defalut_header_view);
    }
}
