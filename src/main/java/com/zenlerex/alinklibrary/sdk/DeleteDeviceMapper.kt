/*
 * Ignores the response content and echoes back the iotId passed to the constructor.
 */
package com.zenlerex.alinklibrary.sdk

import com.zenlerex.alinklibrary.model.ALinkResponseModel

import io.reactivex.functions.Function

class DeleteDeviceMapper(private val iotId: String) : Function<ALinkResponseModel, String> {
    override fun apply(t: ALinkResponseModel): String {
        return iotId
    }
}
