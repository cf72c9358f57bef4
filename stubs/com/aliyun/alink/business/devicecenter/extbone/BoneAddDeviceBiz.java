/* Stand-in for the Aliyun Bone plugin BoneAddDeviceBiz: only registered by class with BonePluginRegistry. */
package com.aliyun.alink.business.devicecenter.extbone;

public class BoneAddDeviceBiz {
}
