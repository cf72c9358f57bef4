/*
 * Drives the e-mail password reset screen. It binds the layout to a ForgotByEmailViewModel,
 * re-runs each field's validation as the user types, and asks the view model to reset the password
 * when the user submits. A separate button sends a verification code to the lower-cased address
 * and then locks itself for a 60-second countdown. Both actions first show a loading dialog.
 * dataCallback answers with a confirm dialog that leads back to the login screen, and
 * errorCallback shows the message. initListeners reads viewModel, so it relies on initData having
 * assigned it first.
 */
package com.zenlerex.appuiframe.views.ui.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.databinding.ActivityForgotByEmailBinding;
import com.zenlerex.appuiframe.frame.base.BaseActivity;
import com.zenlerex.appuiframe.frame.base.BaseDialogFragment;
import com.zenlerex.appuiframe.views.dialog.DialogHelper;
import com.zenlerex.appuiframe.views.viewmodel.user.ForgotByEmailViewModel;
import com.zenlerex.baselibrary.rxjava.RxUtils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 邮箱找回密码
 */

public class ForgotByEmailActivity extends BaseActivity<ActivityForgotByEmailBinding>{
    /**
     * Assigned in initData; every listener, click handler and onResume below dereferences it.
     */
    private ForgotByEmailViewModel viewModel;
    /**
     * Created in initViews and shared by the loading, prompt and confirm dialogs.
     */
    private DialogHelper dialogHelper;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_forgot_by_email;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        showBack();
        setTitle(getString(R.string.forgot_password));
        dialogHelper = new DialogHelper(this);
    }

    @Override
    protected void initData() {
        // Hands the activity to the layout so the layout can bind its click handlers.
        getBinding().setActivity(this);
        viewModel = getViewModel(ForgotByEmailViewModel.class);
        getBinding().setViewModel(viewModel);
    }

    @Override
    protected void initListeners() {
        // Any editor action on the password field submits the reset; returning false leaves the
        // keyboard's default handling in place.
        getBinding().tvPassword.setOnEditorActionListener((v, actionId, event) -> {
            onClickLoginButton(null);
            return false;
        });
        // Each change to a bound field re-runs that field's validation in the view model, so the
        // validation state follows the typing.
        viewModel.username.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                viewModel.validateUserName();
            }
        });
        viewModel.verifyCode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                viewModel.validateVerifyCode();
            }
        });
        viewModel.password.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                viewModel.validatePassword();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When an address is already filled in, focus moves straight to the password field.
        if (!TextUtils.isEmpty(viewModel.username.get())) {
            getBinding().tvPassword.requestFocus();
        }
    }

    public void onClickLoginButton(View v) {
        showStart();
        viewModel.resetPassword();
    }


    public void onClickVerifyCodeButton(View v) {
        showStart();
        addDisposable(viewModel.userModule.sendVerifyCode(Objects.toString(viewModel.username.get(), "").toLowerCase())
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe(result -> {
                    dialogHelper.dismissLoadingDialog();
                    countDownTimer();
                }, throwable -> dialogHelper.showPromptDialog(throwable.getMessage())));
    }

    private void countDownTimer() {
        // interval emits 0, 1, 2 ... one second apart, take(60) keeps 0..59, and the map turns
        // these into 60..1. The button therefore reads "60s" after the first second and "1s" last.
        // It stays disabled while ticking and is re-enabled and relabelled on completion; errors
        // are ignored.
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
        // Confirming the success dialog opens the login screen and then finishes this activity.
        dialogHelper.showConfirmDialog(getString(R.string.forgot_success_hint))
                .setDialogFragmentListener(new BaseDialogFragment.DialogFragmentListener() {
                    @Override
                    public void onDialogConfirm(DialogInterface dialog) {
                        Intent intent = new Intent(ForgotByEmailActivity.this, LoginActivity.class);
                        startActivity(intent);
                        showSuccess();
                    }
                });
    }

    @Override
    protected void errorCallback(int callbackType, Object object) {
        super.errorCallback(callbackType, object);
        // The payload is cast to String, so any error passed here must carry a String message.
        dialogHelper.showPromptDialog((String) object);
    }

    /**
     * The loading text reuses the login string resource.
     */
    private void showStart() {
        dialogHelper.showLoadingDialog(getString(R.string.login_loginning));
    }

    private void showSuccess() {
        supportFinishAfterTransition();
    }
}
