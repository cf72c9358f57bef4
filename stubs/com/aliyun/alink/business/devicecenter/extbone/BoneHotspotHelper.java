/* Stand-in for the Aliyun Bone plugin BoneHotspotHelper: only registered by class with BonePluginRegistry. */
package com.aliyun.alink.business.devicecenter.extbone;

public class BoneHotspotHelper {
}
