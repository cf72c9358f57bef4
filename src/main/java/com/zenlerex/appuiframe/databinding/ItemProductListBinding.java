/*
 * Declares the typed binding for item_product_list and holds one bindable ALinkProduct that the
 * concrete binding turns into view values. Static inflate overloads fill in the default
 * DataBindingComponent and a null, unattached parent where the caller omits them. All of them end
 * in DataBindingUtil.inflate with the layout id. The bind overloads wrap a view that is already
 * inflated. setData is left to the subclass, which also marks the binding dirty, while getData
 * only reads the field.
 */
package com.zenlerex.appuiframe.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlerex.alinklibrary.model.ALinkProduct;
import com.zenlerex.appuiframe.R;

/**
 * Base type for the item_product_list layout.
 */
public abstract class ItemProductListBinding extends ViewDataBinding {
    /**
     * Set through setData. Null is accepted, and the views then get empty values.
     */
    @Bindable
    protected ALinkProduct mData;

    /**
     * localFieldCount counts observable fields. The concrete binding passes 0, so the product
     * itself is not observed for changes.
     */
    protected ItemProductListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The parameter is named Data. Implementations must store it in mData and schedule a rebind.
     */
    public abstract void setData(@Nullable ALinkProduct Data);

    @Nullable
    public ALinkProduct getData() {
        return mData;
    }

    @NonNull
    public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.item_product_list under root and attaches it only if attachToRoot is
        // true.
        return DataBindingUtil.<ItemProductListBinding>inflate(inflater, R.layout.item_product_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing null and false returns a detached root with no layout params from a parent.
        return DataBindingUtil.<ItemProductListBinding>inflate(inflater, R.layout.item_product_list, null, false, bindingComponent);
    }

    public static ItemProductListBinding bind(@NonNull View view) {
        // Falls back to the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemProductListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds only for a view inflated from item_product_list.
        return (ItemProductListBinding) bind(bindingComponent, view, R.layout.item_product_list);
    }
}
