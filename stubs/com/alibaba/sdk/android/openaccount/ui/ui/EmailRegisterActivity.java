/* Stand-in for the OpenAccount e-mail sign-up screen: creates the account in the in-memory IoTCloud. */
package com.alibaba.sdk.android.openaccount.ui.ui;

import android.widget.Toast;

import com.alibaba.sdk.android.openaccount.ui.callback.EmailRegisterCallback;
import com.aliyun.iot.aep.sdk.cloud.IoTCloud;

public class EmailRegisterActivity extends AccountFormActivity {
    @Override
    protected String getFormTitle() {
        return text("Sign up with an email", "邮箱注册");
    }

    @Override
    protected String getAccountHint() {
        return text("Email", "邮箱");
    }

    @Override
    protected String getSubmitText() {
        return text("Sign up", "注册");
    }

    /** Told of a finished sign-up; the default one confirms it and closes the screen. */
    protected EmailRegisterCallback getEmailRegisterCallback() {
        return new EmailRegisterCallback() {
            public void onEmailRegistered(String email) {
                Toast.makeText(EmailRegisterActivity.this, text("Signed up, please log in", "注册成功，请登录"),
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        };
    }

    @Override
    protected void onSubmit(String account, String password) throws IoTCloud.CloudException {
        checkEmail(account);
        IoTCloud.get().register(account, password);
        getEmailRegisterCallback().onEmailRegistered(account);
    }
}
