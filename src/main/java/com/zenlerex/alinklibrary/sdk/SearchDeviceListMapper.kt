/*
 * Parses the "data" array of a JSONObject response into DeviceFindItems with fastjson and sorts
 * the list in place by enrolleeProductKey.
 */
package com.zenlerex.alinklibrary.sdk

import com.alibaba.fastjson.JSON
import com.zenlerex.alinklibrary.model.ALinkResponseModel
import com.zenlerex.alinklibrary.model.DeviceFindItems
import io.reactivex.functions.Function
import org.json.JSONObject

object SearchDeviceListMapper : Function<ALinkResponseModel, List<DeviceFindItems>> {
    override fun apply(t: ALinkResponseModel): List<DeviceFindItems> {
        var deviceList =  JSON.parseArray((t.data as JSONObject).getJSONArray("data").toString(),
            DeviceFindItems::class.java)
        // Lists of zero or one item are returned as parsed, since there is nothing to order.
        if(deviceList.size>1){
            deviceList.sortBy { it.enrolleeProductKey }
        }
        return deviceList
    }
}
