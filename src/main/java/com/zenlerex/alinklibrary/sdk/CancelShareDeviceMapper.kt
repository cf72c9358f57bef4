/*
 * Turns any response into the constant text success; the response content is never inspected.
 */
package com.zenlerex.alinklibrary.sdk

import com.zenlerex.alinklibrary.model.ALinkResponseModel

import io.reactivex.functions.Function

object CancelShareDeviceMapper : Function<ALinkResponseModel, String>  {
    override fun apply(t: ALinkResponseModel): String {
        return "success"
    }
}
