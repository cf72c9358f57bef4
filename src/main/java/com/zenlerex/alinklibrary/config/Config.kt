package com.zenlerex.alinklibrary.config

import com.zenlerex.alinklibrary.Aenum.ALiProductEnvEnum
import com.zenlerex.alinklibrary.Aenum.ALiSdkInitTypeEnum
import com.zenlerex.alinklibrary.Aenum.ALinkArea

object Config {
    /**阿里云后台的AppKey（AppKey In ALink Background） */
    var appKey = "123456"

    /**阿里云服务所在区域，默认中国大陆（Service area of ALi, default is China）*/
    var area = ALinkArea.CHINA

    /**排除的产品id集合（Excluded product ids）*/
    var unExpanceProductId = ArrayList<String>()

    /**
     * SDK 初始化方式（SDK init type）
     */
    var appSdkType: ALiSdkInitTypeEnum = ALiSdkInitTypeEnum.UnifiedInitalization

    /**
     * 设备所属轨道，默认设备轨道是正式环境。
     * （device track，default device track is formal environment.）
     */
    var productEvn = ALiProductEnvEnum.PRODUCT_ENV_PROD
    var gatewayDevice: String = ""
    var gatewayChildrenDeivce: ArrayList<String> = ArrayList()
    /**
     * Empty by default. While empty, DeviceConnectType falls back to "Route Configuration" on
     * first read. A non-empty value becomes the persisted connect type only if none is stored yet.
     */
    var defaultConfigType: String = ""

}
