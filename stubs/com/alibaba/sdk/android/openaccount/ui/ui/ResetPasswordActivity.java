/* Stand-in for the OpenAccount phone password-reset screen: sets a new password in the in-memory IoTCloud. */
package com.alibaba.sdk.android.openaccount.ui.ui;

import android.widget.Toast;

import com.alibaba.sdk.android.openaccount.ui.OpenAccountUIConfigs;
import com.aliyun.iot.aep.sdk.cloud.IoTCloud;

public class ResetPasswordActivity extends AccountFormActivity {
    @Override
    protected String getFormTitle() {
        return text("Reset the password", "重置密码");
    }

    @Override
    protected String getAccountHint() {
        return text("Phone number", "手机号");
    }

    @Override
    protected String getSubmitText() {
        return text("Set the new password", "设置新密码");
    }

    /**
     * This stub sets the new password at once with no SMS code check, unlike the real flow, which
     * first verifies the phone with a code.
     */
    @Override
    protected void onSubmit(String account, String password) throws IoTCloud.CloudException {
        checkPhone(account, OpenAccountUIConfigs.MobileResetPasswordLoginFlow.supportForeignMobileNumbers);
        IoTCloud.get().resetPassword(account, password);
        Toast.makeText(this, text("Password changed", "密码已修改"), Toast.LENGTH_SHORT).show();
        finish();
    }
}
