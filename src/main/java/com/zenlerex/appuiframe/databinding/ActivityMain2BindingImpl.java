/*
 * Wires an inflated activity_main2 tree into the fields of ActivityMain2Binding and keeps one
 * dirty-flag word that decides whether a rebind is due. The public constructor has mapBindings
 * sort the tree into a four-slot array, and the private one casts the slots into fields and calls
 * invalidateAll. invalidateAll and executeBindings also reach the included app bar binding, so one
 * pass here refreshes both.
 */
package com.zenlerex.appuiframe.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zenlerex.appuiframe.R;

public class ActivityMain2BindingImpl extends ActivityMain2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the drawer root and slot 1 is the FrameLayout the include sits in. Slot 2 is
        // the app_bar_main binding placed there, and slot 3 is the config_hidden view, which is
        // found by id instead of by tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[] {"app_bar_main"}, new int[] {2}, new int[] {R.layout.app_bar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.config_hidden, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityMain2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMain2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (com.zenlerex.appuiframe.databinding.AppBarMainBinding) bindings[2]
            );
        // mapBindings located views by their marker tags, and clearing them hands the tags back.
        // setRootTag then lets the root view lead back to this binding.
        this.drawerLayout.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag word starts with all 64 bits set, and this drops it to 1. Any non-zero value
        // keeps hasPendingBindings true until executeBindings zeroes it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
