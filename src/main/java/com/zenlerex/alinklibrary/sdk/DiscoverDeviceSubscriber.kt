/*
 * Wraps one LocalDeviceMgr.getDeviceToken request, made with the given context and parameters, as
 * an Observable of the token string. A successful callback with a result emits its token. A null
 * result or a failure ends the stream with an error, and the stream is never completed here.
 */
package com.zenlerex.alinklibrary.sdk

import android.content.Context

import com.aliyun.alink.business.devicecenter.api.discovery.GetTokenParams
import com.aliyun.alink.business.devicecenter.api.discovery.GetTokenResult
import com.aliyun.alink.business.devicecenter.api.discovery.IOnTokenGetListerner
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr
import com.aliyun.alink.business.devicecenter.base.DCErrorCode
import com.zenlerex.baselibrary.utils.LogUtil

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class DiscoverDeviceSubscriber(private val context: Context, private val param: GetTokenParams) : ObservableOnSubscribe<String> {

    override fun subscribe(e: ObservableEmitter<String>) {

        LocalDeviceMgr.getInstance().getDeviceToken(context, param, object : IOnTokenGetListerner {
            override fun onSuccess(result: GetTokenResult?) {
                if (null != result) e.onNext(result.token) else e.onError(Throwable("token callback null"))
            }

            // The error code is logged before it becomes the error message; a null code gives a
            // null message.
            override fun onFail(errorCode: DCErrorCode?) {
                LogUtil.e(errorCode.toString())
                e.onError(Throwable(errorCode?.msg))
            }

        })

    }

}
