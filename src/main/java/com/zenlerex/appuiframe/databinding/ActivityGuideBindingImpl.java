/*
 * Keeps the guide screen's root background and countdown text in step with a GuideActivity.
 * setData and changes to the watched nJump field only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits and clears them under the lock, then updates only
 * the views those bits reach. A change that lands during the pass sets fresh bits for a later
 * pass.
 */
package com.zenlerex.appuiframe.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zenlerex.appuiframe.BR;

/**
 * Binds the splash screen to its GuideActivity: the background to data.startBackground and the
 * skip text to the countdown data.nJump, which is watched so that each set() shows the new value.
 * Bits: 0x1 data.nJump, 0x2 data, 0x4 full rebind.
 */
public class ActivityGuideBindingImpl extends ActivityGuideBinding {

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

    public ActivityGuideBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so both slots are found by binding tags: slot 0 is the root
        // LinearLayout and slot 1 is tvJump.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityGuideBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, local id 0, which executeBindings registers on data.nJump.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings read, now that the views are held in fields.
        this.mboundView0.setTag(null);
        this.tvJump.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because both masks tested in executeBindings, 0x6 and 0x7,
                // include it.
                mDirtyFlags = 0x4L;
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
        if (BR.data == variableId) {
            setData((com.zenlerex.appuiframe.views.ui.GuideActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.zenlerex.appuiframe.views.ui.GuideActivity Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x2 lies in both 0x6 and 0x7, so a new data object refreshes both the background and
            // the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only nJump is registered. A set() on it marks 0x1, which reaches the 0x7 text branch but
        // not the 0x6 background branch.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlerex.appuiframe.views.ui.GuideActivity data = mData;
        android.graphics.drawable.Drawable dataStartBackground = null;
        android.databinding.ObservableField<java.lang.Long> dataNJump = null;
        java.lang.Long dataNJumpGet = null;
        java.lang.String tvJumpText = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                    if (data != null) {
                        // read data.startBackground
                        dataStartBackground = data.startBackground;
                    }
            }
                // nJump is reread whenever any bit is dirty, so the slot 0 registration follows
                // the current data object's field.
                if (data != null) {
                    // read data.nJump
                    dataNJump = data.nJump;
                }
                // Moves the slot 0 listener onto the current nJump; a null value drops the
                // listener.
                updateRegistration(0, dataNJump);
                // Example: nJump set to 3 gives flags 0x1, so only the text runs and shows "3s". A
                // null data, field or value yields "nulls".
                if (dataNJump != null) {
                    // read data.nJump.get()
                    dataNJumpGet = dataNJump.get();
                }
                // read data.nJump + "s"
                tvJumpText = dataNJumpGet + "s";
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // If data is null, this sets a null background.
            this.mboundView0.setBackground(dataStartBackground);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvJump, tvJumpText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
