/*
 * Builds the concrete SDK setup. When an instance is constructed, the base class calls the three
 * overrides here. They create the API, device, channel, user and identify helpers in shared
 * companion fields, register the bridge plugins, and set the bridge language from the device
 * locale.
 */
package com.zenlerex.alinklibrary.sdk

import com.aliyun.alink.business.devicecenter.extbone.BoneAddDeviceBiz
import com.aliyun.alink.business.devicecenter.extbone.BoneHotspotHelper
import com.aliyun.alink.business.devicecenter.extbone.BoneLocalDeviceMgr
import com.aliyun.alink.sdk.bone.plugins.config.BoneConfig
import com.aliyun.alink.sdk.jsbridge.BonePluginRegistry
import com.aliyun.iot.aep.sdk.connectchannel.BoneChannel
import com.aliyun.iot.aep.sdk.framework.AApplication
import com.aliyun.iot.push.PushManager
import com.zenlerex.alinklibrary.config.Config
import com.zenlerex.baselibrary.utils.LogUtil

/**
 * The base constructor calls these overrides before this class's own properties are set, so they
 * should only touch companion state.
 */
class ALinkOldSdk(ctx: AApplication) : ALinkSdk(ctx) {
    private val TAG = "ALinkOldSdk"

    init {
        // This runs only after the whole base init has finished, including the channel connection.
        LogUtil.d(TAG + "进入分步式 sdk 初始化")
    }

    override fun initSdk() {
        aLinkapiSdk = AliApiSdk(context, appArea, appKey)
        // The device helper is created after the API helper because it takes that instance.
        aLinkDevice = ALinkDevice(context, aLinkapiSdk)
        aLinkchannelSdk = AliConnectChannelSdk(Config.area, context, appKey)
        aLinkUser = ALinkUser(context, Config.area)
        aLinkidentifySdk = AliIdentifySdk(Config.appKey, context)
    }

    override fun pushManagerInit(app: AApplication) {
        PushManager.getInstance().init(app, "114d")
    }


    override fun boneMobileSdkInit() {
        // 注册插件
        BonePluginRegistry.register("BoneAddDeviceBiz", BoneAddDeviceBiz::class.java)
        BonePluginRegistry.register("BoneLocalDeviceMgr", BoneLocalDeviceMgr::class.java)
        BonePluginRegistry.register("BoneHotspotHelper", BoneHotspotHelper::class.java)
        BonePluginRegistry.register("BoneChannel", BoneChannel::class.java)

        val locale = context.resources.configuration.locale
        // A locale with language "zh" and country "CN" gives "zh-CN".
        val language = locale.language + "-" + locale.country

        println("打印Alink Old sdk语言： $language")
        // 设置多语言
        BoneConfig.set("language", language)
    }


}
