/* Stand-in for the OpenAccount UI service: opens the sign-in screen. */
package com.alibaba.sdk.android.openaccount.ui;

import android.app.Activity;
import android.content.Context;

import com.alibaba.sdk.android.openaccount.callback.LoginCallback;

public interface OpenAccountUIService {
    void showLogin(Context context, Class<? extends Activity> loginActivity, LoginCallback callback);
}
