/*
 * Keeps the SDK helpers in static companion fields shared by the whole app and fills them in a
 * fixed order when a subclass is constructed. The constructor stores the context, key and area,
 * then calls the subclass hooks to create the helpers and set up the bridge and push. Last, it
 * connects the channel and starts the product manager. Reading a companion field before any
 * subclass has been built throws UninitializedPropertyAccessException.
 */
package com.zenlerex.alinklibrary.sdk

import android.content.Context
import android.os.Bundle
import com.aliyun.iot.aep.component.router.Router
import com.aliyun.iot.aep.sdk.framework.AApplication
import com.zenlerex.alinklibrary.Aenum.ALinkArea
import com.zenlerex.alinklibrary.Aenum.AlinkRouterTypeEnum
import com.zenlerex.alinklibrary.callback.ALinkListener
import com.zenlerex.alinklibrary.config.Config
import com.zenlerex.alinklibrary.manager.ALinkProductManager

/**
 * @Description: Alink sdk 封装基类
 */
abstract class ALinkSdk(ctx: AApplication) : ALinkListener {

    companion object {
        lateinit var aLinkDevice: ALinkDevice
        lateinit var aLinkUser: ALinkUser
        lateinit var aLinkapiSdk: AliApiSdk
        lateinit var aLinkchannelSdk: AliConnectChannelSdk
        lateinit var aLinkidentifySdk: AliIdentifySdk
        lateinit var appKey: String
        lateinit var context: AApplication
        lateinit var appArea: ALinkArea


        /**
         * 组件化路由
         */
        fun goRouter(
            context: Context,
            type: AlinkRouterTypeEnum,
            bundle: Bundle? = null,
            code: String = ""
        ) {
            // Route types without a branch fall to the empty else and open nothing.
            when (type) {
                AlinkRouterTypeEnum.FEED_BACK -> {
                    if (bundle == null) {
                        // Feedback needs a bundle, and without one an IllegalArgumentException is
                        // thrown before any routing happens.
                        throw IllegalArgumentException("can't start feedback without bundle")
                    }
                    Router.getInstance().toUrl(context, AlinkRouterTypeEnum.FEED_BACK.url, bundle)
                }
                AlinkRouterTypeEnum.DEVICE_NOTICE -> {
                    Router.getInstance().toUrl(context, AlinkRouterTypeEnum.DEVICE_NOTICE.url)
                }
                AlinkRouterTypeEnum.DEVICE_VIEW -> {
                    if (bundle == null) {
                        throw IllegalArgumentException("can't start feedback without bundle")
                    }
                    // The code is appended to the base URL, so with the default empty code the
                    // plain view URL is opened.
                    Router.getInstance().toUrl(context, AlinkRouterTypeEnum.DEVICE_VIEW.url + code, bundle)
                }
                AlinkRouterTypeEnum.DEVICE_SCENE -> {
                    // This local bundle shadows the parameter, so any bundle the caller passes is
                    // ignored for scenes.
                    val bundle = Bundle()
                    bundle.putString("sceneType", "ilop")
                    Router.getInstance().toUrl(context, AlinkRouterTypeEnum.DEVICE_SCENE.url, bundle)
                }

                else -> {}
            }
        }
    }


    init {
        //初始化变量赋值
        context = ctx
        // These are set before the hooks run so that initSdk can read appKey and appArea.
        appKey = Config.appKey
        appArea = Config.area
        //待定 初始化Sdk
        initSdk()
        //初始化Sdk
        boneMobileSdkInit()
        //初始化推送服务
        pushManagerInit(context)
        // This step needs initSdk to have assigned both the channel and identify helpers,
        // otherwise the lateinit access throws.
        aLinkchannelSdk.startConnect(aLinkidentifySdk)
        ALinkProductManager.init(context)
    }

    /**
     * 初始化Sdk
     */
    abstract fun initSdk()

    /**
     * 初始化Sdk
     */
    abstract fun boneMobileSdkInit()


    /**
     * 初始化推送SDK
     */
    abstract fun pushManagerInit(app: AApplication)

    override fun onInitStatusChange() {

    }
}
