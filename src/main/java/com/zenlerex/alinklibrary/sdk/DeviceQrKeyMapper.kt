/*
 * Extracts the qrKey string from the response data, which must be a JSONObject containing that
 * key.
 */
package com.zenlerex.alinklibrary.sdk

import com.zenlerex.alinklibrary.model.ALinkResponseModel

import io.reactivex.functions.Function

import org.json.JSONObject

object DeviceQrKeyMapper : Function<ALinkResponseModel, String> {
    override fun apply(t: ALinkResponseModel): String {
        val data = t.data as JSONObject
        return data.get("qrKey") as String
    }
}
