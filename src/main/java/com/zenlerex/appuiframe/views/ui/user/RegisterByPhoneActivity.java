/*
 * Runs the phone registration screen. It binds a RegisterByPhoneViewModel to the layout, reruns a
 * field's validator each time that field's bound value changes, and lets the user request a
 * verification code or submit the form. Requesting a code calls the view model's UserModule
 * directly and, on success, locks the send button behind a 60-second countdown. Submitting shows a
 * loading dialog and calls the view model's register(). dataCallback shows a success confirmation
 * that opens LoginActivity and finishes this screen once confirmed, and errorCallback shows error
 * text in a prompt.
 */
package com.zenlerex.appuiframe.views.ui.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.databinding.ActivityRegisterPhoneBinding;
import com.zenlerex.appuiframe.frame.base.BaseActivity;
import com.zenlerex.appuiframe.frame.base.BaseDialogFragment;
import com.zenlerex.appuiframe.views.dialog.DialogHelper;
import com.zenlerex.appuiframe.views.viewmodel.user.RegisterByPhoneViewModel;
import com.zenlerex.baselibrary.rxjava.RxUtils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class RegisterByPhoneActivity extends BaseActivity<ActivityRegisterPhoneBinding> {
    /**
     * Assigned in initData, and dereferenced by initListeners, onResume and the click handlers, so
     * initData must have run before any of them.
     */
    private RegisterByPhoneViewModel registerByPhoneViewModel;
    /**
     * Created in initViews; shows the loading, prompt and confirmation dialogs for every flow on
     * this screen.
     */
    private DialogHelper dialogHelper;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_register_phone;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        showBack();
        setTitle(getString(R.string.login_register));
        dialogHelper = new DialogHelper(this);
    }

    @Override
    protected void initListeners() {
        // The keyboard action on the password field submits the form as if the button were tapped.
        // Returning false leaves the event unconsumed, so the editor's default action still runs.
        getBinding().loginPasswordTextview.setOnEditorActionListener((TextView view, int id, KeyEvent key) -> {
            onClickLoginButton(null);
            return false;
        });
        // A change to a bound field reruns only that field's validator, which sets or clears the
        // matching error string in the view model.
        registerByPhoneViewModel.username.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                registerByPhoneViewModel.validateUserName();
            }
        });
        registerByPhoneViewModel.verifyCode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                registerByPhoneViewModel.validateVerifyCode();
            }
        });
        registerByPhoneViewModel.password.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                registerByPhoneViewModel.validatePassword();
            }
        });
    }

    @Override
    protected void initData() {
        getBinding().setActivity(this);
        // The binding is given this same instance, so layout expressions, listeners and click
        // handlers all share one view model.
        registerByPhoneViewModel = getViewModel(RegisterByPhoneViewModel.class);
        getBinding().setViewModel(registerByPhoneViewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When a username is already filled in, focus moves to the password field; a null or empty
        // username leaves focus where it is.
        if (!TextUtils.isEmpty(registerByPhoneViewModel.username.get())) {
            getBinding().loginPasswordTextview.requestFocus();
        }
    }

    /**
     * Called from the layout and, with a null view, from the editor action above; the view
     * argument is never read.
     */
    public void onClickLoginButton(View view) {
        showStart();
        registerByPhoneViewModel.register();
    }

    public void onClickVerifyCodeButton(View view) {
        showStart();
        // Objects.toString turns a null username into "". The request runs on an IO thread and its
        // result arrives on the main thread.
        addDisposable(registerByPhoneViewModel.userModule.sendVerifyCode(Objects.toString(registerByPhoneViewModel.username.get(), ""))
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe(result -> {
                    // On success the loading dialog closes and the countdown starts; on failure
                    // the throwable's message goes to a prompt dialog.
                    dialogHelper.dismissLoadingDialog();
                    countDownTimer();
                }, throwable -> dialogHelper.showPromptDialog(throwable.getMessage())));
    }

    private void countDownTimer() {
        // interval emits 0, 1, 2 and so on, one per second, and take(60) stops after 60 values. So
        // 60 - n gives labels from "60s" (after the first second) down to "1s", and then the
        // stream completes.
        addDisposable(io.reactivex.Observable.interval(1, TimeUnit.SECONDS).take(60).map(aLong -> 60 - aLong).map(aLong -> String.valueOf(aLong) + "s")
                .compose(RxUtils.applyIOToMainThreadSchedulers()).subscribe(label -> {
                    // Every tick disables the send button again and shows the seconds left, so it
                    // cannot be pressed during the countdown.
                    getBinding().registerSendVerifyCodeButton.setClickable(false);
                    getBinding().registerSendVerifyCodeButton.setEnabled(false);
                    getBinding().registerSendVerifyCodeButton.setText(label);
                }, throwable -> {
                }, () -> {
                    // Runs on completion, after the "1s" tick: the button is re-enabled and its
                    // label goes back to the send-code text.
                    getBinding().registerSendVerifyCodeButton.setClickable(true);
                    getBinding().registerSendVerifyCodeButton.setEnabled(true);
                    getBinding().registerSendVerifyCodeButton.setText(R.string.dialog_send_code);
                }));
    }

    @Override
    protected void dataCallback(int requestCode, Object data) {
        super.dataCallback(requestCode, data);
        // Confirming this dialog is the only way to open LoginActivity and then finish this screen
        // through showSuccess.
        dialogHelper.showConfirmDialog(getString(R.string.register_success_hint))
                .setDialogFragmentListener(new BaseDialogFragment.DialogFragmentListener() {
                    @Override
                    public void onDialogConfirm(DialogInterface dialog) {
                        Intent intent = new Intent(RegisterByPhoneActivity.this, LoginActivity.class);
                        startActivity(intent);
                        showSuccess();
                    }
                });
    }

    @Override
    protected void errorCallback(int requestCode, Object error) {
        super.errorCallback(requestCode, error);
        // The cast requires error to be a String; any other type throws ClassCastException.
        dialogHelper.showPromptDialog((String) error);
    }

    private void showStart() {
        // The same loading text is used both while a code is sent and while registering.
        dialogHelper.showLoadingDialog(getString(R.string.login_loginning));
    }

    private void showSuccess() {
        // Finishes after any pending shared-element exit transition instead of calling plain
        // finish().
        supportFinishAfterTransition();
    }
}
