/* Stand-in for the Aliyun IoT API client's environment enum. */
package com.aliyun.iot.aep.sdk.apiclient.emuns;

public enum Env {
    RELEASE
}
