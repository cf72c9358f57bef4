/*
 * Bridges the AddDeviceBiz provisioning callbacks into an RxJava stream of DeviceInfo for one
 * device. On subscribe it sets the target device on the instance from AddDeviceBiz.getInstance(),
 * then starts adding it. When the SDK reports prepare type 1, the stored ssid and password go to
 * toggleProvision with the argument 90. The status, pre-check and progress callbacks only log. The
 * result callback feeds the emitter a value or an error and then stops the add-device flow.
 */
package com.zenlerex.alinklibrary.sdk

import android.content.Context

import com.aliyun.alink.business.devicecenter.api.add.AddDeviceBiz
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo
import com.aliyun.alink.business.devicecenter.api.add.IAddDeviceListener
import com.aliyun.alink.business.devicecenter.api.add.ProvisionStatus
import com.aliyun.alink.business.devicecenter.base.DCErrorCode
import com.zenlerex.baselibrary.utils.LogUtil

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Emits a DeviceInfo per successful provisioning result; a failed one ends the stream with an
 * error. The emitter is never completed here.
 */
class ConfigWifiDeviceSubscriber(val aLinkDevice: ALinkDevice,
                                 private val deviceInfo: DeviceInfo,
                                 private val context: Context,
                                 private val ssid: String,
                                 private val wifiPwd: String) : ObservableOnSubscribe<DeviceInfo> {

    override fun subscribe(e: ObservableEmitter<DeviceInfo>) {
        aLinkDevice.let {

            val addDeviceBiz: AddDeviceBiz = AddDeviceBiz.getInstance()

            // The device is set before the flow starts, because startAddDevice takes no device
            // argument of its own.
            addDeviceBiz.setDevice(deviceInfo);
            addDeviceBiz.startAddDevice(context, object : IAddDeviceListener {
                override fun onProvisionPrepare(prepareType: Int) {
                    // Only prepare type 1 sends the Wi-Fi credentials; other values do nothing
                    // here.
                    if (prepareType == 1) {
                        println("apsfot 进入onProvisionPrepare == 1")
                        LogUtil.d(" apsfot wifi ssid : ${ssid} , wifi password :******")
                        // The password goes to toggleProvision unmasked, although the log line
                        // above hides it.
                        addDeviceBiz.toggleProvision(ssid, wifiPwd, 90)
                    }
                }

                override fun onProvisionStatus(status: ProvisionStatus?) {
                    // The !! throws if the SDK passes a null status, before either comparison
                    // runs.
                    println("回调的内容是什么: ${status!!.extraParams}")
                    if (status == ProvisionStatus.SAP_NEED_USER_TO_CONNECT_DEVICE_AP) {
                        println("apsfot 根据配网回调做 UI 引导 p0 == 202 ")
                    }
                    else if (status == ProvisionStatus.SAP_NEED_USER_TO_RECOVER_WIFI) {
                        println("apsfot 根据配网回调做 UI 引导 p0 == 203 ")
                    }
                }

                override fun onPreCheck(isOk: Boolean, errorCode: DCErrorCode?) {
                    LogUtil.d("apsfot isOk : $isOk, errorCode : ${errorCode?.msg}")
                }

                override fun onProvisioning() {
                    println("apsfot 配网中")
                }

                // Called for success and failure alike; a failure (isSuccess false) ends the stream
                // with its error.
                override fun onProvisionedResult(isSuccess: Boolean, device: DeviceInfo?, errorCode: DCErrorCode?) {
                    LogUtil.d("apsfot 配网结果 :isSuccess: $isSuccess ,device ; $device , errorCode : $errorCode")
                    // on success, fall back to the requested device when no result is delivered
                    if (isSuccess) e.onNext(device ?: deviceInfo) else e.onError(Throwable(errorCode?.msg))
                    // Stops the flow whatever the outcome, after the emitter has already received
                    // its value or error.
                    addDeviceBiz.stopAddDevice()
                    LogUtil.d("apsfot 已经停止配网")
                }
            })
        }

    }

}
