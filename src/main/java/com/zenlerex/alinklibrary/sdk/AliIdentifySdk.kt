/*
 * Manages the IoT credential used to bind the current account to the mobile long-connection
 * channel. Construction initializes the credential manager and installs a token-invalid listener
 * that posts ON_USER_LOGOUT on RxBus. It also registers the iotAuth provider with the API client
 * once, and binds immediately if the channel is already connected. bindAccountToMobileChannel
 * refreshes the credential asynchronously and passes its iotToken to the channel;
 * AliConnectChannelSdk calls it on each connection. unBindAccountToMobileChannel unbinds and
 * clears the stored token.
 */
package com.zenlerex.alinklibrary.sdk

import android.app.Application
import com.aliyun.alink.linksdk.channel.core.base.AError
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileRequestListener
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel
import com.aliyun.alink.linksdk.channel.mobile.api.MobileConnectState
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientImpl
import com.aliyun.iot.aep.sdk.credential.IoTCredentialProviderImpl
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialListener
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageError
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData
import com.aliyun.iot.aep.sdk.credential.listener.IoTTokenInvalidListener
import com.zenlerex.alinklibrary.Aenum.AlinkUserEventEnum
import com.zenlerex.baselibrary.rxbus.RxBus
import com.zenlerex.baselibrary.rxbus.RxEvent
import com.zenlerex.baselibrary.utils.LogUtil

class AliIdentifySdk {

    lateinit var context: Application
    constructor(
        appKey: String,
        ctx:Application
    ){
        context = ctx
        IoTCredentialManageImpl.init(appKey)
        dealtoIdentify()
    }

    constructor(
        ctx: Application
    ){
        context = ctx
        dealtoIdentify()
    }

    /**
     * Any exception is caught and logged and the remaining steps are skipped, yet the constructor
     * still completes, so the object can exist without its listener or provider.
     */
    private fun dealtoIdentify(){
        try {
            //初始化身份凭证管理
            IoTCredentialManageImpl.init(ALinkSdk.appKey)
            // The listener only posts a logout event; it does not unbind the account or clear the
            // token itself.
            IoTCredentialManageImpl.getInstance(context)
                .setIotCredentialListenerList(object : IoTTokenInvalidListener{
                    override fun onIoTTokenInvalid() {
                        //通知用户登出
                        LogUtil.d("onIoTTokenInvalid")
                        RxBus.getDefault()
                            .post(
                                RxEvent.createEnumEvent(AlinkUserEventEnum.ON_USER_LOGOUT)
                            )
                    }
                })
            // The provider is registered under the name iotAuth only when none exists, so creating
            // several instances does not register duplicates.
            if(!IoTAPIClientImpl.getInstance().hasIoTAUthProvider("iotAuth")){
                var credentialProvider = IoTCredentialProviderImpl(IoTCredentialManageImpl.getInstance(context))
                //注册长连接provider
                IoTAPIClientImpl.getInstance().registerIoTAuthProvider("iotAuth",credentialProvider)
            }
            // Covers a channel that connected before this object existed; later connections
            // trigger binding from AliConnectChannelSdk.
            if(MobileChannel.getInstance().mobileConnectState==MobileConnectState.CONNECTED){
                bindAccountToMobileChannel()
            }
        }catch (e:Exception){
            LogUtil.e("ALinkIdentifySdk dealtoIdentify error: $e")
            return
        }
    }

    fun bindAccountToMobileChannel(){
        try {
            LogUtil.d("长连接测试：bindAccountToMobileChannel")
            // Binding takes two asynchronous steps: refresh the credential, then bind its
            // iotToken. A failure at either step is only logged. The try catches only exceptions
            // thrown while starting the refresh, not ones raised later inside the callbacks.
            IoTCredentialManageImpl.getInstance(context).asyncRefreshIoTCredential(object :
                IoTCredentialListener {
                override fun onRefreshIoTCredentialSuccess(credentialData: IoTCredentialData?) {
                    // If credentialData is null, a null token is passed to bindAccount.
                    MobileChannel.getInstance().bindAccount(credentialData?.iotToken,object :
                        IMobileRequestListener {
                        override fun onSuccess(jsonData: String) {
                            LogUtil.d("bindAccountToMobileChannel success:")
                        }
                        override fun onFailure(error: AError?) {
                            LogUtil.d("bindAccountToMobileChannel fail:${error?.msg}")

                        }
                    } )
                }
                override fun onRefreshIoTCredentialFailed(error: IoTCredentialManageError?) {
                    LogUtil.d("onRefreshIoTCredentialFailed fail:${error?.detail}")

                }

            })
        }catch (e:Exception){
            LogUtil.e("ALinkIdentifySdk bindAccountToMobileChannel error: $e")
        }
    }

    fun unBindAccountToMobileChannel(){
        try {
            MobileChannel.getInstance().unBindAccount(object : IMobileRequestListener{
                override fun onFailure(error: AError?) {
                    LogUtil.d("bindAccountToMobileChannel fail:$error")

                }

                override fun onSuccess(data: String?) {
                    LogUtil.d("unbindAccountToMobileChannel success:")

                }
            })
            // The token is cleared right after unBindAccount is issued, without waiting for its
            // callback.
            IoTCredentialManageImpl.getInstance(context).clearIoTTokenInfo()
        }catch (e:Exception){
            LogUtil.e("ALinkIdentifySdk unBindAccountToMobileChannel error: $e")
        }
    }

}
