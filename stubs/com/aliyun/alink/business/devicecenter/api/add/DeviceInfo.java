/* Stand-in for the Aliyun provisioning device info: what to provision, and what was provisioned. */
package com.aliyun.alink.business.devicecenter.api.add;

public class DeviceInfo {
    public String productKey, deviceName, token, productId, id, linkType;
    public RegionInfo regionInfo;

    @Override
    public String toString() {
        return "DeviceInfo{productKey=" + productKey + ", deviceName=" + deviceName + ", linkType=" + linkType + "}";
    }
}
