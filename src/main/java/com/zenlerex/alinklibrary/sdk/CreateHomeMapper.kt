/*
 * Returns the response's data as a String; a non-String data value makes the cast fail.
 */
package com.zenlerex.alinklibrary.sdk

import com.zenlerex.alinklibrary.model.ALinkResponseModel

import io.reactivex.functions.Function

object CreateHomeMapper : Function<ALinkResponseModel, String> {
    override fun apply(t: ALinkResponseModel): String {

        return t.data as String
    }

}
