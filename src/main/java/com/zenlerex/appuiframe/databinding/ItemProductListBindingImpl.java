/*
 * Binds an ALinkProduct to item_product_list: an ImageView and two TextViews inside a root
 * LinearLayout. setData stores the product, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll replaces the flags with bit 0x2. executeBindings takes and clears the flags under
 * the lock. If either bit is set, it reads the image, name and model from the product and pushes
 * them to the three views. setVariable sends BR.data to setData and rejects any other id.
 */
package com.zenlerex.appuiframe.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zenlerex.appuiframe.BR;
import com.zenlerex.appuiframe.R;

public class ItemProductListBindingImpl extends ItemProductListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemProductListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for four slots, one per tracked view, indexed 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemProductListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each view is cast from its slot and has its layout tag cleared before setRootTag runs.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. 0x2 alone still passes the
                // 0x3 test, so every view is refreshed.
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
        boolean variableSet = true;
        // Only the id for data is accepted. A value that is not an ALinkProduct throws
        // ClassCastException here.
        if (BR.data == variableId) {
            setData((com.zenlerex.alinklibrary.model.ALinkProduct) variable);
        }
        else {
            // Other ids return false, so the caller can tell the variable belongs elsewhere.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.zenlerex.alinklibrary.model.ALinkProduct Data) {
        this.mData = Data;
        synchronized(this) {
            // Example: after construction the flags are 0x2, and setData makes them 0x3. The next
            // executeBindings sees 0x3 & 0x3 != 0 and updates the views.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for BR.data that the product changed.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all three getters use the same product.
        com.zenlerex.alinklibrary.model.ALinkProduct data = mData;
        // These stay the values pushed when the product is null: 0 for the image and null text for
        // both TextViews.
        int dataImage = 0;
        java.lang.String dataNameStr = null;
        java.lang.String dataModelStr = null;

        // 0x3 covers both the setData bit and the invalidateAll bit, so either one triggers a full
        // read.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                dataImage = data.getImage();
                dataNameStr = data.getNameStr();
                dataModelStr = data.getModelStr();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the int from getImage, unchanged, to ImgLoadUtil.setImageUrl for the
            // ImageView.
            com.zenlerex.appuiframe.utils.ImgLoadUtil.setImageUrl(this.mboundView1, dataImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataNameStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataModelStr);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
