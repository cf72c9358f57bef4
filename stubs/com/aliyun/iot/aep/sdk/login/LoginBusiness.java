/*
 * Stand-in for the Aliyun IoT login business: the session is the in-memory IoTCloud's; login opens the
 * OpenAccount sign-in screen. Sign-in and sign-out changes are told to the adapter's listeners on the main looper.
 */
package com.aliyun.iot.aep.sdk.login;

import android.app.Application;

import com.alibaba.sdk.android.openaccount.OpenAccountSDK;
import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;
import com.alibaba.sdk.android.openaccount.ui.OpenAccountUIService;
import com.alibaba.sdk.android.openaccount.ui.ui.LoginActivity;
import com.aliyun.iot.aep.sdk.cloud.IoTCloud;
import com.aliyun.iot.aep.sdk.login.data.UserInfo;
import com.aliyun.iot.aep.sdk.login.oa.OALoginAdapter;

public class LoginBusiness {
    private static OALoginAdapter adapter;
    public static Application application;
    public static String env;

    public static void init(Application app, OALoginAdapter loginAdapter, String environment) {
        application = app;
        adapter = loginAdapter;
        env = environment;
    }

    public static synchronized OALoginAdapter getLoginAdapter() {
        if (adapter == null) adapter = new OALoginAdapter(application);
        return adapter;
    }

    public static boolean isLogin() {
        return IoTCloud.get().session() != null;
    }

    public static String getSessionId() {
        return IoTCloud.get().sessionId();
    }

    public static UserInfo getUserInfo() {
        IoTCloud.Account a = IoTCloud.get().session();
        if (a == null) return null;
        UserInfo u = new UserInfo();
        u.userId = a.identityId;
        u.userNick = a.nickName;
        u.userPhone = a.phone;
        u.userEmail = a.email;
        return u;
    }

    /** Tells the login listeners that the signed-in state changed (called by the sign-in screen too). */
    public static void notifyLoginStatusChange() {
        IoTCloud.post(new Runnable() {
            public void run() {
                getLoginAdapter().notifyLoginStatusChange();
            }
        });
    }

    public static void login(final ILoginCallback callback) {
        if (isLogin()) {
            IoTCloud.post(new Runnable() {
                public void run() {
                    callback.onLoginSuccess();
                }
            });
            return;
        }
        OpenAccountUIService ui = OpenAccountSDK.getService(OpenAccountUIService.class);
        ui.showLogin(application, LoginActivity.class, new LoginCallback() {
            public void onSuccess(OpenAccountSession session) {
                callback.onLoginSuccess();
            }

            public void onFailure(int code, String message) {
                callback.onLoginFailed(code, message);
            }
        });
    }

    public static void logout(final ILogoutCallback callback) {
        if (IoTCloud.get().logout()) notifyLoginStatusChange();
        if (callback != null) IoTCloud.post(new Runnable() {
            public void run() {
                callback.onLogoutSuccess();
            }
        });
    }

    /**
     * The force flag is ignored and nothing is renewed here: the callback only reports whether a
     * session is held right now, failing with IoTCloud.AUTH when none is. The Aliyun SDK instead
     * refreshes the session with its server.
     */
    public static void refreshSession(boolean force, final IRefreshSessionCallback callback) {
        final boolean in = isLogin();
        if (callback != null) IoTCloud.post(new Runnable() {
            public void run() {
                if (in) callback.onRefreshSuccess();
                else callback.onRefreshFailed(IoTCloud.AUTH, "not logged in");
            }
        });
    }
}
