/* Stand-in for the Aliyun provisioning link types. */
package com.aliyun.alink.business.devicecenter.api.add;

public enum LinkType {
    ALI_SOFT_AP
}
