/* Stand-in for the Aliyun IoT auth provider that signs API requests with the credential manager's identity. */
package com.aliyun.iot.aep.sdk.credential;

import com.aliyun.iot.aep.sdk.apiclient.hook.IoTAuthProvider;

public class IoTCredentialProviderImpl implements IoTAuthProvider {
    private final IotCredentialManager.IoTCredentialManageImpl manager;

    public IoTCredentialProviderImpl(IotCredentialManager.IoTCredentialManageImpl manager) {
        this.manager = manager;
    }

    @Override
    public String getIdentity() {
        return manager.getIoTIdentity();
    }
}
