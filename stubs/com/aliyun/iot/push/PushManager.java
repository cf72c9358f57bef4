/* Stand-in for the Aliyun IoT push service: binds the signed-in account to this phone's push registration. */
package com.aliyun.iot.push;

import android.app.Application;

import com.aliyun.iot.aep.sdk.cloud.IoTCloud;

public class PushManager {
    private static final PushManager instance = new PushManager();
    public String authCode;
    /** The identity pushes are delivered for, or null. */
    public String boundIdentityId;

    public static PushManager getInstance() {
        return instance;
    }

    public void init(Application app, String authCode) {
        this.authCode = authCode;
    }

    public void bindUser() {
        IoTCloud.Account a = IoTCloud.get().session();
        boundIdentityId = a == null ? null : a.identityId;
    }

    public void unbindUser() {
        boundIdentityId = null;
    }
}
