/*
 * Binds app_bar_main, which has no data expressions: the class only finds views and meets the
 * ViewDataBinding contract. The constructor runs one mapBindings pass over 24 slots, casts each
 * slot into the matching base-class field and calls invalidateAll. The dirty mask uses a single
 * bit, 0x1. executeBindings takes and clears it without touching any view, so a rebind here only
 * updates bookkeeping.
 */
package com.zenlerex.appuiframe.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.zenlerex.appuiframe.R;

public class AppBarMainBindingImpl extends AppBarMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives each id a fixed slot that the private constructor reads by the same number; for
        // example, slot 11 becomes bottomMenu and slot 10 vpContent. Slot 0, the root, is not in
        // the table.
        sViewsWithIds.put(R.id.view_status, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ll_title_menu, 3);
        sViewsWithIds.put(R.id.iv_title_menu, 4);
        sViewsWithIds.put(R.id.ll_top_title, 5);
        sViewsWithIds.put(R.id.tv_top_title_device, 6);
        sViewsWithIds.put(R.id.tv_top_title_discover, 7);
        sViewsWithIds.put(R.id.tv_top_title_me, 8);
        sViewsWithIds.put(R.id.tv_title_toolbar, 9);
        sViewsWithIds.put(R.id.vp_content, 10);
        sViewsWithIds.put(R.id.bottom_menu, 11);
        sViewsWithIds.put(R.id.ll_home, 12);
        sViewsWithIds.put(R.id.img_home, 13);
        sViewsWithIds.put(R.id.tv_title_device, 14);
        sViewsWithIds.put(R.id.ll_sence, 15);
        sViewsWithIds.put(R.id.img_sence, 16);
        sViewsWithIds.put(R.id.tv_title_sence, 17);
        sViewsWithIds.put(R.id.ll_discovery, 18);
        sViewsWithIds.put(R.id.img_discovery, 19);
        sViewsWithIds.put(R.id.tv_title_discovery, 20);
        sViewsWithIds.put(R.id.ll_me, 21);
        sViewsWithIds.put(R.id.img_me, 22);
        sViewsWithIds.put(R.id.tv_title_me, 23);
    }

    public AppBarMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 covers slots 0 to 23 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private AppBarMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields. The arguments follow the base constructor's parameter order,
        // not slot order: bindings[11] comes first because bottomMenu is the first parameter.
        super(bindingComponent, root, 0
            , (android.widget.HorizontalScrollView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (Toolbar) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[1]
            , (com.zenlerex.appuiframe.widgets.XViewPager) bindings[10]
            );
        // includeLl is the root (slot 0). Its tag is cleared before setRootTag ties the root to
        // this binding.
        this.includeLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping below, so this assignment sets the whole
                // mask.
                mDirtyFlags = 0x1L;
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
        // This layout has no variables: any id is accepted, nothing is stored, and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the mask is all that happens here, so hasPendingBindings turns false after
            // the first pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
