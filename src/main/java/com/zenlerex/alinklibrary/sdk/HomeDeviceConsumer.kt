/*
 * Only logs the response data under a device-count label; it neither transforms nor forwards
 * anything.
 */
package com.zenlerex.alinklibrary.sdk

import com.zenlerex.alinklibrary.model.ALinkResponseModel
import com.zenlerex.baselibrary.utils.LogUtil

import io.reactivex.functions.Consumer

object HomeDeviceConsumer : Consumer<ALinkResponseModel> {
    override fun accept(response: ALinkResponseModel) {
        LogUtil.d("有多少个设备: " + response.data)
    }
}
