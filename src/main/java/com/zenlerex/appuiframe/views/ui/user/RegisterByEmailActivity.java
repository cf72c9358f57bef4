/*
 * Drives registration by e-mail. A RegisterByEmailViewModel is bound to the layout, its username,
 * verification code and password fields re-validate on every change, and the submit button asks it
 * to register. The send-code button lower-cases the address, requests a code, and then disables
 * itself for a 60-second countdown. Both requests show a loading dialog. dataCallback offers a
 * confirm dialog that returns to the login screen, and errorCallback displays the error text. The
 * listeners and onResume use the view model, which only initData assigns.
 */
package com.zenlerex.appuiframe.views.ui.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.databinding.ActivityRegisterByEmailBinding;
import com.zenlerex.appuiframe.frame.base.BaseActivity;
import com.zenlerex.appuiframe.frame.base.BaseDialogFragment;
import com.zenlerex.appuiframe.views.dialog.DialogHelper;
import com.zenlerex.appuiframe.views.viewmodel.user.RegisterByEmailViewModel;
import com.zenlerex.baselibrary.rxjava.RxUtils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 邮箱注册界面
 */

public class RegisterByEmailActivity extends BaseActivity<ActivityRegisterByEmailBinding> {
    /**
     * Null until initData; initListeners, onResume and both click handlers read it.
     */
    private RegisterByEmailViewModel registerByEmailViewModel;
    /**
     * Created in initViews for loading, prompt and confirm dialogs.
     */
    private DialogHelper dialogHelper;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_register_by_email;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        showBack();
        setTitle(getString(R.string.login_register));
        dialogHelper = new DialogHelper(this);
    }

    @Override
    protected void initData() {
        // Lets the layout bind its buttons to this activity's click methods.
        getBinding().setActivity(this);
        registerByEmailViewModel = getViewModel(RegisterByEmailViewModel.class);
        getBinding().setViewModel(registerByEmailViewModel);
    }

    @Override
    protected void initListeners() {
        // Any editor action on the password field triggers registration; returning false keeps the
        // default handling.
        getBinding().loginPasswordTextview.setOnEditorActionListener((v, actionId, event) -> {
            onClickLoginButton(null);
            return false;
        });
        // Keeps validation in step with input by re-validating each field when it changes.
        registerByEmailViewModel.username.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                registerByEmailViewModel.validateUserName();
            }
        });
        registerByEmailViewModel.verifyCode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                registerByEmailViewModel.validateVerifyCode();
            }
        });
        registerByEmailViewModel.password.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                registerByEmailViewModel.validatePassword();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // An address already present moves focus on to the password field.
        if (!TextUtils.isEmpty(registerByEmailViewModel.username.get())) {
            getBinding().loginPasswordTextview.requestFocus();
        }
    }

    public void onClickLoginButton(View v) {
        showStart();
        registerByEmailViewModel.register();
    }

    public void onClickVerifyCodeButton(View v) {
        showStart();
        addDisposable(registerByEmailViewModel.userModule.sendVerifyCode(Objects.toString(registerByEmailViewModel.username.get(), "").toLowerCase())
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe(result -> {
                    dialogHelper.dismissLoadingDialog();
                    countDownTimer();
                }, throwable -> dialogHelper.showPromptDialog(throwable.getMessage())));
    }

    private void countDownTimer() {
        // Ticks 0..59 at one-second intervals become 60..1 and are shown as "60s" through "1s", so
        // a new code can be requested again only after 60 seconds. During the countdown the button
        // is disabled. On completion it is restored with the send-code label, and errors are
        // ignored.
        addDisposable(io.reactivex.Observable.interval(1, TimeUnit.SECONDS)
                .take(60)
                .map(aLong -> 60 - aLong)
                .map(aLong -> String.valueOf(aLong) + "s")
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe(s -> {
                    getBinding().registerSendVerifyCodeButton.setClickable(false);
                    getBinding().registerSendVerifyCodeButton.setEnabled(false);
                    getBinding().registerSendVerifyCodeButton.setText(s);
                }, throwable -> {}, () -> {
                    getBinding().registerSendVerifyCodeButton.setClickable(true);
                    getBinding().registerSendVerifyCodeButton.setEnabled(true);
                    getBinding().registerSendVerifyCodeButton.setText(R.string.dialog_send_code);
                }));
    }


    @Override
    protected void dataCallback(int callbackType, Object object) {
        super.dataCallback(callbackType, object);
        // Shows the registration success hint; confirming it opens the login screen and then
        // finishes this activity.
        dialogHelper.showConfirmDialog(getString(R.string.register_success_hint))
                .setDialogFragmentListener(new BaseDialogFragment.DialogFragmentListener() {
                    @Override
                    public void onDialogConfirm(DialogInterface dialog) {
                        Intent intent = new Intent(RegisterByEmailActivity.this, LoginActivity.class);
                        startActivity(intent);
                        showSuccess();
                    }
                });
    }

    @Override
    protected void errorCallback(int callbackType, Object object) {
        super.errorCallback(callbackType, object);
        // Casts the payload to String, so callers must pass the message text.
        dialogHelper.showPromptDialog((String) object);
    }

    private void showStart() {
        // The loading dialog text reuses the login string resource.
        dialogHelper.showLoadingDialog(getString(R.string.login_loginning));
    }

    private void showSuccess() {
        supportFinishAfterTransition();
    }
}
