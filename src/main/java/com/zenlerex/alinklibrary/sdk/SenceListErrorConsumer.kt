/*
 * Logs the localized message of a failed scene-list request and does nothing else with the error.
 */
package com.zenlerex.alinklibrary.sdk

import com.zenlerex.baselibrary.utils.LogUtil
import io.reactivex.functions.Consumer

object SenceListErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        LogUtil.e("get SceneList data fail:${t.localizedMessage}")
    }
}
