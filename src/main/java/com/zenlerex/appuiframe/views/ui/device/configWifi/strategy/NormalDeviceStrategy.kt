/*
 * Provisions a generic device onto Wi-Fi with the AddDeviceBiz flow, then discovers it and hands
 * it to binding. startConfig enables the global cloud token, builds a DeviceInfo from the product
 * key, the stored connect type and, outside the main areas, the stored short region id, then
 * registers it before starting the add flow. The listener sends the Wi-Fi credentials when asked,
 * prompts the user to join the device hotspot, and on the final result either starts discovery or
 * reports failure. Discovery passes its token to bindDevice; a failure at either stage shows the
 * error dialog and calls configFailed.
 */
package com.zenlerex.appuiframe.views.ui.device.configWifi.strategy

import android.annotation.SuppressLint
import android.app.Activity

import com.aliyun.alink.business.devicecenter.api.add.AddDeviceBiz
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo
import com.aliyun.alink.business.devicecenter.api.add.IAddDeviceListener
import com.aliyun.alink.business.devicecenter.api.add.ProvisionStatus
import com.aliyun.alink.business.devicecenter.api.add.RegionInfo
import com.aliyun.alink.business.devicecenter.api.config.ProvisionConfigCenter
import com.aliyun.alink.business.devicecenter.api.config.ProvisionConfigParams
import com.aliyun.alink.business.devicecenter.base.DCErrorCode
import com.aliyun.iot.aep.sdk.framework.region.RegionManager
import com.dhh.rxlifecycle2.RxLifecycle
import com.zenlerex.alinklibrary.Aenum.ALinkArea
import com.zenlerex.alinklibrary.config.Config
import com.zenlerex.alinklibrary.database.DeviceConnectType
import com.zenlerex.alinklibrary.model.ALinkProduct
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.baselibrary.rxjava.RxUtils
import com.zenlerex.baselibrary.utils.LogUtil
import com.tencent.bugly.Bugly

/**
 *
 * 配网策略
 * 该策略类给一般设备使用
 *
 */
