/* Stand-in for the Aliyun IoT credential: the IoT token issued to the signed-in identity. */
package com.aliyun.iot.aep.sdk.credential.data;

public class IoTCredentialData {
    public String iotToken;
    public String identity;
}
