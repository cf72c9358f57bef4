/*
 * Gives typed access to the activity_product_list layout, whose root is a RecyclerView exposed as
 * recyclerview. The inflate overloads take an optional parent and component and all end in
 * DataBindingUtil with R.layout.activity_product_list. The bind overloads wrap a view inflated
 * elsewhere, and the library's mapping for that layout id decides which concrete binding comes
 * back.
 */
package com.zenlerex.appuiframe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlerex.appuiframe.R;

/**
 * Base type for the activity_product_list layout.
 */
public abstract class ActivityProductListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerview;

    /**
     * The subclass hands in the RecyclerView, which is held in a final public field for callers to
     * read.
     */
    protected ActivityProductListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerview) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerview = recyclerview;
    }

    @NonNull
    public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is whatever DataBindingUtil.setDefaultComponent last
        // set and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityProductListBinding>inflate(inflater, R.layout.activity_product_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and no attach, the list's layout_ attributes are not turned into layout
        // params, and the caller must add the view to a container itself.
        return DataBindingUtil.<ActivityProductListBinding>inflate(inflater, R.layout.activity_product_list, null, false, bindingComponent);
    }

    public static ActivityProductListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProductListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityProductListBinding) bind(bindingComponent, view, R.layout.activity_product_list);
    }
}
