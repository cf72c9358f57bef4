/*
 * Binds one product to the category item. The constructor maps the three tagged views into slots
 * and schedules a first bind, and setData stores the product and sets bit 0x1. When bit 0x1 or the
 * invalidate-all bit 0x2 is set, executeBindings reads two ints from the product and applies them
 * to the image and the text. The dirty mask is shared state guarded by synchronizing on the
 * binding.
 */
package com.zenlerex.appuiframe.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zenlerex.appuiframe.BR;

public class ItemCategoryListBindingImpl extends ItemCategoryListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views, because all three views carry binding tags: slot 0 is the root, 1 the
        // image and 2 the text.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemCategoryListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCategoryListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imgCategory.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCategory.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass runs even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the data variable id; any other id returns false.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.zenlerex.alinklibrary.model.ALinkProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The product is stored before the dirty bit is set, so the next pass reads the new value;
     * null is allowed and leaves both ints at 0.
     */
    @Override
    public void setData(@Nullable com.zenlerex.alinklibrary.model.ALinkProduct Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the dirty mask under the lock, so updates made during this pass set new
        // bits and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlerex.alinklibrary.model.ALinkProduct data = mData;
        int dataGetMainCategory = 0;
        int dataGetCategoryImage = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no product, both values stay 0 and are still written to the views below.
                if (data != null) {
                    // read data.CategoryImage
                    dataGetCategoryImage = data.getCategoryImage();
                    // read data.MainCategory
                    dataGetMainCategory = data.getMainCategory();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both values are ints, so the int overloads are chosen; TextView.setText(int) treats
            // the value as a string resource id.
            com.zenlerex.appuiframe.utils.ImgLoadUtil.setImageUrl(this.imgCategory, dataGetCategoryImage);
            this.tvCategory.setText(dataGetMainCategory);
        }
    }

    /**
     * No observable fields are tracked, so this never reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
