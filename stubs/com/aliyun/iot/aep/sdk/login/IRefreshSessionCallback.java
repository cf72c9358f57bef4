/* Stand-in for the Aliyun IoT login SDK's IRefreshSessionCallback. */
package com.aliyun.iot.aep.sdk.login;

public interface IRefreshSessionCallback {
    void onRefreshSuccess();
    void onRefreshFailed(int code, String message);
}
