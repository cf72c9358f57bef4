/*
 * Binds the user-info layout so it shows the user's login name and nick name in two text views.
 * The constructor finds seven views in one mapBindings pass, passes five to the base class and
 * keeps two text views privately. All shared state sits in the mDirtyFlags mask, guarded by
 * synchronized(this). setUser sets bit 0x2 and invalidateAll sets bit 0x4, and each then requests
 * a rebind. executeBindings takes and clears the mask and writes both texts if either bit was set.
 */
package com.zenlerex.appuiframe.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenlerex.alinklibrary.model.AUserInfo;
import com.zenlerex.appuiframe.BR;
import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.views.ui.me.UserInfoActivity;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to slots of the bindings array that the private constructor reads: 3
        // becomes svList, 4 llUserName, 5 llNickName and 6 llPassword. Slots 0 to 2 (the root and
        // the two text views) are not listed here.
        sViewsWithIds.put(R.id.sv_list, 3);
        sViewsWithIds.put(R.id.ll_user_name, 4);
        sViewsWithIds.put(R.id.ll_nick_name, 5);
        sViewsWithIds.put(R.id.ll_password, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityUserInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.ScrollView) bindings[3]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Runs only after every view field is assigned, so the first executeBindings finds both
        // text views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses plain assignment, not OR. On first construction this replaces the all-ones
                // initial value of the field, and because 0x4 lies inside the 0x6 mask, the next
                // pass rewrites both texts.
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
        if (BR.activity == variableId) {
            setActivity((com.zenlerex.appuiframe.views.ui.me.UserInfoActivity) variable);
        }
        else if (BR.user == variableId) {
            setUser((com.zenlerex.alinklibrary.model.AUserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable UserInfoActivity Activity) {
        // Only stores the reference: it sets no dirty bit and requests no rebind, so changing the
        // activity alone leaves the text views as they are.
        this.mActivity = Activity;
    }

    public void setUser(@Nullable AUserInfo User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x2 marks the user as changed. It is set under the same lock that
            // executeBindings uses, so the mark cannot fall between that method's snapshot and its
            // clear.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the snapshot and clears the mask in one locked step. A setUser that arrives
            // during the pass sets a fresh bit and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // user
        com.zenlerex.alinklibrary.model.AUserInfo user = mUser;
        // user.nickName
        java.lang.String userNickName = null;
        // user.nickName == null
        boolean userNickNameNull = false;
        // user.loginName
        java.lang.String userLoginName1 = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null user leaves both strings null. The login text view is then given null,
                // and the nick name falls back to the userinfo_empty resource.
                if (user != null) {
                    // read user.loginName
                    userLoginName1 = user.getLoginName();
                    // read user.nickName
                    userNickName = user.getNickName();
                }


                // read user.nickName == null
                userNickNameNull = (userNickName) == (null);
            // Bits 0x8 and 0x10 exist only in the local copy, where they record which branch of
            // the nick-name choice applies. Nothing below reads them.
            if((dirtyFlags & 0x6L) != 0) {
                if(userNickNameNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read userNickName == null ? @string/userinfo_empty : userNickName
                userNickName = (userNickNameNull) ? ((mboundView2.getResources().getString(com.zenlerex.appuiframe.R.string.userinfo_empty))) : (userNickName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userLoginName1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
