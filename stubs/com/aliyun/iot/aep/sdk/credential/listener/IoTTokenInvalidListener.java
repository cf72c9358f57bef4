/* Stand-in for the Aliyun IoT credential listener told when the cloud drops the IoT token. */
package com.aliyun.iot.aep.sdk.credential.listener;

public interface IoTTokenInvalidListener {
    void onIoTTokenInvalid();
}
