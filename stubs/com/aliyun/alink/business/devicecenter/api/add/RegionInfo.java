/* Stand-in for the Aliyun provisioning region info. */
package com.aliyun.alink.business.devicecenter.api.add;

public class RegionInfo {
    public int shortRegionId;
}
