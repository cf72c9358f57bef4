/*
 * Turns a response whose data is a JSONObject into HomeListSingleElementDetail items. It logs the
 * "data" value, then parses that array with fastjson; other data types or a missing key throw.
 */
package com.zenlerex.alinklibrary.sdk

import com.alibaba.fastjson.JSON
import com.zenlerex.alinklibrary.model.ALinkResponseModel
import com.zenlerex.alinklibrary.model.HomeListSingleElementDetail
import com.zenlerex.baselibrary.utils.LogUtil
import io.reactivex.functions.Function
import org.json.JSONObject

object HomeListMapper : Function<ALinkResponseModel, List<HomeListSingleElementDetail>> {
    override fun apply(t: ALinkResponseModel): List<HomeListSingleElementDetail> {
        LogUtil.d((t.data as JSONObject).getString("data"))
        return JSON.parseArray(
            (t.data as JSONObject).getJSONArray("data").toString(),
            HomeListSingleElementDetail::class.java
        )
    }
}
