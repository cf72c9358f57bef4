/* Stand-in for the Aliyun IoT login SDK's ILoginStatusChangeListener. */
package com.aliyun.iot.aep.sdk.login;

public interface ILoginStatusChangeListener {
    void onLoginStatusChange();
}
