/*
 * Drives the phone-number password reset screen, using a ForgotByPhoneViewModel bound to the
 * layout. Field edits re-run validation, and the submit action or the password field's editor
 * action asks the view model to reset the password. The verification-code button sends a code to
 * the number exactly as entered, then disables itself through a 60-second countdown. Both actions
 * open a loading dialog first. dataCallback confirms success and routes to the login screen, and
 * errorCallback shows the message. initListeners is declared before initData but dereferences the
 * view model that initData assigns, so initData must run first.
 */
package com.zenlerex.appuiframe.views.ui.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.databinding.ActivityForgotPhoneBinding;
import com.zenlerex.appuiframe.frame.base.BaseActivity;
import com.zenlerex.appuiframe.frame.base.BaseDialogFragment;
import com.zenlerex.appuiframe.views.dialog.DialogHelper;
import com.zenlerex.appuiframe.views.viewmodel.user.ForgotByPhoneViewModel;
import com.zenlerex.baselibrary.rxjava.RxUtils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 手机找回密码
 */

public class ForgotByPhoneActivity extends BaseActivity<ActivityForgotPhoneBinding>{
    /**
     * Null until initData runs; the listeners, onResume and the click handlers all depend on it.
     */
    private ForgotByPhoneViewModel viewModel;
    /**
     * Built in initViews and reused for every loading, prompt and confirm dialog on this screen.
     */
    private DialogHelper dialogHelper;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_forgot_phone;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        showBack();
        setTitle(getString(R.string.forgot_password));
        dialogHelper = new DialogHelper(this);
    }


    @Override
    protected void initListeners() {
        // Returning false lets the default editor-action handling continue after the reset request
        // is made.
        getBinding().tvPassword.setOnEditorActionListener((v, actionId, event) -> {
            onClickLoginButton(null);
            return false;
        });
        // Re-validates the number on every change.
        viewModel.username.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                viewModel.validateUserName();
            }
        });
        // Re-validates the verification code on every change.
        viewModel.verifyCode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                viewModel.validateVerifyCode();
            }
        });
        // Re-validates the new password on every change.
        viewModel.password.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                viewModel.validatePassword();
            }
        });
    }

    @Override
    protected void initData() {
        // Exposes the activity to the layout for its click bindings.
        getBinding().setActivity(this);
        viewModel = getViewModel(ForgotByPhoneViewModel.class);
        getBinding().setViewModel(viewModel);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // When a number is already present, focus goes to the password field.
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
        // Unlike the e-mail screen, the number is not lower-cased; null becomes "". The success
        // branch closes the loading dialog and starts the countdown, and the failure branch shows
        // the throwable's message.
        addDisposable(viewModel.userModule.sendVerifyCode(Objects.toString(viewModel.username.get(), ""))
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe(result -> {
                    dialogHelper.dismissLoadingDialog();
                    countDownTimer();
                }, throwable -> dialogHelper.showPromptDialog(throwable.getMessage())));
    }

    private void countDownTimer() {
        // Counts down over 60 ticks one second apart: emissions 0..59 map to labels "60s" down to
        // "1s". The button is disabled on each tick, re-enabled with the send-code text on
        // completion, and errors are ignored.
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
        // Once the user confirms the success message, the login screen is started before this
        // activity finishes.
        dialogHelper.showConfirmDialog(getString(R.string.forgot_success_hint))
                .setDialogFragmentListener(new BaseDialogFragment.DialogFragmentListener() {
                    @Override
                    public void onDialogConfirm(DialogInterface dialog) {
                        Intent intent = new Intent(ForgotByPhoneActivity.this, LoginActivity.class);
                        startActivity(intent);
                        showSuccess();
                    }
                });
    }

    @Override
    protected void errorCallback(int callbackType, Object object) {
        super.errorCallback(callbackType, object);
        // Expects a String payload; any other type fails the cast.
        dialogHelper.showPromptDialog((String) object);
    }

    private void showStart() {
        // Shows the shared loading dialog with the login string as its text.
        dialogHelper.showLoadingDialog(getString(R.string.login_loginning));
    }

    private void showSuccess() {
        supportFinishAfterTransition();
    }
}
