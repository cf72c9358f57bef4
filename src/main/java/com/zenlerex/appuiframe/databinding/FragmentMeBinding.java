/*
 * Gives typed access to the fragment_me layout through ten final view fields and one bindable
 * UserInfo variable that the layout can read. Subclasses fill the views in the constructor and
 * implement setUser, while getUser returns mUser as it currently stands, which is null until
 * something assigns it. As in the other bindings, every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.fragment_me, and overloads without a DataBindingComponent
 * use the default one. bind wraps an existing tree.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.login.data.UserInfo;
import com.zenlerex.appuiframe.R;

/**
 * Base type for the fragment_me layout.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView llFeedback;
    @NonNull
    public final TextView llMessage;
    @NonNull
    public final LinearLayout llUser;
    @NonNull
    public final TextView tvAbout;
    @NonNull
    public final TextView tvAddDevice;
    @NonNull
    public final TextView tvHelpDevice;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvScenceDevice;
    @NonNull
    public final TextView tvShareDevice;
    @Bindable
    protected UserInfo mUser;

    /**
     * Receives all ten views already cast by the subclass. The order must match the argument list
     * the subclass passes, because several parameters share the TextView type and a swap would
     * still compile.
     */
    protected FragmentMeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivAvatar, TextView llFeedback, TextView llMessage, LinearLayout llUser, TextView tvAbout, TextView tvAddDevice, TextView tvHelpDevice, TextView tvLevel, TextView tvScenceDevice, TextView tvShareDevice) {
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.llFeedback = llFeedback;
        this.llMessage = llMessage;
        this.llUser = llUser;
        this.tvAbout = tvAbout;
        this.tvAddDevice = tvAddDevice;
        this.tvHelpDevice = tvHelpDevice;
        this.tvLevel = tvLevel;
        this.tvScenceDevice = tvScenceDevice;
        this.tvShareDevice = tvShareDevice;
    }

    /**
     * Left to the subclass, which decides how the new value is stored and which views are
     * refreshed; null is allowed.
     */
    public abstract void setUser(@Nullable UserInfo User);

    @Nullable
    public UserInfo getUser() {
        return mUser;
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMeBinding>inflate(inflater, R.layout.fragment_me, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMeBinding>inflate(inflater, R.layout.fragment_me, null, false, bindingComponent);
    }

    public static FragmentMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMeBinding) bind(bindingComponent, view, R.layout.fragment_me);
    }
}
