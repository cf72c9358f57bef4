/* Stand-in for the Aliyun IoT API client's auth provider hook: names the identity requests are made for. */
package com.aliyun.iot.aep.sdk.apiclient.hook;

public interface IoTAuthProvider {
    String getIdentity();
}
