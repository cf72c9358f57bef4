/*
 * Wraps the response's data, as text, in an ADSceneList, posts it on the default RxBus and prints
 * it; null data becomes the text "null".
 */
package com.zenlerex.alinklibrary.sdk

import com.zenlerex.alinklibrary.model.ADSceneList
import com.zenlerex.alinklibrary.model.ALinkResponseModel
import com.zenlerex.baselibrary.rxbus.RxBus
import io.reactivex.functions.Consumer

object SenceListConsumer : Consumer<ALinkResponseModel> {
    override fun accept(t: ALinkResponseModel) {
        var data = "${t.data}"
        var sceneList = ADSceneList(data)
        RxBus.getDefault().post(sceneList)
        System.out.println("获取 sence:"+t.data)
    }
}