class NormalDeviceStrategy(context: Activity, configListener: ConfigResultListener, dialogListener: ConfigDialogListener) : ConfigStrategy(context, configListener, dialogListener) {
    val TAG = "NormalDeviceStrategy"
    override  fun startConfig(product: ALinkProduct) {
        LogUtil.d(TAG+"进入starconfig()")
        val params = ProvisionConfigParams()
        params.enableGlobalCloudToken = true
        // The configuration is set before setDevice and startAddDevice, so the token setting is in
        // place when provisioning begins.
        ProvisionConfigCenter.getInstance().setProvisionConfiguration(params)
        val deviceInfo = DeviceInfo()
        deviceInfo.productKey = product.id
        deviceInfo.id=null
        deviceInfo.productId=null
        // Maps the stored connect type to a link type: "AP Configuration" selects SoftAP and
        // "ForceAliLinkTypeBLE" selects BLE. Any other value, including an unrecognised one, falls
        // through to broadcast.
        if (DeviceConnectType.get().ConnectType()=="AP Configuration"){
            deviceInfo.linkType="ForceAliLinkTypeSoftAP"// 配网类型
        }else if (DeviceConnectType.get().ConnectType()=="ForceAliLinkTypeBLE"){
            deviceInfo.linkType="ForceAliLinkTypeBLE"// 配网类型
        }else{
            deviceInfo.linkType="ForceAliLinkTypeBroadcast"// 配网类型

        }
        LogUtil.d("apsfot DeviceConnectType ："+ DeviceConnectType.get().ConnectType())
        // 其他国家，设置短id
        val shortRegionId = RegionManager.getStoredShortRegionId()
        // Region info is attached only when the area is OTHER and a short region id has been
        // stored. In every other case regionInfo keeps the value DeviceInfo already holds.
        if (Config.area == ALinkArea.OTHER && shortRegionId != null) {
            val info = RegionInfo()
            info.shortRegionId = shortRegionId.toInt()
            deviceInfo.regionInfo = info
        }

        // 设置配网任务
        AddDeviceBiz.getInstance().setDevice(deviceInfo)
        // 开始配网
        AddDeviceBiz.getInstance().startAddDevice(context, object : IAddDeviceListener {
            override fun onProvisionPrepare(prepareType: Int) {
                // Only prepare type 1 sends the Wi-Fi credentials from the base class; other
                // values do nothing.
                if(prepareType==1){
                    println("apsfot 进入onProvisionPrepare == 1")
                    LogUtil.d(" apsfot wifi ssid : $wifiSSid")
                    // The credentials sent here are the base class's wifiSSid and password, passed
                    // together with the value 90.
                    AddDeviceBiz.getInstance().toggleProvision(wifiSSid, password, 90)
                }
            }

            override fun onProvisionStatus(status: ProvisionStatus?) {
                println("回调的内容是什么: "+status!!.extraParams)

               // Only the SoftAP status that asks the user to join the device hotspot opens the
               // Wi-Fi dialog. The recover-Wi-Fi status only logs, and every other status is
               // ignored.
               if (status == ProvisionStatus.SAP_NEED_USER_TO_CONNECT_DEVICE_AP) {
                   println("apsfot 根据配网回调做 UI 引导 p0 == 202 ")
                   dialogListener.goWifiDialog()
                }else if(status==ProvisionStatus.SAP_NEED_USER_TO_RECOVER_WIFI){//还原wifi
                   println("apsfot 根据配网回调做 UI 引导 p0 == 203 ")

               }
            }

            override fun onPreCheck(isOk: Boolean, errorCode: DCErrorCode?) {
                LogUtil.d("apsfot isOk : $isOk, errorCode : ${errorCode?.msg}")
            }

            // Discovery runs only on success with a provisioned device; a failure shows the error
            // dialog and reports config failure. Provisioning is stopped right after.
            override fun onProvisionedResult(isSuccess: Boolean, provisionedDevice: DeviceInfo?, errorCode: DCErrorCode?) {
                LogUtil.d("apsfot 配网结果 :isSuccess: $isSuccess ,provisionedDevice ; $provisionedDevice , errorCode : $errorCode")
                // Success alone is not enough: a null device is treated the same as a failure.
                // That is because discovery needs its productKey and deviceName.
                if (isSuccess && provisionedDevice != null) {
                    // 开始发现设备
                    startDiscoverDevice(provisionedDevice.productKey, provisionedDevice.deviceName)
                } else {
                    dialogListener.showErrorDialog()
                    configListener.configFailed()
                }
                // Discovery runs asynchronously, so stopping provisioning here does not wait for
                // it to finish. This line runs on both the success and the failure path.
                AddDeviceBiz.getInstance().stopAddDevice()
                LogUtil.d("apsfot 已经停止配网")
            }

            override fun onProvisioning() {
                // 配网中
                println("apsfot 配网中")
            }
        })
    }

    /**
     * The returned Disposable is not kept, so the CheckResult lint warning is suppressed; the request
     * ends when the context activity is destroyed.
     */
    @SuppressLint("CheckResult")
    private fun startDiscoverDevice(productKey: String, deviceName: String) {
        // Discovery runs on an IO thread and delivers its results on the main thread. Because it
        // is bound to the activity's destroy event, neither callback fires after the activity is
        // gone. The emitted String is the token passed to bindDevice.
        ALinkSdk.aLinkDevice
                .discoverDevice(productKey, deviceName, Bugly.applicationContext)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(RxLifecycle.with(context).bindOnDestroy<String>())
                .subscribe({
                    LogUtil.d("discover device success token: $it")
                    bindDevice(productKey, deviceName,it)

                }, {
                    dialogListener.showErrorDialog()
                    configListener.configFailed()
                    LogUtil.d("discover device fail ${it.message}" )
                })


    }
}
