/* Stand-in for the Aliyun IoT login SDK's ILoginCallback. */
package com.aliyun.iot.aep.sdk.login;

public interface ILoginCallback {
    void onLoginSuccess();
    void onLoginFailed(int code, String message);
}
