/*
 * Panel callback for a property write that only logs: on success it logs the map it was built with
 * as JSON, on failure an error line; result is ignored.
 */
package com.zenlerex.alinklibrary.sdk

import com.alibaba.fastjson.JSON
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback
import com.zenlerex.baselibrary.utils.LogUtil
import java.util.HashMap

class SetDevicePropertiesCallback(private val data: HashMap<*, *>) : IPanelCallback {

    override fun onComplete(success: Boolean, result: Any?) {
        if (success) {
            LogUtil.d("setProps() success data: "+JSON.toJSONString(data))
        } else {
            LogUtil.e("setProps() fail")
        }
    }

}
