package com.zenlerex.alinklibrary.sdk

import com.alibaba.fastjson.JSON
import com.zenlerex.alinklibrary.model.ALinkResponseModel
import com.zenlerex.alinklibrary.model.HomeDetail

import io.reactivex.functions.Function

import org.json.JSONObject

object HomeDetailMapper : Function<ALinkResponseModel, HomeDetail> {
    override fun apply(t: ALinkResponseModel): HomeDetail {
        val data = t.data as JSONObject
        // The array's one home is turned back into text so fastjson can bind it to HomeDetail.
        return JSON.parseObject(data.getJSONArray("data").getJSONObject(0).toString(), HomeDetail::class.java)
    }
}
