/*
 * Holds the phone password-reset form as observable fields and checks them. resetPassword checks
 * the phone number, then the password, then the code, and calls UserModule.resetPwd only when all
 * three pass. Every outcome goes to successCallback or errorCallback with request code 0. The
 * validate methods check one field each and set its error string, or clear it to null, so the form
 * can flag a field as it changes.
 */
package com.zenlerex.appuiframe.views.viewmodel.user;

import android.content.Context;
import android.databinding.ObservableField;

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.frame.base.BaseViewModel;
import com.zenlerex.appuiframe.module.UserModule;
import com.zenlerex.baselibrary.rxjava.RxUtils;
import com.zenlerex.baselibrary.utils.CommonUtils;

public class ForgotByPhoneViewModel extends BaseViewModel {
    public ObservableField<String> username = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    public ObservableField<String> verifyCode = new ObservableField<>();
    public ObservableField<String> verifyCodeErrorString = new ObservableField<>();
    public ObservableField<String> passwordErrorString = new ObservableField<>();
    public ObservableField<String> accountErrorString = new ObservableField<>();

    /**
     * Built from the view model's Context; resetPassword sends its request through it.
     */
    public UserModule userModule;

    public ForgotByPhoneViewModel(Context context) {
        super(context);
        userModule = new UserModule(context);
    }

    public void resetPassword() {
        String usernameString = username.get();
        String passwordString = password.get();
        String verifyCodeString = verifyCode.get();
        // The first failing check wins, so a bad phone number hides any password or code problem.
        // This path reports prompt_empty_phone, while validateUserName uses prompt_invalid_phone.
        if (CommonUtils.validatePhoneNumber(usernameString)) {
            // Lowercasing leaves digits unchanged, so a number made only of digits is sent exactly
            // as typed.
            usernameString = usernameString.toLowerCase();//全部小写
            // Both bounds are inclusive: 6 to 16 chars pass, and a 17-char password fails.
            if (passwordString != null && passwordString.length() <= 16 && passwordString.length() >= 6) {
                // Only the length is checked: "1234" and "123456" pass, while "123" and "1234567"
                // fail.
                if (verifyCodeString != null && verifyCodeString.length() <= 6 && verifyCodeString.length() >= 4) {
                    userModule.resetPwd(usernameString, verifyCodeString, passwordString).compose(RxUtils.applyIOToMainThreadSchedulers()).subscribe(request -> {
                        successCallback(0, request);
                    }, throwable -> {
                        // A request failure is reported as throwable.toString(), not as a resource
                        // string.
                        errorCallback(0, throwable.toString());
                    });
                } else {
                    errorCallback(0, getContext().getString(R.string.error_invalid_verify_code));
                }
            } else {
                errorCallback(0, getContext().getString(R.string.register_account_or_pwd_invalid_hint));
            }
        } else {
            errorCallback(0, getContext().getString(R.string.prompt_empty_phone));
        }
    }

    public void validatePassword() {
        // Length counts chars: "abc12" (5) fails, "abc123" (6) passes. These are the same bounds
        // as resetPassword().
        if (password.get() != null && password.get().length() <= 16 && password.get().length() >= 6) {
            passwordErrorString.set(null);
        } else {
            passwordErrorString.set(getContext().getString(R.string.prompt_invalid_password));
        }
    }

    public void validateUserName() {
        // Same phone check as resetPassword, but with the invalid-phone message instead of the
        // empty-phone one.
        if (!CommonUtils.validatePhoneNumber(username.get())) {
            accountErrorString.set(getContext().getString(R.string.prompt_invalid_phone));
        } else {
            accountErrorString.set(null);
        }
    }

    public void validateVerifyCode() {
        // Same 4-to-6-character inclusive bounds as resetPassword; null sets the error.
        if (verifyCode.get() != null && verifyCode.get().length() <= 6 && verifyCode.get().length() >= 4) {
            verifyCodeErrorString.set(null);
        } else {
            verifyCodeErrorString.set(getContext().getString(R.string.error_invalid_verify_code));
        }
    }
}
