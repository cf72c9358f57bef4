/* Stand-in for the OpenAccount SDK entry: its UI and session services, over the in-memory IoTCloud. */
package com.alibaba.sdk.android.openaccount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;
import com.alibaba.sdk.android.openaccount.session.SessionManagerService;
import com.alibaba.sdk.android.openaccount.ui.OpenAccountUIService;
import com.alibaba.sdk.android.openaccount.ui.ui.LoginActivity;
import com.aliyun.iot.aep.sdk.cloud.IoTCloud;

public class OpenAccountSDK {

    private static final OpenAccountUIService ui = new OpenAccountUIService() {
        public void showLogin(Context context, Class<? extends Activity> loginActivity, LoginCallback callback) {
            LoginActivity.pendingCallback = callback;
            Intent intent = new Intent(context, loginActivity);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    };

    private static final SessionManagerService sessions = new SessionManagerService() {
        public OpenAccountSession getSession() {
            IoTCloud.Account a = IoTCloud.get().session();
            return a == null ? null : new OpenAccountSession(a.identityId, a.loginId, IoTCloud.get().sessionId());
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> type) {
        if (type == OpenAccountUIService.class) return (T) ui;
        if (type == SessionManagerService.class) return (T) sessions;
        // Only these two service types are served here; any other type gives null, where the real
        // SDK offers more services through the same call.
        return null;
    }
}
