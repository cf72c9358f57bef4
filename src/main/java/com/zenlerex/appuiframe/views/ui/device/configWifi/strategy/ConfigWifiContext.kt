/*
 * Forwards pairing calls to the strategy it holds; call setHomeId and setWifiSSidAndPassword
 * before startConfig so the strategy's values are set when a bind happens.
 */
package com.zenlerex.appuiframe.views.ui.device.configWifi.strategy

import com.zenlerex.alinklibrary.model.ALinkProduct

/**
 *
 *
 * @describe : 配网的接口.
 */
class ConfigWifiContext (var configStrategy: ConfigStrategy){

    fun startConfig(product: ALinkProduct) {
        configStrategy.startConfig(product)
    }

    fun setHomeId(homeId:String) {
        configStrategy.setHomeId(homeId)
    }

    fun setWifiSSidAndPassword(wifi: String, pwd: String) {
        configStrategy.setWifiSSidAndPassword(wifi, pwd)
    }
}
