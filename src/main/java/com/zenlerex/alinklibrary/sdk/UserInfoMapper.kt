/*
 * Expects data to be an org.json JSONArray and parses its text into AUserInfo objects with
 * fastjson; any other data type makes the cast throw.
 */
package com.zenlerex.alinklibrary.sdk

import com.alibaba.fastjson.JSON
import com.zenlerex.alinklibrary.model.ALinkResponseModel
import com.zenlerex.alinklibrary.model.AUserInfo
import io.reactivex.functions.Function
import org.json.JSONArray

object UserInfoMapper : Function<ALinkResponseModel, List<AUserInfo>> {
    override fun apply(t: ALinkResponseModel): List<AUserInfo> {
        return JSON.parseArray((t.data as JSONArray).toString(), AUserInfo::class.java)
    }
}
