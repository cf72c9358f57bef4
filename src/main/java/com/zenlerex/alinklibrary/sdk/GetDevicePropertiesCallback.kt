package com.zenlerex.alinklibrary.sdk

import com.alibaba.fastjson.JSON
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback
import com.zenlerex.alinklibrary.model.ADeviceProperties
import com.zenlerex.baselibrary.rxbus.RxBus
import com.zenlerex.baselibrary.utils.LogUtil

// 设备操作回调
class GetDevicePropertiesCallback(private val iotId: String) : IPanelCallback {

    /**
     * On success p1 must be a JSON string; its data field is posted on RxBus, tagged with iotId.
     */
    override fun onComplete(p0: Boolean, p1: Any?) {
        LogUtil.d("getDeviceProperties(), request complete")
        if (p0) {
            val dev: ADeviceProperties = ADeviceProperties(JSON.parseObject(p1 as String)
                .get("data"), iotId = iotId)
            RxBus.getDefault().post(dev)
        } else {
            // Failure is only logged, and nothing is posted.
            LogUtil.e("getProperties error")
        }
    }

}
