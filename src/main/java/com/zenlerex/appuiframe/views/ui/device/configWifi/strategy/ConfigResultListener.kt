/*
 * Callbacks a pairing strategy uses to report the final bind outcome.
 */
package com.zenlerex.appuiframe.views.ui.device.configWifi.strategy

interface ConfigResultListener {

    /**
     * 配网失败.
     * */
    fun configFailed()

    /**
     *  配网成功.
     * */
    fun configSuccess()
}
