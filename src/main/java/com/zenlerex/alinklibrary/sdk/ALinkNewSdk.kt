/*
 * Configures and starts the IoTSmart SDK for an ALinkSdk subclass. initSdk builds an InitConfig
 * from appArea's region and Config.productEvn, attaches a default push config and sets the product
 * scope. For the OTHER area it also remembers a default country when none is stored. Only after
 * these steps does it call IoTSmart.init, then it sets the language from the device locale and
 * creates the api, device, channel, user and identify helpers; the device helper shares the api
 * helper.
 */
package com.zenlerex.alinklibrary.sdk

import android.app.Application
import com.aliyun.iot.aep.sdk.IoTSmart
import com.aliyun.iot.aep.sdk.framework.AApplication
import com.zenlerex.alinklibrary.Aenum.ALinkArea
import com.zenlerex.alinklibrary.config.Config
import com.zenlerex.baselibrary.utils.LogUtil
import java.util.Locale

class ALinkNewSdk(ctx: AApplication) : ALinkSdk(ctx) {
    private val TAG = "ALinkNewSdk"

    init {
        LogUtil.d("${TAG}进入统一化 sdk 初始化");
    }


    override fun pushManagerInit(app: AApplication) {

    }

    override fun initSdk() {

        var locale = context.resources.configuration.locale
        // A locale equal to en-RU is swapped for en-US, so lang becomes "en-US" instead of
        // "en-RU".
        if (locale == Locale("en", "RU")) {
            locale = Locale.US
        }
        // Joins language and country, e.g. zh and CN give "zh-CN"; a locale with no country yields
        // a trailing dash such as "en-".
        var lang = locale.language + "-" + locale.country
        var initConfig = IoTSmart.InitConfig()
            .setRegionType(appArea.region)
            .setProductEnv(Config.productEvn.evn)
            .setDebug(true)
        pushConfiguration(initConfig)

        //设置 product scope
        IoTSmart.setProductScope("product_scope_all")

        // Only the OTHER area seeds a default country, and only when IoTSmart has none stored; the
        // set callback just logs whether it worked.
        if (appArea == ALinkArea.OTHER) {
            val country = IoTSmart.getCountry()

            //如果没有记住任何国家
            if (null == country) {
                //如果需要默认中国大陆，需要构造一个country对象

                val defaultCountry = IoTSmart.Country()
                defaultCountry.areaName = "中国大陆"
                defaultCountry.code = "86"
                defaultCountry.pinyin = "ZhongGuoDaLu"
                defaultCountry.isoCode = "CHN"
                defaultCountry.domainAbbreviation = "CN"
                //记住当前选中国家
                IoTSmart.setCountry(defaultCountry, object : IoTSmart.ICountrySetCallBack {
                    override fun onCountrySet(success: Boolean) {
                        LogUtil.d("onCountrySet: $success")
                    }
                })
            }
        }

        // Runs after the push config, product scope and country are in place; setLanguage and the
        // helpers come after init.
        IoTSmart.init(context, initConfig)


        //切换语言
        IoTSmart.setLanguage(lang)

        aLinkapiSdk = AliApiSdk()
        aLinkDevice = ALinkDevice(context, aLinkapiSdk)
        aLinkchannelSdk = AliConnectChannelSdk(context)
        // The cast throws if context is not an Application.
        aLinkUser = ALinkUser(context as Application)
        aLinkidentifySdk = AliIdentifySdk(context)

    }

    private fun pushConfiguration(initConfig: IoTSmart.InitConfig) {
        val pushConfig = IoTSmart.PushConfig()
        initConfig.setPushConfig(pushConfig)
    }

    override fun boneMobileSdkInit() {

    }

    companion object {
        fun recoreLocalCountrySelect(country: IoTSmart.Country) {
        }
    }


}
