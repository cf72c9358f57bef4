/* Stand-in for the Aliyun bind-token query. */
package com.aliyun.alink.business.devicecenter.api.discovery;

public class GetTokenParams {
    public String productKey, deviceName;
    public int timeout, interval;
}
