package com.zenlerex.appuiframe.views.ui.device.configWifi.strategy

/**
 * UI callbacks the strategies call as a configuration run progresses.
 */
interface ConfigDialogListener  {

    /**
     * 配网成功 绑定设备后, 显示完成弹框。
     */
    fun showDoneDialog(iotId: String, deviceName: String)

    /**
     * 调转到添加Wifi 地址弹框.
     */
    fun goWifiDialog()

    /**
     *  显示错误信息弹框。
     */
    fun showErrorDialog()
}
