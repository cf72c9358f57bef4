/*
 * Declares the binding type for activity_login. It holds three views from the layout and two
 * bindable variables, a LoginActivity and a LoginViewModel. A concrete subclass implements their
 * setters along with the view updates, and the getters return the stored references. The static
 * factories inflate or bind activity_login through the data binding library and add the default
 * component when none is passed.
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
import android.widget.TextView;

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.views.ui.user.LoginActivity;
import com.zenlerex.appuiframe.views.viewmodel.user.LoginViewModel;
import com.zenlerex.appuiframe.widgets.PasswordEditText;

/**
 * Base type for the activity_login layout.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the mapped views.
     */
    @NonNull
    public final TextView loginForgotPasswordTextview;
    @NonNull
    public final PasswordEditText loginPasswordTextview;
    @NonNull
    public final TextView loginRegisterTextview;
    /**
     * Both variables stay null until their setters run, and the getters below return them
     * unchanged.
     */
    @Bindable
    protected LoginActivity mActivity;
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * localFieldCount sets how many observables the subclass may register; the three views arrive
     * already mapped.
     */
    protected ActivityLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView loginForgotPasswordTextview, PasswordEditText loginPasswordTextview, TextView loginRegisterTextview) {
        super(bindingComponent, root, localFieldCount);
        this.loginForgotPasswordTextview = loginForgotPasswordTextview;
        this.loginPasswordTextview = loginPasswordTextview;
        this.loginRegisterTextview = loginRegisterTextview;
    }

    /**
     * ActivityLoginBindingImpl stores the value in mActivity, marks it dirty and requests a
     * rebind.
     */
    public abstract void setActivity(@Nullable LoginActivity Activity);

    @Nullable
    public LoginActivity getActivity() {
        return mActivity;
    }

    /**
     * Follows the same pattern, storing into mViewModel.
     */
    public abstract void setViewModel(@Nullable LoginViewModel ViewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot behaves as in LayoutInflater.inflate.
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root stays detached and gets no container layout params.
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from activity_login.
        return (ActivityLoginBinding) bind(bindingComponent, view, R.layout.activity_login);
    }
}
