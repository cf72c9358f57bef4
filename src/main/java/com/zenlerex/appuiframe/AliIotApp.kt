/*
 * Bootstraps process-wide services when the application starts and exposes the instance through a
 * static accessor. onCreate stores itself in the companion field first, then sets up Rx lifecycle,
 * the debug flag, logging, AbsFrame, skins, the NoSQL store, ApiManager with the cache directory,
 * the ALink configuration and SDK, QbSdk, and finally the locale. Some steps depend on earlier
 * ones: initLanguage reads the NoSQL store, so NoSQL.init has to stay ahead of it.
 */
package com.zenlerex.appuiframe

import android.os.Build
import com.aliyun.alink.linksdk.alcs.coap.AlcsCoAP
import com.aliyun.iot.aep.sdk.framework.AApplication
import com.dhh.rxlifecycle2.RxLifecycle
import com.zenlerex.alinklibrary.Aenum.ALiSdkInitTypeEnum
import com.zenlerex.alinklibrary.config.Config
import com.zenlerex.alinklibrary.manager.ALinkConfigManager
import com.zenlerex.alinklibrary.sdk.ALinkNewSdk
import com.zenlerex.alinklibrary.sdk.ALinkOldSdk
import com.zenlerex.appuiframe.frame.core.AbsFrame
import com.zenlerex.appuiframe.http.ApiManager
import com.zenlerex.baselibrary.database.NoSQL
import com.zenlerex.baselibrary.utils.AndroidUtils
import com.zenlerex.baselibrary.utils.AppUtils
import com.zenlerex.baselibrary.utils.LogUtil
import com.tencent.smtt.sdk.QbSdk
import java.io.File
import java.util.Locale
import skin.support.SkinCompatManager
import skin.support.design.app.SkinMaterialViewInflater

class AliIotApp : AApplication() {
    companion object {
        private var app: AApplication? = null
        /**
         * Throws IllegalStateException when read before onCreate has run, since app stays null
         * until then.
         */
        val application: AApplication
            get() {
                if (app == null) throw IllegalStateException("app context is null")
                return app!!
            }

    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any other initializer so code they trigger can already reach
        // AliIotApp.application.
        app = this
        RxLifecycle.injectRxLifecycle(this)
        //初始化是否是debug模式
        AppUtils.syncIsDebug(this)
        //init log
        LogUtil.init()
        AbsFrame.init(this)
        initSkin()
        NoSQL.init(this, AndroidUtils.getPackageName(this))
        ApiManager.getInstance().init(File(AndroidUtils.getCacheDir(this)))
        ALinkConfigManager.init()
        //初始化AliSDK
        ALiSdkInit()

        //初始化QbSdk
        QbSdk.initX5Environment(this, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
                LogUtil.d("x5 core init finished")
            }

            override fun onViewInitFinished(success: Boolean) {
                LogUtil.d("x5 init status " + if (success) "success" else "fail")
            }
        })

        initLanguage()
        AlcsCoAP.setLogLevelEx(4)
    }

    private fun ALiSdkInit() {
        // Exactly one SDK wrapper is constructed, chosen by Config.appSdkType; the instance is not
        // kept, so any setup it does happens in its constructor.
        when (Config.appSdkType) {
            ALiSdkInitTypeEnum.UnifiedInitalization -> ALinkNewSdk(this)
            ALiSdkInitTypeEnum.SubstepInitalization-> ALinkOldSdk(this)

        }
    }


    override fun onTerminate() {
        super.onTerminate()
    }


    private fun initSkin() {
        SkinCompatManager.withoutActivity(this).addInflater(SkinMaterialViewInflater()).loadSkin()
    }

    private fun initLanguage() {
        // language_type holds a saved index: -1, the default when nothing is saved, keeps the
        // system's first locale; 0 to 3 pick Simplified Chinese, US English, Russian and Spanish.
        // Any other value sets no locale, but the configuration is still reapplied below.
        val language = NoSQL.db().get<Int?>("language_type", -1)
        val configuration = resources.configuration
        when (language) {
            -1 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.setLocale(resources.configuration.locales[0])
            } else {
                configuration.setLocale(resources.configuration.locale)
            }
            0 -> configuration.setLocale(Locale.SIMPLIFIED_CHINESE)
            1 -> configuration.setLocale(Locale.US)
            2 -> configuration.setLocale(Locale("ru", "RU"))
            3 -> configuration.setLocale(Locale("es", "ES"))
        }
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

}
