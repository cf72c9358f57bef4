/*
 * Sets up the Aliyun IoT API gateway client and related SDKs, then exposes gateway calls as RxJava
 * Observables. The initializing constructor must run before sendIoTRequest. It starts the security
 * SDK, picks the gateway host by region, sets the request language from the device locale,
 * registers a logging Tracker, and initializes the React Native helper and TmpSdk. sendIoTRequest
 * builds an iotAuth request and maps the client's callback onto an emitter: code 200 becomes an
 * ALinkResponseModel, and anything else becomes an error. The nested Tracker turns each request
 * and response stage into readable log text.
 */
package com.zenlerex.alinklibrary.sdk

import android.content.Context
import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.alibaba.wireless.security.jaq.JAQException
import com.alibaba.wireless.security.jaq.SecurityInit
import com.aliyun.alink.linksdk.tmp.TmpSdk
import com.aliyun.alink.linksdk.tmp.api.TmpInitConfig
import com.aliyun.alink.page.rn.InitializationHelper
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientImpl
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse
import com.aliyun.iot.aep.sdk.apiclient.emuns.Env
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestWrapper
import com.aliyun.iot.aep.sdk.log.ALog
import com.zenlerex.alinklibrary.Aenum.ALinkArea
import com.zenlerex.alinklibrary.Aenum.AliApiVersion
import com.zenlerex.alinklibrary.model.ALinkResponseModel
import com.zenlerex.baselibrary.utils.LogUtil

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

///阿里APISDK
class AliApiSdk {

    /**
     * Does no SDK setup, so use it only after another instance has run the initializing
     * constructor.
     */
    constructor()

    constructor(context: Context,area: ALinkArea,appkey: String) {

        try {
            // A failure here is only logged, and the rest of the setup still runs.
            SecurityInit.Initialize(context)
            LogUtil.d("security-sdk-initialize-success")
        } catch (e: JAQException) {
            LogUtil.e("security-sdk-initialize-failed : "+e.localizedMessage
            )
        }catch (e:Exception){
            LogUtil.e("security-sdk-initialize-failed : "+e.localizedMessage)
        }

        val config = IoTAPIClientImpl.InitializeConfig()
        config.host = "api.link.aliyun.com"
        config.apiEnv = Env.RELEASE
        config.appKey = appkey
        // Any area other than CHINA, not just one region, replaces the default mainland host with
        // the ap-southeast-1 gateway.
        if (area != ALinkArea.CHINA) {
            config.host = "api-iot.ap-southeast-1.aliyuncs.com"
        }

        // The locale is read from ALinkSdk.context, not from the context argument, so that object
        // must already be usable here.
        val resources = ALinkSdk.context.resources
        val locale = resources.configuration.locale
        // Builds a language-country tag, for example "en" and "US" give "en-US". This is passed to
        // the client with setLanguage.
        val language = locale.language + "-" + locale.country
        System.out.println("打印ALinkSdk语言： $language")

        // The client is a shared singleton, so calling this constructor again re-initializes the
        // same instance with the new config.
        val instance = IoTAPIClientImpl.getInstance()
        instance.init(context, config)
        instance.setLanguage(language)
        ALog.setLevel(2.toByte())
        com.aliyun.alink.linksdk.tools.ALog.setLevel(1.toByte())
        instance.registerTracker(Tracker())

        //初始化react-native
        InitializationHelper.initialize(context,"release","production","zh-CN")

        TmpSdk.init(context, TmpInitConfig(2))

    }

    /**
     * apiVersion defaults to the 1.0.2 entry of AliApiVersion. Callers override it for endpoints
     * that need another version.
     */
    fun sendIoTRequest(path:String,params:Map<String, Any>,apiVersion:String= AliApiVersion.ApiVersion_1_0_2.version): Observable<ALinkResponseModel> {

        val request = IoTRequestBuilder()
                .setApiVersion(apiVersion)
                .setPath(path)
                .setParams(params)
                .setAuthType("iotAuth")
                .build()

        // The request is built once, outside the Observable, so every subscription sends the same
        // request object again.
        val ioTAPIClient = IoTAPIClientFactory().client

        // Observable.create is lazy: nothing is sent until subscription, and each subscriber
        // triggers its own network call.
        return Observable.create (ObservableOnSubscribe<ALinkResponseModel> { emitter ->
            ioTAPIClient.send(request, object : IoTCallback {
                override fun onFailure(request: IoTRequest?, e: Exception?) {
                    // A null exception yields a Throwable whose message is null.
                    emitter.onError(Throwable(e?.localizedMessage))
                }

                override fun onResponse(request: IoTRequest?, response: IoTResponse?) {
                    val code = response?.code
                    // Only HTTP-style code 200 counts as success, and the model gets no message,
                    // only code, id and data.
                    if (null!=code && 200 == code) {
                        emitter.onNext(ALinkResponseModel(code,response?.id,null,response?.data))
                    } else {
                        // For a null response, localizedMsg.toString() gives the text "null", so
                        // the error still carries a message.
                        emitter.onError(
                            Throwable(
                                response?.localizedMsg.toString()
                            )
                        )
                    }
                }
            })
        })
    }

