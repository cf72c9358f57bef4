/*
 * Abstract binding for the category list item layout, holding its image view, its text view and
 * the bound product. The static inflate overloads create the layout through DataBindingUtil, and
 * the bind overloads wrap a view that already exists. Overloads without a component pass the
 * default one, and a subclass implements setData.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlerex.alinklibrary.model.ALinkProduct;
import com.zenlerex.appuiframe.R;

public abstract class ItemCategoryListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgCategory;
    @NonNull
    public final TextView tvCategory;
    /**
     * Marked bindable so property-change notifications can name it; getData returns it as is, null
     * until a product is set.
     */
    @Bindable
    protected ALinkProduct mData;

    /**
     * Receives views already resolved by the subclass; localFieldCount is how many observable
     * fields that subclass tracks.
     */
    protected ItemCategoryListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imgCategory, TextView tvCategory) {
        super(bindingComponent, root, localFieldCount);
        this.imgCategory = imgCategory;
        this.tvCategory = tvCategory;
    }
    public abstract void setData(@Nullable ALinkProduct Data);

    @Nullable
    public ALinkProduct getData() {
        return mData;
    }
    @NonNull
    public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCategoryListBinding)DataBindingUtil.<ItemCategoryListBinding>inflate(inflater, R.layout.item_category_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, so the returned root gets no layout parameters
        // from a container.
        return (ItemCategoryListBinding)DataBindingUtil.<ItemCategoryListBinding>inflate(inflater, R.layout.item_category_list, null, false, bindingComponent);
    }
    public static ItemCategoryListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCategoryListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from item_category_list.
        return (ItemCategoryListBinding)bind(bindingComponent, view, R.layout.item_category_list);
    }
}
