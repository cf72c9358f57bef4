/* Stand-in for the OpenAccount phone sign-up screen: creates the account in the in-memory IoTCloud (no SMS here). */
package com.alibaba.sdk.android.openaccount.ui.ui;

import android.widget.Toast;

import com.alibaba.sdk.android.openaccount.ui.OpenAccountUIConfigs;
import com.aliyun.iot.aep.sdk.cloud.IoTCloud;

public class RegisterActivity extends AccountFormActivity {
    @Override
    protected String getFormTitle() {
        return text("Sign up with a phone number", "手机号注册");
    }

    @Override
    protected String getAccountHint() {
        return text("Phone number", "手机号");
    }

    @Override
    protected String getSubmitText() {
        return text("Sign up", "注册");
    }

    @Override
    protected void onSubmit(String account, String password) throws IoTCloud.CloudException {
        checkPhone(account, OpenAccountUIConfigs.MobileRegisterFlow.supportForeignMobileNumbers);
        IoTCloud.get().register(account, password);
        Toast.makeText(this, text("Signed up, please log in", "注册成功，请登录"), Toast.LENGTH_SHORT).show();
        finish();
    }
}
