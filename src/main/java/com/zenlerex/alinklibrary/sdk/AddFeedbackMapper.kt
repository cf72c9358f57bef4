/*
 * Maps any response to the fixed text success, ignoring its content entirely.
 */
package com.zenlerex.alinklibrary.sdk

import com.zenlerex.alinklibrary.model.ALinkResponseModel

import io.reactivex.functions.Function

object AddFeedbackMapper : Function<ALinkResponseModel, String> {
    override fun apply(t: ALinkResponseModel): String {
        return "success"
    }
}
