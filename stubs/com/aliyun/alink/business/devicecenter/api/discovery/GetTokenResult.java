/* Stand-in for the Aliyun bind-token answer. */
package com.aliyun.alink.business.devicecenter.api.discovery;

public class GetTokenResult {
    public String token;
}
