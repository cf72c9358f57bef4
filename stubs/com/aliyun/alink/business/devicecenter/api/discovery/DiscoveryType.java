/* Stand-in for the Aliyun local discovery kinds. */
package com.aliyun.alink.business.devicecenter.api.discovery;

public enum DiscoveryType {
    LOCAL_ONLINE_DEVICE
}
