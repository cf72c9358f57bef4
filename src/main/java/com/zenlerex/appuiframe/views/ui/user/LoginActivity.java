/*
 * Drives the login screen. It binds a LoginViewModel to the layout, re-validates the username and
 * password as they change, and calls login on submit behind a loading dialog. A success result
 * opens the main screen and finishes this one, and an error result is shown in a prompt. The
 * register and forgot-password links both open the same bottom sheet, which is created once and
 * relabelled on each click to route to the phone or e-mail variant of the chosen flow. The back
 * key sends the task to the background instead of leaving this screen.
 */
package com.zenlerex.appuiframe.views.ui.user;

import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.databinding.ActivityLoginBinding;
import com.zenlerex.appuiframe.frame.base.BaseActivity;
import com.zenlerex.appuiframe.views.dialog.DialogHelper;
import com.zenlerex.appuiframe.views.ui.MainActivity;
import com.zenlerex.appuiframe.views.viewmodel.user.LoginViewModel;
import com.zenlerex.alinklibrary.BottomDialog.BottomDialog;
import com.zenlerex.baselibrary.utils.LogUtil;
import com.jakewharton.rxbinding2.view.RxView;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    /**
     * Assigned in initData; initListeners and onResume dereference it, so initData must have run
     * first.
     */
    private LoginViewModel loginViewModel;
    private DialogHelper dialogHelper;
    /**
     * One lazily created bottom sheet shared by the register and forgot-password links; each link
     * replaces its view listener before use.
     */
    private BottomDialog accountDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // No back control is shown, since this screen is left through login or sent to the
        // background by the back key.
        goneBack();
        setTitle(getString(R.string.app_name));
        dialogHelper = new DialogHelper(this);
    }

    @Override
    protected void initListeners() {
        // The password field's editor action submits the login; returning false keeps the default
        // handling.
        getBinding().loginPasswordTextview.setOnEditorActionListener((v, actionId, event) -> {
            onClickLoginButton(null);
            return false;
        });
        RxView.clicks(getBinding().loginRegisterTextview)
                .subscribe(o -> {
                    //注册选择
                    if (accountDialog == null) {
                        // Built only on the first click of either link; later clicks reuse this
                        // instance, dimmed at 0.4 and closable by tapping outside.
                        accountDialog = BottomDialog.create(getSupportFragmentManager())
                                .setLayoutRes(R.layout.dialog_account_type_choose)
                                .setDimAmount(0.4f)            // Dialog window dim amount
                                .setCancelOutside(true)     // click the external area whether is closed
                                .setTag("lightDialog");     // setting the DialogFragment tag
                    }
                    accountDialog.show();
                    // The sheet is shared with the forgot-password link, so the listener is reset
                    // on every click. This relabels the two rows for registration and points them
                    // at the phone and e-mail register screens.
                    accountDialog.setViewListener(dialogView -> {
                        TextView tvType1 = dialogView.findViewById(R.id.type1);
                        TextView tvType2 = dialogView.findViewById(R.id.type2);
                        TextView tvCancel = dialogView.findViewById(R.id.cancel_button);

                        tvType1.setText(getString(R.string.register_method_phone));
                        tvType2.setText(getString(R.string.register_method_email));

                        LinearLayout llPhone = dialogView.findViewById(R.id.ll_phone);
                        LinearLayout llEmail = dialogView.findViewById(R.id.ll_email);
                        LinearLayout cancel = dialogView.findViewById(R.id.cancel_action);

                        // Each row dismisses the sheet before starting its screen, so returning
                        // here shows the login form, not the sheet.
                        llPhone.setOnClickListener(v -> {
                            accountDialog.dismiss();
                            startActivity(new Intent(LoginActivity.this, RegisterByPhoneActivity.class));
                        });
                        llEmail.setOnClickListener(v -> {
                            accountDialog.dismiss();
                            startActivity(new Intent(LoginActivity.this, RegisterByEmailActivity.class));
                        });
                        cancel.setOnClickListener(v -> accountDialog.dismiss());
                    });
                });
        RxView.clicks(getBinding().loginForgotPasswordTextview)
                .subscribe(o -> {
                    //找回密码方式选择
                    if (accountDialog == null) {
                        // Same lazy creation as the register branch; whichever link is clicked
                        // first builds the sheet.
                        accountDialog = BottomDialog.create(getSupportFragmentManager())
                                .setLayoutRes(R.layout.dialog_account_type_choose)
                                .setDimAmount(0.4f)            // Dialog window dim amount
                                .setCancelOutside(true)     // click the external area whether is closed
                                .setTag("lightDialog");     // setting the DialogFragment tag
                    }
                    accountDialog.show();
                    // Replaces the register wiring with password-recovery labels and routes the
                    // rows to the phone and e-mail reset screens.
                    accountDialog.setViewListener(dialogView -> {
                        TextView tvType1 = dialogView.findViewById(R.id.type1);
                        TextView tvType2 = dialogView.findViewById(R.id.type2);
                        tvType1.setText(getString(R.string.find_pwd_method_phone));
                        tvType2.setText(getString(R.string.find_pwd_method_email));
                        LinearLayout llPhone = dialogView.findViewById(R.id.ll_phone);
                        LinearLayout llEmail = dialogView.findViewById(R.id.ll_email);
                        LinearLayout cancel = dialogView.findViewById(R.id.cancel_action);
                        llPhone.setOnClickListener(v -> {
                            accountDialog.dismiss();
                            startActivity(new Intent(LoginActivity.this, ForgotByPhoneActivity.class));
                        });
                        llEmail.setOnClickListener(v -> {
                            accountDialog.dismiss();
                            startActivity(new Intent(LoginActivity.this, ForgotByEmailActivity.class));
                        });
                        cancel.setOnClickListener(v -> accountDialog.dismiss());
                    });
                });

        // Each change re-runs the matching validation in the view model.
        loginViewModel.username.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                loginViewModel.validateUserName();
            }
        });
        loginViewModel.password.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                loginViewModel.validatePassword();
            }
        });
    }

    @Override
    protected void initData() {
        getBinding().setActivity(this);
        loginViewModel = getViewModel(LoginViewModel.class);
        getBinding().setViewModel(loginViewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If a username is already filled in, focus goes to the password field.
        if (!TextUtils.isEmpty(loginViewModel.username.get())) {
            getBinding().loginPasswordTextview.requestFocus();
        }
    }

    public void onClickLoginButton(View v) {
        showLoginStart();
        loginViewModel.login();
    }


    @Override
    protected void dataCallback(int callbackType, Object object) {
        super.dataCallback(callbackType, object);
        // Starts the main screen before finishing, then logs the result payload.
        startActivity(new Intent(this, MainActivity.class));
        showLoginSuccess();
        LogUtil.d("Login Clound Code: %s", object);
    }

    @Override
    protected void errorCallback(int callbackType, Object object) {
        super.errorCallback(callbackType, object);
        // The payload is cast to String, so errors must arrive as String messages.
        dialogHelper.showPromptDialog((String) object);
    }

    private void showLoginStart() {
        dialogHelper.showLoadingDialog(getString(R.string.login_loginning));
    }

    private void showLoginSuccess() {
        supportFinishAfterTransition();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and the whole task is moved to the background; other keys fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
