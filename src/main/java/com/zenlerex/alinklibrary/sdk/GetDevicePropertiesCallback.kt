package com.zenlerex.alinklibrary.sdk

import com.alibaba.fastjson.JSON
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback
import com.zenlerex.alinklibrary.model.ADeviceProperties
import com.zenlerex.baselibrary.rxbus.RxBus
import com.zenlerex.baselibrary.utils.LogUtil

// 设备操作回调
class GetDevicePropertiesCallback(private val iotId: String) : IPanelCallback {

    /**
     * On success result must be a JSON string; its data field is posted on RxBus, tagged with
     * iotId.
     */
    override fun onComplete(success: Boolean, result: Any?) {
        LogUtil.d("getDeviceProperties(), request complete")
        if (success) {
            val dev: ADeviceProperties = ADeviceProperties(JSON.parseObject(result as String)
                .get("data"), iotId = iotId)
            RxBus.getDefault().post(dev)
        } else {
            // Failure is only logged, and nothing is posted.
            LogUtil.e("getProperties error")
        }
    }

}
