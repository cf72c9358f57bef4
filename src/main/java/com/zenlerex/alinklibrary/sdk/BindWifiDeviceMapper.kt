/*
 * Reads the iotId string from the response's data, which must be a JSONObject holding that key;
 * otherwise apply throws.
 */
package com.zenlerex.alinklibrary.sdk

import com.zenlerex.alinklibrary.model.ALinkResponseModel

import io.reactivex.functions.Function

import org.json.JSONObject

object BindWifiDeviceMapper : Function<ALinkResponseModel, String> {
    override fun apply(t: ALinkResponseModel): String {
        val data = t.data as JSONObject
        return data.get("iotId") as String
    }
}
