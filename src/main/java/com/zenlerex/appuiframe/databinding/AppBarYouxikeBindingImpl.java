/*
 * Collects the root LinearLayout and twenty id-bearing views from an inflated tree and passes them
 * to AppBarYouxikeBinding. These are a status view, a toolbar with menu and title views, a content
 * pager, and a bottom menu with three entries, each made of a container, an image and a title.
 * Construction runs mapBindings once, casts each slot to its widget type, tags the root and marks
 * the binding dirty. No variables are bound, so later invalidateAll and executeBindings calls only
 * set and clear the dirty flag.
 */
package com.zenlerex.appuiframe.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zenlerex.appuiframe.R;

public class AppBarYouxikeBindingImpl extends AppBarYouxikeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 20 follow the ids below, and together with the root at slot 0 they make the
        // 21 entries mapBindings is asked for. Adding an id means adding a slot here, raising that
        // count and passing the new view to the parent constructor.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.ll_discovery, 15);
        sViewsWithIds.put(R.id.img_discovery, 16);
        sViewsWithIds.put(R.id.tv_title_discovery, 17);
        sViewsWithIds.put(R.id.ll_me, 18);
        sViewsWithIds.put(R.id.img_me, 19);
        sViewsWithIds.put(R.id.tv_title_me, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AppBarYouxikeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AppBarYouxikeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's parameter order, not slot order, starting with slot 11
        // (bottom_menu as a HorizontalScrollView) and ending with slot 10 as an XViewPager. Each
        // cast throws ClassCastException if the layout declares a different widget type for that
        // id.
        super(bindingComponent, root, 0
            , (android.widget.HorizontalScrollView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[1]
            , (com.zenlerex.appuiframe.widgets.XViewPager) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind of the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
