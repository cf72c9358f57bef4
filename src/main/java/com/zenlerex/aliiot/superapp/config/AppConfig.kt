/*
 * Sets the shared Config object's fields for app start-up: app key, region, SDK init mode, gateway
 * device lists and product environment. Enum fields are built from constant names with valueOf,
 * which throws IllegalArgumentException if a name matches no constant.
 */
package com.zenlerex.aliiot.superapp.config

import com.zenlerex.alinklibrary.Aenum.ALiProductEnvEnum
import com.zenlerex.alinklibrary.Aenum.ALiSdkInitTypeEnum
import com.zenlerex.alinklibrary.Aenum.ALinkArea
import com.zenlerex.alinklibrary.config.Config
import com.zenlerex.alinklibrary.config.api.IAppConfig

class AppConfig : IAppConfig {
    override fun initConfig() {
        var appSdkTypeStr = "UnifiedInitalization"
        println("BuildConfig.appSdkType : ${appSdkTypeStr}, enumType: ${ALiSdkInitTypeEnum.valueOf(appSdkTypeStr)}")

        Config.appKey = "YOUR_APP_KEY"

        Config.area = ALinkArea.valueOf("CHINA")
        Config.unExpanceProductId = "nil,nil".split(",") as ArrayList<String>

        // The same string that was printed above is resolved again here, so the log and the stored
        // init mode always agree.
        Config.appSdkType = ALiSdkInitTypeEnum.valueOf(appSdkTypeStr)
        Config.gatewayChildrenDeivce = "nil,nil".split(",") as ArrayList<String>
        Config.gatewayDevice = "nil"
        Config.productEvn = ALiProductEnvEnum.valueOf("PRODUCT_ENV_PROD")
        Config.defaultConfigType=""
    }
}
