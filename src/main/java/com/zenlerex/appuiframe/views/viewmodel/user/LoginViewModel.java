/*
 * Backs the login form. The constructor prefills the account and password from the stored user.
 * login() accepts an email or a phone number, checks the password length, then calls
 * UserModule.singin and reports success or failure with request code 0. validatePassword and
 * validateUserName set or clear the error string for one field each as the form changes.
 */
package com.zenlerex.appuiframe.views.viewmodel.user;

import android.content.Context;
import android.databinding.ObservableField;

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.frame.base.BaseViewModel;
import com.zenlerex.appuiframe.module.UserModule;
import com.zenlerex.baselibrary.rxjava.RxUtils;
import com.zenlerex.baselibrary.utils.CommonUtils;

public class LoginViewModel extends BaseViewModel {
    public ObservableField<String> username = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    public ObservableField<String> passwordErrorString = new ObservableField<>();
    public ObservableField<String> accountErrorString = new ObservableField<>();

    public UserModule userModule;

    public LoginViewModel(Context context) {
        super(context);
        userModule = new UserModule(context);
        // UserModule.getUser() must return a non-null user here, since both fields are read from
        // it during construction.
        this.username.set(UserModule.getUser().username);
        this.password.set(UserModule.getUser().password);
    }

    public void login() {
        String usernameString = username.get();
        String passwordString = password.get();
        // An account that is neither an email nor a phone number gets the same message as a bad
        // password, so the reported error does not say which check failed.
        if (CommonUtils.validateEmail(usernameString) || CommonUtils.validatePhoneNumber(usernameString)) {
            usernameString = usernameString.toLowerCase();//全部小写
            if (passwordString != null && passwordString.length() <= 16 && passwordString.length() >= 6) {
                // Success and failure both use request code 0; a failure carries
                // throwable.toString().
                userModule.singin(usernameString, passwordString).compose(RxUtils.applyIOToMainThreadSchedulers()).subscribe(request -> {
                    successCallback(0, request);
                }, throwable -> {
                    errorCallback(0, throwable.toString());
                });
            } else {
                errorCallback(0, getContext().getString(R.string.register_account_or_pwd_invalid_hint));
            }

        } else {
            errorCallback(0, getContext().getString(R.string.register_account_or_pwd_invalid_hint));
        }
    }

    public void validatePassword() {
        // Same inclusive 6-to-16 bounds as login(): "abc12" fails, "abc123" passes, and 17 chars
        // fail.
        if (password.get() != null && password.get().length() <= 16 && password.get().length() >= 6) {
            passwordErrorString.set(null);
        } else {
            passwordErrorString.set(getContext().getString(R.string.prompt_invalid_password));
        }
    }

    public void validateUserName() {
        boolean valiEmail = CommonUtils.validateEmail(username.get());
        boolean valiPhoneNumber = CommonUtils.validatePhoneNumber(username.get());
        // The error is shown only when the value passes neither check; matching either one clears
        // it to null.
        if (!valiEmail && !valiPhoneNumber) {
            accountErrorString.set(getContext().getString(R.string.prompt_invalid_account));
        } else {
            accountErrorString.set(null);
        }
    }
}
