/* Stand-in for the Aliyun Bone channel plugin: only registered by class with BonePluginRegistry. */
package com.aliyun.iot.aep.sdk.connectchannel;

public class BoneChannel {
}
