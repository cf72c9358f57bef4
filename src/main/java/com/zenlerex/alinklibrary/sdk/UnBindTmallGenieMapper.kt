/*
 * Discards the response and returns "success" for any input.
 */
package com.zenlerex.alinklibrary.sdk

import com.zenlerex.alinklibrary.model.ALinkResponseModel
import io.reactivex.functions.Function

object UnBindTmallGenieMapper : Function<ALinkResponseModel, String> {
    override fun apply(t: ALinkResponseModel): String {
        return "success"
    }
}
