/*
 * Pairs a gateway sub-device by listening for ADeviceAddStatus events on the RxBus rather than
 * scanning. startConfig resets the flags and subscribes until the activity is destroyed. Only the
 * first status-0 event whose sub product key equals the product's id calls normalBindDevice, which
 * binds through the SDK's sub-device call and reports to both listeners.
 */
package com.zenlerex.appuiframe.views.ui.device.configWifi.strategy

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.Toast

import com.dhh.rxlifecycle2.RxLifecycle
import com.zenlerex.alinklibrary.model.ADeviceAddStatus
import com.zenlerex.alinklibrary.model.ALinkProduct
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.appuiframe.R
import com.zenlerex.baselibrary.rxbus.RxBus
import com.zenlerex.baselibrary.rxjava.RxUtils
import com.zenlerex.baselibrary.utils.LogUtil

import io.reactivex.functions.Consumer

/**
 *
 * @describe : 配置 网关 子设备.
 */
class GatewaySubDeviceStrategy(context: Activity,  configListener: ConfigResultListener, dialogListener: ConfigDialogListener) :
        ConfigStrategy(context, configListener, dialogListener) {

    val TAG = "GatewaySubDeviceStrategy"

    /**
     * 是否是首次调用。
     */
    var isFirstBind: Boolean = false

    /**
     * 是否能用标准的绑定方式。
     * */
    var isUseNormalBind: Boolean = false

    @SuppressLint("CheckResult")
    override fun startConfig(product: ALinkProduct) {
        LogUtil.d("$TAG" + "进入" + "starconfig()")
        // Both flags are reset on each call so a new pairing attempt can bind again.
        isUseNormalBind = false
        isFirstBind= true
        // 监听设备发现的监听。
        RxBus.getDefault().toFlowableUI(ADeviceAddStatus::class.java)
                .compose(RxLifecycle.with(context).bindOnDestroy())
                .subscribe(Consumer {  addStatus ->
                    if (addStatus?.status != null && addStatus.status == 0) {
                        // Set for any status-0 event, even one whose key does not match the
                        // product.
                        isUseNormalBind = true
                        // A status-0 event missing its sub product key or device name throws
                        // inside the subscriber.
                        if (addStatus.subProductKey == null) throw NullPointerException()
                        val subProductKey = addStatus.subProductKey
                        if(addStatus.subDeviceName == null) throw NullPointerException()
                        val subDeviceName = addStatus.subDeviceName
                        LogUtil.d(
                                "status获取值打印输出:" + addStatus?.status
                                        + ", 传入的key: " + product.id
                                        + ", 收到的staut key :" + subProductKey
                        )
                        LogUtil.d(
                                "status获取值打印输出:" + "productKey == product.id :" + (subProductKey == product.id)
                        )
                        // With product.id "k1", events keyed "k2", "k1", "k1" bind once, on the
                        // second event; the mismatched event leaves isFirstBind true.
                        if(subProductKey == product.id) {
                            if (isFirstBind) {
                                normalBindDevice(subProductKey, subDeviceName)
                            }
                            isFirstBind = false

                        }
                    } else {
                        // A non-zero or null status is only logged; no failure is reported.
                        LogUtil.d("status获取值打印输出:" + addStatus.status)

                    }
                })


    }



    /**
     * 通过普通方式绑定设备
     * */
    @SuppressLint("CheckResult")
    private fun normalBindDevice(productKey: String, deviceName: String) {
        // Sub-devices bind with home ID, product key and device name, without a token; homesId
        // must be set first.
        ALinkSdk.aLinkDevice.bindSubDevice(
                homesId,
                productKey,
                deviceName
        ).compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(RxLifecycle.with(context).bindOnDestroy<String>())
                .subscribe(Consumer {
                    LogUtil.d("discover device success deviceId: $it")
                    // The done dialog is shown before configSuccess, the reverse of the order in
                    // the base bindDevice.
                    dialogListener.showDoneDialog(it, deviceName)
                    configListener.configSuccess()
                }, Consumer {
                    // Failure shows the error dialog, notifies the listener, and shows a long
                    // toast with the error message appended to the localized text.
                    dialogListener.showErrorDialog()
                    configListener.configFailed()
                    LogUtil.d("bind device fail ${it.message}")
                    Toast.makeText(context, context.getString(R.string.bind_device_faild) + ":"
                            + it.message, Toast.LENGTH_LONG).show()
                })

    }

}
