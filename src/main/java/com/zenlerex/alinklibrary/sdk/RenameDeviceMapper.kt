/*
 * Ignores the response and returns the name given to the constructor, so a rename emits that name.
 */
package com.zenlerex.alinklibrary.sdk

import com.zenlerex.alinklibrary.model.ALinkResponseModel
import io.reactivex.functions.Function

class RenameDeviceMapper(private val name: String) : Function<ALinkResponseModel, String> {
    override fun apply(t: ALinkResponseModel): String {
        return this.name
    }
}
