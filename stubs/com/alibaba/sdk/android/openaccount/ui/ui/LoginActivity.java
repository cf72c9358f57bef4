/*
 * Stand-in for the OpenAccount sign-in screen: checks the account and password with the in-memory IoTCloud, refuses
 * a wrong one with a message, and on success opens the session, tells the login listeners and the caller's
 * LoginCallback, and closes. Views the app's subclass uses: loginIdEdit, registerTV, resetPasswordTV,
 * loginWithSmsCodeTV, oauthWidget, and findViewById(name) for views of its own layout.
 */
package com.alibaba.sdk.android.openaccount.ui.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.sdk.android.openaccount.OpenAccountSDK;
import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.session.SessionManagerService;
import com.alibaba.sdk.android.openaccount.ui.widget.InputBox;
import com.aliyun.iot.aep.sdk.cloud.IoTCloud;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;

public class LoginActivity extends AccountFormActivity {
    /** The callback of the showLogin that opened this screen. */
    public static LoginCallback pendingCallback;

    protected InputBox loginIdEdit;
    protected TextView registerTV, resetPasswordTV, loginWithSmsCodeTV;
    protected View oauthWidget;
    private boolean loggedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginIdEdit = accountEdit;
        registerTV = link(text("Sign up", "注册"), RegisterActivity.class);
        resetPasswordTV = link(text("Forgot password", "忘记密码"), ResetPasswordActivity.class);
        loginWithSmsCodeTV = link(text("Log in with an SMS code", "短信验证码登录"), null);
        oauthWidget = link(text("Other accounts", "其他账号登录"), null);
    }

    private TextView link(String label, final Class<?> target) {
        TextView tv = new TextView(this);
        tv.setText(label);
        tv.setPadding(0, 24, 0, 24);
        if (target != null) tv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, target));
            }
        });
        root.addView(tv);
        return tv;
    }

    /** A view of this screen looked up by its resource name. */
    public View findViewById(String name) {
        return findViewById(getResources().getIdentifier(name, "id", getPackageName()));
    }

    @Override
    protected String getFormTitle() {
        return text("Log in", "登录");
    }

    @Override
    protected String getAccountHint() {
        return text("Phone number or email", "手机号或邮箱");
    }

    @Override
    protected String getSubmitText() {
        return text("Log in", "登录");
    }

    @Override
    protected void onSubmit(String account, String password) throws IoTCloud.CloudException {
        IoTCloud.get().login(account, password);
        loggedIn = true;
        LoginCallback callback = pendingCallback;
        pendingCallback = null;
        LoginBusiness.notifyLoginStatusChange();
        if (callback != null) {
            callback.onSuccess(OpenAccountSDK.getService(SessionManagerService.class).getSession());
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoginCallback callback = pendingCallback;
        if (!loggedIn && isFinishing() && callback != null) {
            pendingCallback = null;
            callback.onFailure(10003, text("Login canceled", "已取消登录"));
        }
    }
}
