/*
 * Parses the "data" array of a JSONObject response into DevDTO objects with fastjson and logs the
 * raw array first. It then sets each device's productImage from ALinkProductManager, looked up by
 * the device's product key.
 */
package com.zenlerex.alinklibrary.sdk

import com.alibaba.fastjson.JSON
import com.aliyun.alink.linksdk.tmp.data.devdetail.DevDTO
import com.zenlerex.alinklibrary.manager.ALinkProductManager
import com.zenlerex.alinklibrary.model.ALinkResponseModel
import com.zenlerex.baselibrary.utils.LogUtil
import io.reactivex.functions.Function
import org.json.JSONObject

object SharedDeviceMapper : Function<ALinkResponseModel, List<DevDTO>> {
    override fun apply(t: ALinkResponseModel): List<DevDTO> {
        LogUtil.d((t.data as JSONObject).getString("data"))
        var deviceList = JSON.parseArray(
            (t.data as JSONObject).getJSONArray("data").toString(),
            DevDTO::class.java
        )
        for (deviceDetail in deviceList) {
            var productKey = deviceDetail.productKey
            // When the product is unknown or has no image, the template stores the text "null",
            // not a null value.
            deviceDetail.productImage = "${ALinkProductManager.getProduct(productKey)?.image}"
        }
        return deviceList
    }
}
