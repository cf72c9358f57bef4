/*
 * Base class for the Wi-Fi pairing strategies: it holds the home ID, SSID and password that
 * callers set, and gives subclasses a shared bind step. A subclass implements startConfig to find
 * the device, then calls bindDevice, which reports the outcome to both listeners. The setters must
 * run before a bind, because reading an unset lateinit property throws.
 */
package com.zenlerex.appuiframe.views.ui.device.configWifi.strategy

import android.annotation.SuppressLint
import android.app.Activity

import com.dhh.rxlifecycle2.RxLifecycle
import com.zenlerex.alinklibrary.model.ALinkProduct
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.baselibrary.rxjava.RxUtils
import com.zenlerex.baselibrary.utils.LogUtil

import io.reactivex.functions.Consumer

/**
 *
 * @describe : 配网过程抽象类.
 */
abstract class ConfigStrategy(
     var context: Activity,
     var configListener: ConfigResultListener,
     var dialogListener: ConfigDialogListener) {

    /**
     * 初始化 家庭Id
     * */
    lateinit  var homesId: String

    /**
     *  wifi 的ssid
     * */
    lateinit  var wifiSSid: String

    /**
     * wifi 密码
     * */
    lateinit  var password: String

    /**
     * 启动配网
     * */
    abstract fun startConfig(product: ALinkProduct)


    /**
     * The bind request ends when the context activity is destroyed, so its callbacks never reach a
     * destroyed screen.
     */
    @SuppressLint("CheckResult")
    protected fun bindDevice(productKey: String, deviceName: String, token: String) {
        // Runs the bind on an IO thread and delivers the result on the main thread; homesId is
        // read here, so setHomeId must have been called first.
        ALinkSdk.aLinkDevice.bindWifiDevice(
                homesId,
                productKey,
                deviceName,
                token
        ).compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(RxLifecycle.with(context).bindOnDestroy<String>())
                .subscribe(Consumer {
                    // The emitted string is the bound device ID; configSuccess runs before the
                    // done dialog receives that ID.
                    LogUtil.d("bind device success deviceId: $it")
                    configListener.configSuccess()
                    dialogListener.showDoneDialog(it, deviceName)
                }, Consumer {
                    // A failed bind only notifies configFailed; no error dialog is shown from
                    // here.
                    configListener.configFailed()
                    LogUtil.d("bind device fail ${it.message}")
                })
    }

    /**
     *  设置 Wifi 的 ssid 和 密码
     * */
    fun setWifiSSidAndPassword(wifi: String, pwd: String) {
        // Values are stored as given, with no empty check.
        this.wifiSSid = wifi
        this.password = pwd
    }

    /**
     * 设置家庭Id
     * */
    fun setHomeId(homeId: String) {
        this.homesId = homeId
    }


}
