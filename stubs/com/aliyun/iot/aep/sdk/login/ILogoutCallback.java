/* Stand-in for the Aliyun IoT login SDK's ILogoutCallback. */
package com.aliyun.iot.aep.sdk.login;

public interface ILogoutCallback {
    void onLogoutSuccess();
    void onLogoutFailed(int code, String message);
}
