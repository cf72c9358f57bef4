/*
 * Yields true only when data is not null, prints as non-empty and has a non-empty
 * "linkIndentityId"; null data gives false.
 */
package com.zenlerex.alinklibrary.sdk

import com.zenlerex.alinklibrary.model.ALinkResponseModel
import io.reactivex.functions.Function
import org.json.JSONObject

object IsBindTmallGenieMapper : Function<ALinkResponseModel, Boolean> {
    override fun apply(t: ALinkResponseModel): Boolean {
        var mark = false
        if("${t.data ?: ""}".isNotEmpty()){
            // Data that is not a JSONObject throws here, and so does a missing key.
            if((t.data as JSONObject).getString("linkIndentityId").isNullOrEmpty()){
            }else{
                mark = true
            }
        }
        return mark
    }

}
