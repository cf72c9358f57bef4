/* Stand-in for the Aliyun IoT login adapter: keeps the listeners told of sign-in and sign-out. */
package com.aliyun.iot.aep.sdk.login;

public interface ILoginAdapter {
    void registerLoginListener(ILoginStatusChangeListener listener);

    void unRegisterLoginListener(ILoginStatusChangeListener listener);
}
