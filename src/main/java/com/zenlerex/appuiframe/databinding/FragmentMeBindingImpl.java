/*
 * Turns an inflated fragment_me view tree into typed view fields and holds an optional UserInfo.
 * The static id table assigns ten views to slots 1 to 10 of the array that mapBindings fills. The
 * private constructor hands those slots to the superclass constructor and keeps slot 0 as the root
 * LinearLayout, then tags the root and schedules a first bind. A user arriving through setVariable
 * or setUser is only stored, and executeBindings clears the dirty flags without writing to any
 * view.
 */
package com.zenlerex.appuiframe.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zenlerex.appuiframe.BR;
import com.zenlerex.appuiframe.R;

public class FragmentMeBindingImpl extends FragmentMeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must equal the bindings index cast in the private constructor; for
        // example, iv_avatar at slot 2 becomes the ImageView argument.
        sViewsWithIds.put(R.id.ll_user, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_level, 3);
        sViewsWithIds.put(R.id.tv_add_device, 4);
        sViewsWithIds.put(R.id.tv_share_device, 5);
        sViewsWithIds.put(R.id.tv_scence_device, 6);
        sViewsWithIds.put(R.id.ll_message, 7);
        sViewsWithIds.put(R.id.ll_feedback, 8);
        sViewsWithIds.put(R.id.tv_help_device, 9);
        sViewsWithIds.put(R.id.tv_about, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover root slot 0 plus the highest id slot, 10 for tv_about, so every put
        // above stays in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to locate the root during mapping, before setRootTag links this
        // binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with the single bit 0x2, which
                // hasPendingBindings reports as pending until executeBindings runs.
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
        // Any other id gives false, telling the caller that the variable is not part of this
        // layout.
        if (BR.user == variableId) {
            setUser((com.aliyun.iot.aep.sdk.login.data.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable com.aliyun.iot.aep.sdk.login.data.UserInfo User) {
        // Only stores the user; no flag is set and no rebind is requested.
        this.mUser = User;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset share the lock with invalidateAll, so a flag set in the meantime
            // survives to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
