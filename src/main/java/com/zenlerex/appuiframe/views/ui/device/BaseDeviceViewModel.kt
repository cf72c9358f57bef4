/*
 * Base view model for device screens that listens on the UI thread for RxBus device events and
 * property updates. It drops any whose iotId differs from the device held by ALinkSdk.aLinkDevice
 * and passes the rest to the subclass hooks. setService and setDataPoint send commands back
 * through that same SDK device. Experience mode blocks both directions, and the subscriptions end
 * when the context is destroyed.
 */
package com.zenlerex.appuiframe.views.ui.device

import android.content.Context
import com.dhh.rxlifecycle2.RxLifecycle
import com.zenlerex.alinklibrary.model.ADeviceEvent
import com.zenlerex.alinklibrary.model.ADeviceProperties
import com.zenlerex.alinklibrary.model.DataPoint
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.appuiframe.frame.base.BaseViewModel
import com.zenlerex.baselibrary.rxbus.RxBus

abstract class BaseDeviceViewModel(context: Context) : BaseViewModel(context) {
    /**
     * Defaults to false and can be set after construction, so the subscribers check it on each
     * emission rather than once at subscribe time.
     */
    var isExperience :Boolean = false
    init {
        // only events and properties of the current device are handled
        RxBus.getDefault().toFlowableUI(ADeviceEvent::class.java)
                .compose(RxLifecycle.with(context).bindOnDestroy())
                .filter({ t -> ALinkSdk.aLinkDevice.getDevice().iotId == t.iotId})
                .subscribe({ event ->
                    if (isExperience) return@subscribe
                    resolveEventChange(event)})

        RxBus.getDefault().toFlowableUI(ADeviceProperties::class.java)
                .compose(RxLifecycle.with(context).bindOnDestroy())
                .filter({ t -> ALinkSdk.aLinkDevice.getDevice().iotId == t.iotId})
                .subscribe({ properties ->
                    if (isExperience) return@subscribe
                    resolvePropertiesChange(properties)})
    }

    /**
     * The vararg data points are passed on as a list; calling with none sends an empty list.
     */
    fun setService(identifier: String, vararg dataPoints: DataPoint) {
        if (isExperience) return
        ALinkSdk.aLinkDevice.setDeviceService(identifier, dataPoints.toList())
    }

    fun setDataPoint(vararg dataPoints: DataPoint) {
        if (isExperience) return
        ALinkSdk.aLinkDevice.setDeviceProperties(dataPoints.toList())
    }

    abstract fun resolveEventChange(data: ADeviceEvent)

    abstract fun resolvePropertiesChange(data: ADeviceProperties)

    fun unInitialize() {

    }

}
