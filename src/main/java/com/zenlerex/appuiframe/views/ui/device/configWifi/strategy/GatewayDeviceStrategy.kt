/*
 * Pairs a gateway by local discovery: startConfig scans with every discovery type and, in the
 * listener, binds the first found device whose product key equals the product's id. The bind goes
 * through the base class bindDevice, which reports to both listeners. Discovery is stopped only
 * after a match.
 */
package com.zenlerex.appuiframe.views.ui.device.configWifi.strategy

import android.app.Activity

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo
import com.aliyun.alink.business.devicecenter.api.discovery.DiscoveryType
import com.aliyun.alink.business.devicecenter.api.discovery.IDeviceDiscoveryListener
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr
import com.zenlerex.alinklibrary.model.ALinkProduct
import com.zenlerex.baselibrary.utils.LogUtil

import java.util.EnumSet

/**
 *
 * 网关配网
 * @describe : 网关 配网实现.
 */
class GatewayDeviceStrategy(context: Activity, configListener: ConfigResultListener, dialogListener: ConfigDialogListener) :
        ConfigStrategy(context, configListener, dialogListener) {

    val TAG = "GatewayDeviceStrategy"
    override fun startConfig(product: ALinkProduct) {
        LogUtil.d("$TAG" + "进入" + "starconfig()")
        // allOf enables every DiscoveryType value, so devices reported by any discovery method are
        // checked.
        var discoveryTypes: EnumSet<DiscoveryType> = EnumSet.allOf(DiscoveryType::class.java)
        LocalDeviceMgr.getInstance().startDiscovery(context, discoveryTypes, null, object : IDeviceDiscoveryListener {
            override fun onDeviceFound(discoveryType: DiscoveryType?, deviceInfos: MutableList<DeviceInfo>?) {
                // A null device list throws NullPointerException inside the callback instead of
                // being skipped.
                if (deviceInfos == null) throw NullPointerException()
                for (info in deviceInfos) {
                    LogUtil.d("config wifi success ${info.productKey}")
                    // Matching is by product key only: for product.id "a1" and found keys ["b2",
                    // "a1"], only the second device is bound.
                    if (product.id == info.productKey) {
                        bindDevice(
                                info.productKey,
                                info.deviceName,
                                info.token
                        )
                        // Discovery stops once a bind has been requested, and the rest of this
                        // callback's list is skipped, so one device is bound.
                        LocalDeviceMgr.getInstance().stopDiscovery()
                        break
                    }
                }
            }
        })
    }


}
