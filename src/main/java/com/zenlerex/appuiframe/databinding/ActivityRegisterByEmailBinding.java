/*
 * Declares the base binding for the email registration screen. The concrete subclass stores the
 * two variables and refreshes the views. Instances come from the inflate overloads, which all end
 * in DataBindingUtil.inflate with R.layout.activity_register_by_email, or from bind, which wraps
 * an existing root. When no component is given, DataBindingUtil.getDefaultComponent() is used, so
 * the shorter overloads behave like the four-argument form with that default.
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

import com.zenlerex.appuiframe.views.ui.user.RegisterByEmailActivity;
import com.zenlerex.appuiframe.views.viewmodel.user.RegisterByEmailViewModel;
import com.zenlerex.appuiframe.widgets.ClearableEditText;
import com.zenlerex.appuiframe.widgets.PasswordEditText;

/**
 * Base binding for the activity_register_by_email layout: public view fields plus the
 * RegisterByEmailActivity and RegisterByEmailViewModel variables. The setters are left to the
 * subclass that tracks dirty state.
 */
public abstract class ActivityRegisterByEmailBinding extends ViewDataBinding {
    /**
     * The nine view fields are final and set once in the constructor, so each keeps pointing at
     * the same view for the binding's life.
     */
    @NonNull
    public final LinearLayout emailLoginForm;
    @NonNull
    public final TextInputLayout loginAccountTextinputlayout;
    @NonNull
    public final ClearableEditText loginAccountTextview;
    @NonNull
    public final RelativeLayout loginContainner;
    @NonNull
    public final TextInputLayout loginPasswordTextinputlayout;
    @NonNull
    public final PasswordEditText loginPasswordTextview;
    @NonNull
    public final Button loginSignInButton;
    @NonNull
    public final Button registerSendVerifyCodeButton;
    @NonNull
    public final ClearableEditText tvVerifyCode;
    /**
     * Read by getActivity and null until a subclass setter assigns it.
     */
    @Bindable
    protected RegisterByEmailActivity mActivity;
    /**
     * Holds the view model the same way, and getViewModel returns it as stored.
     */
    @Bindable
    protected RegisterByEmailViewModel mViewModel;

    /**
     * The parameter order has to match the order in which a subclass passes its views. Swapping
     * two parameters of the same type, such as the two buttons or the two TextInputLayouts, would
     * still compile and assign each view to the other's field.
     */
    protected ActivityRegisterByEmailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        LinearLayout emailLoginForm, TextInputLayout loginAccountTextinputlayout,
        ClearableEditText loginAccountTextview, RelativeLayout loginContainner,
        TextInputLayout loginPasswordTextinputlayout, PasswordEditText loginPasswordTextview,
        Button loginSignInButton, Button registerSendVerifyCodeButton,
        ClearableEditText tvVerifyCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailLoginForm = emailLoginForm;
        this.loginAccountTextinputlayout = loginAccountTextinputlayout;
        this.loginAccountTextview = loginAccountTextview;
        this.loginContainner = loginContainner;
        this.loginPasswordTextinputlayout = loginPasswordTextinputlayout;
        this.loginPasswordTextview = loginPasswordTextview;
        this.loginSignInButton = loginSignInButton;
        this.registerSendVerifyCodeButton = registerSendVerifyCodeButton;
        this.tvVerifyCode = tvVerifyCode;
    }
    /**
     * Abstract, so the base type never writes mActivity itself, and only an implementation decides
     * when the views refresh.
     */
    public abstract void setActivity(@Nullable RegisterByEmailActivity Activity);
    @Nullable
    public RegisterByEmailActivity getActivity() {
        return mActivity;
    }
    public abstract void setViewModel(@Nullable RegisterByEmailViewModel ViewModel);
    @Nullable
    public RegisterByEmailViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityRegisterByEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. root and attachToRoot keep their usual
        // LayoutInflater meaning: root supplies layout params, and attachToRoot decides whether
        // the view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterByEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRegisterByEmailBinding)DataBindingUtil.<ActivityRegisterByEmailBinding>inflate(inflater, com.zenlerex.appuiframe.R.layout.activity_register_by_email, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterByEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterByEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root.
        return (ActivityRegisterByEmailBinding)DataBindingUtil.<ActivityRegisterByEmailBinding>inflate(inflater, com.zenlerex.appuiframe.R.layout.activity_register_by_email, null, false, bindingComponent);
    }
    public static ActivityRegisterByEmailBinding bind(@NonNull View view) {
        // Uses the same default component as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterByEmailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated activity_register_by_email layout, otherwise the
        // cast to this type fails.
        return (ActivityRegisterByEmailBinding)bind(bindingComponent, view, com.zenlerex.appuiframe.R.layout.activity_register_by_email);
    }
}