    /**
     * Registered on the client to log each stage. The public-facing stages (onSend, onFailure,
     * onResponse) log at info level, and the raw wrapper stages log at debug level.
     */
    private class Tracker : com.aliyun.iot.aep.sdk.apiclient.tracker.Tracker {

         /**
          * Shared log tag for every Tracker message.
          */
         internal val TAG = "APIGatewaySDKDelegate\$Tracker"


        override fun onSend(request: IoTRequest) {
            ALog.i(TAG, "onSend:" + "\r\n" + toString(request))
        }

        override fun onRealSend(request: IoTRequestWrapper) {
            ALog.d(TAG, "onRealSend:" + "\r\n" + toString(request))
        }

        override fun onRawFailure(request: IoTRequestWrapper, e: Exception) {
            ALog.d(TAG, "onRawFailure:" + "\r\n" + toString(request) + "ERROR-MESSAGE:" + e.message)
            // Raw failures also print a stack trace, unlike the public onFailure.
            e.printStackTrace()
        }

        override fun onFailure(request: IoTRequest, e: Exception) {
            ALog.i(TAG, "onFailure:" + "\r\n" + toString(request) + "ERROR-MESSAGE:" + e.message)
        }

        override fun onRawResponse(request: IoTRequestWrapper, response: IoTResponse) {
            ALog.d(TAG, "onRawResponse:" + "\r\n" + toString(request) + toString(response))
        }

        override fun onResponse(request: IoTRequest, response: IoTResponse) {
            ALog.i(TAG, "onResponse:" + "\r\n" + toString(request) + toString(response))
        }

        /**
         * A null host or null params is written as an empty string, and params are serialized as
         * JSON with fastjson.
         */
        private fun toString(request: IoTRequest): String {
            val sb = StringBuilder()
            sb.append("Request:").append("\r\n")
                .append("url:")
                .append(request.scheme).append("://")
                .append(if (request.host == null) "" else request.host)
                .append(request.path)
                .append("\r\n")
                .append("apiVersion:").append(request.aPIVersion).append("\r\n")
                .append("params:")
                .append(if (request.params == null) "" else JSON.toJSONString(request.params))
                .append("\r\n")


            return sb.toString()
        }

        /**
         * The apiEnv line always prints Env.RELEASE, the same value set in the constructor config,
         * rather than anything read from the request.
         */
        private fun toString(request: IoTRequestWrapper): String {
            val sb = StringBuilder()
            val wrappedRequest = request.request
            sb.append("Request:").append("\r\n")
                .append("id:")
                .append(request.payload.id).append("\r\n")
                .append("apiEnv:")
                .append(Env.RELEASE).append("\r\n")
                .append("url:")
                .append(wrappedRequest.scheme).append("://")
                .append(if (TextUtils.isEmpty(request.request.host)) "" else request.request.host)
                .append(wrappedRequest.path)
                .append("\r\n")
                .append("apiVersion:").append(wrappedRequest.aPIVersion).append("\r\n")
                .append("params:")
                .append(if (wrappedRequest.params == null) "" else JSON.toJSONString(wrappedRequest.params))
                .append("\r\n")
                .append("payload:").append(JSON.toJSONString(request.payload)).append("\r\n")

            return sb.toString()
        }

        /**
         * A null data field prints as an empty string instead of "null".
         */
        private fun toString(response: IoTResponse): String {
            val sb = StringBuilder()
            sb.append("Response:").append("\r\n")
                .append("id:").append(response.id).append("\r\n")
                .append("code:").append(response.code).append("\r\n")
                .append("message:").append(response.message).append("\r\n")
                .append("localizedMsg:").append(response.localizedMsg).append("\r\n")
                .append("data:").append(response.data?.toString()?:"").append("\r\n")

            return sb.toString()
        }
    }
}
