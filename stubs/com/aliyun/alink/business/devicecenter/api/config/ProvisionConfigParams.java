/* Stand-in for the Aliyun provisioning settings. */
package com.aliyun.alink.business.devicecenter.api.config;

public class ProvisionConfigParams {
    public boolean enableGlobalCloudToken;
}
