/*
 * Gives typed access to the user-info layout through five view references fixed at construction
 * and two bindable variables, user and activity, whose setters a concrete subclass supplies. Every
 * inflate overload ends in DataBindingUtil.inflate with R.layout.activity_user_info, and
 * DataBindingUtil.getDefaultComponent() is used when no component is given. The bind overloads
 * attach the type to a hierarchy that was inflated elsewhere. Callers reach views through the
 * public fields and pass data in through setUser and setActivity.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zenlerex.alinklibrary.model.AUserInfo;
import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.views.ui.me.UserInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class ActivityUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llNickName;
    @NonNull
    public final LinearLayout llPassword;
    @NonNull
    public final LinearLayout llUserName;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ScrollView svList;
    /**
     * Holds the last value passed to setUser and may be null. getUser returns it, and the concrete
     * subclass reads it when it refreshes the text views.
     */
    @Bindable
    protected AUserInfo mUser;
    @Bindable
    protected UserInfoActivity mActivity;

    /**
     * The subclass has already located and cast these views and passes them in this parameter
     * order. Three parameters share the LinearLayout type, so swapping two of them still compiles.
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityUserInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llNickName
        , LinearLayout llPassword
        , LinearLayout llUserName
        , SmartRefreshLayout refreshLayout
        , ScrollView svList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llNickName = llNickName;
        this.llPassword = llPassword;
        this.llUserName = llUserName;
        this.refreshLayout = refreshLayout;
        this.svList = svList;
    }

    /**
     * Abstract so the concrete class decides what a change triggers. The getter below only returns
     * the stored field.
     */
    public abstract void setUser(@Nullable AUserInfo user);
    @Nullable
    public AUserInfo getUser() {
        return mUser;
    }

    public abstract void setActivity(@Nullable UserInfoActivity activity);
    @Nullable
    public UserInfoActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent(), so callers without a custom
        // component can use this shorter form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUserInfoBinding)DataBindingUtil.<ActivityUserInfoBinding>inflate(inflater, R.layout.activity_user_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a container.
        return (ActivityUserInfoBinding)DataBindingUtil.<ActivityUserInfoBinding>inflate(inflater, R.layout.activity_user_info, null, false, bindingComponent);
    }
    public static ActivityUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUserInfoBinding)bind(bindingComponent, view, R.layout.activity_user_info);
    }
}
