/*
 * Returns the first iotIdList entry from the response's data, which must be a JSONObject.
 */
package com.zenlerex.alinklibrary.sdk

import com.zenlerex.alinklibrary.model.ALinkResponseModel

import io.reactivex.functions.Function

import org.json.JSONArray
import org.json.JSONObject

object BindDeviceByQrKeyMapper : Function<ALinkResponseModel, String>  {
    override fun apply(t: ALinkResponseModel): String {
        val data = t.data as JSONObject
        val iotIdList = data.get("iotIdList") as JSONArray
        // An empty iotIdList makes get(0) throw.
        return iotIdList.get(0) as String
    }
}
