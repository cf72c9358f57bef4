package com.zenlerex.alinklibrary.sdk

import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelEventCallback
import com.zenlerex.baselibrary.rxbus.RxBus
import com.zenlerex.baselibrary.utils.LogUtil
import org.json.JSONObject

class SubAllEventCallback : IPanelEventCallback {
    override fun onNotify(iotId: String?, topic: String?, data: Any?) {
        LogUtil.d("onNofity(),topic = $topic")
        // data must be a JSON object string. Null, non-string or malformed payloads throw before
        // anything is posted.
        var jsonData = JSONObject(data as String)
        RxBus.getDefault().post(jsonData)
    }
}
