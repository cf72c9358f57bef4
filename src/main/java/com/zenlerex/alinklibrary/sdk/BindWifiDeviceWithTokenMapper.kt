/*
 * Yields the response data cast to String; data of another type makes apply throw.
 */
package com.zenlerex.alinklibrary.sdk

import com.zenlerex.alinklibrary.model.ALinkResponseModel

import io.reactivex.functions.Function

object BindWifiDeviceWithTokenMapper : Function<ALinkResponseModel, String> {
    override fun apply(t: ALinkResponseModel): String {
        return t.data as String
    }
}
