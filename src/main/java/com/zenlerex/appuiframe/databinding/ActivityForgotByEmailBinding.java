/*
 * Declares the binding type for the forgot-by-email screen. It has nine view references fixed at
 * construction and two bindable variables, the activity and its view model, which a concrete
 * subclass stores and binds. Callers get an instance from the static inflate overloads, which
 * inflate R.layout.activity_forgot_by_email through DataBindingUtil, or from bind, which wraps a
 * root that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so every path ends in the call that takes a component.
 * The getters return whatever the subclass last stored, and null before anything is assigned.
 */
package com.zenlerex.appuiframe.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.views.ui.user.ForgotByEmailActivity;
import com.zenlerex.appuiframe.views.viewmodel.user.ForgotByEmailViewModel;
import com.zenlerex.appuiframe.widgets.ClearableEditText;
import com.zenlerex.appuiframe.widgets.PasswordEditText;

/**
 * Base type for the forgot-by-email layout. It holds the layout's views plus the activity and view
 * model variables. A subclass supplies setActivity, setViewModel and the work of updating the
 * views.
 */
public abstract class ActivityForgotByEmailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout emailLoginForm;
    @NonNull
    public final RelativeLayout loginContainner;
    @NonNull
    public final Button loginSignInButton;
    @NonNull
    public final Button registerSendVerifyCodeButton;
    @NonNull
    public final TextInputLayout tlPassword;
    @NonNull
    public final TextInputLayout tlUsername;
    @NonNull
    public final PasswordEditText tvPassword;
    @NonNull
    public final ClearableEditText tvUsername;
    @NonNull
    public final ClearableEditText tvVerifyCode;
    /**
     * Protected so that the subclass's setActivity can assign it, while getActivity reads it back
     * directly.
     */
    @Bindable
    protected ForgotByEmailActivity mActivity;
    @Bindable
    protected ForgotByEmailViewModel mViewModel;

    /**
     * Receives the views already found in the inflated tree and keeps them in final fields, so a
     * binding never switches to another view. _localFieldCount is passed to ViewDataBinding
     * unchanged.
     */
    protected ActivityForgotByEmailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                         LinearLayout emailLoginForm, RelativeLayout loginContainner, Button loginSignInButton, Button registerSendVerifyCodeButton, TextInputLayout tlPassword, TextInputLayout tlUsername, PasswordEditText tvPassword, ClearableEditText tvUsername, ClearableEditText tvVerifyCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailLoginForm = emailLoginForm;
        this.loginContainner = loginContainner;
        this.loginSignInButton = loginSignInButton;
        this.registerSendVerifyCodeButton = registerSendVerifyCodeButton;
        this.tlPassword = tlPassword;
        this.tlUsername = tlUsername;
        this.tvPassword = tvPassword;
        this.tvUsername = tvUsername;
        this.tvVerifyCode = tvVerifyCode;
    }

    /**
     * Left to the subclass, and getActivity only reflects a new value once an implementation
     * stores it in mActivity.
     */
    public abstract void setActivity(@Nullable ForgotByEmailActivity activity);

    @Nullable
    public ForgotByEmailActivity getActivity() {
        return mActivity;
    }

    /**
     * Abstract for the same reason as setActivity, and mViewModel stays null until an
     * implementation assigns it.
     */
    public abstract void setViewModel(@Nullable ForgotByEmailViewModel viewModel);

    @Nullable
    public ForgotByEmailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityForgotByEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, root only supplies layout params. With
        // attachToRoot true the inflated view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgotByEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityForgotByEmailBinding)DataBindingUtil.<ActivityForgotByEmailBinding>inflate(inflater, R.layout.activity_forgot_by_email, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityForgotByEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgotByEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the returned root has no parent and the caller must
        // attach it.
        return (ActivityForgotByEmailBinding)DataBindingUtil.<ActivityForgotByEmailBinding>inflate(inflater, R.layout.activity_forgot_by_email, null, false, bindingComponent);
    }
    public static ActivityForgotByEmailBinding bind(@NonNull View view) {
        // Uses the same default component as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that was already inflated from activity_forgot_by_email.
     */
    public static ActivityForgotByEmailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityForgotByEmailBinding)bind(bindingComponent, view, R.layout.activity_forgot_by_email);
    }
}
