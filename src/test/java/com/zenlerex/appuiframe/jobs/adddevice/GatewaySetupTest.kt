/*
 * Starts the gateway and sub-device setup screens directly, with the intent extras their callers
 * pass. signedInOnWifi signs in with a home and grants location before each test, and
 * boundGateway() makes a gateway through IoTCloud and binds it through ALinkSdk. Cloud events,
 * such as a permit message or a joining sub-device, are pushed through IoTCloud.get(), followed by
 * idle() so the callbacks run. Outcomes are read from IoTCloud's bindings, the radar's countdown
 * text and the dialog fragments the screens add.
 */
package com.zenlerex.appuiframe.jobs.adddevice

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.aliyun.iot.aep.sdk.cloud.IoTCloud
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.views.dialog.ConfigWifiDoneDialogFragment
import com.zenlerex.appuiframe.views.dialog.PromptDialogFragment
import com.zenlerex.appuiframe.views.ui.device.GatewaySelectActivity
import com.zenlerex.appuiframe.views.ui.device.configWifi.ConfigChildrenDeviceActivity
import com.zenlerex.appuiframe.views.ui.device.configWifi.ConfigGatewayActivity
import com.zenlerex.appuiframe.views.ui.device.configWifi.ConfigGatewaySubDeviceTipView
import com.zenlerex.appuiframe.views.ui.device.configWifi.ConfigWifiRadarView
import com.zenlerex.appuiframe.views.ui.device.configWifi.strategy.ConfigType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Gateway and sub-device setup, off the normal path while the config names no gateway ("nil") and only
 * the app's own product is registered: each screen started with the extras its callers give.
 */
class GatewaySetupTest : AddDeviceTestBase() {
    /**
     * Set before each test by signedInOnWifi; bindings are checked against it.
     */
    private lateinit var homeId: String

    @Before
    fun signedInOnWifi() {
        homeId = signInWithHome("13900000501")
        // Granted up front so that no screen stops at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** A gateway of the hard-coded gateway product joins the Wi-Fi and is bound, as Wi-Fi setup binds it. */
    private fun boundGateway(): IoTCloud.Device {
        val gateway = IoTCloud.get().joinWifi("a1xOsqIiKqc", "home-wifi")
        // test() subscribes to the bind, and idle() lets its callback run before the gateway is
        // returned, so callers start with the binding already made.
        ALinkSdk.aLinkDevice.bindWifiDevice(homeId, gateway.productKey, gateway.deviceName, gateway.token).test()
        idle()
        return gateway
    }

    private fun ConfigWifiRadarView.assertBoundWithDoneDialog(iotId: String) {
        // single with a predicate also fails unless exactly one binding has this iotId.
        assertEquals(homeId, IoTCloud.get().bindings.single { it.iotId == iotId }.homeId)
        assertEquals(app.getString(R.string.config_wifi_success), findViewById<TextView>(R.id.count_down_time).text)
        assertTrue(dialog<ConfigWifiDoneDialogFragment>() != null)
    }

    @Test
    fun gatewaySetupFindsTheOnlineDeviceOfTheProductAndBindsIt() {
        // The device is online before the screen opens, so the next step only has to find it and
        // bind it. follow() then starts the radar with the intent the gateway screen sent.
        val device = IoTCloud.get().joinWifi(product.id, "home-wifi") // powered on, joined by itself
        launch(ConfigGatewayActivity::class.java, Intent().putExtra("product", product))
                .findViewById<View>(R.id.btn_next_step).performClick()
        val radar = follow(ConfigWifiRadarView::class.java)
        radar.assertBoundWithDoneDialog(device.iotId)
    }

    @Test
    fun subDeviceJoiningThePermittingGatewayIsBound() {
        val gateway = boundGateway()
        ALinkSdk.aLinkchannelSdk.startConnect(ALinkSdk.aLinkidentifySdk) // as Main2Activity does once signed in
        // as ConfigGatewaySubDeviceTipView starts it
        val radar = launch(ConfigWifiRadarView::class.java, Intent().putExtra("product", product)
                .putExtra("wifiSSid", "").putExtra("password", "").putExtra("Type", ConfigType.CONFIG_CHILD_GATEWAY_TYPE)
                .putExtra("gatewayIotId", gateway.iotId).putExtra("gatewayProductKey", gateway.productKey))
        // the permit the tips screen asks for, then the sub-device joins and the gateway reports it
        IoTCloud.get().handle("/thing/gateway/permit", mapOf("iotId" to gateway.iotId, "productKey" to gateway.productKey, "time" to 90))
        // The !! fails the test if no sub-device comes back; idle() lets the radar handle the
        // report before the binding is checked.
        val sub = IoTCloud.get().subDeviceJoin(gateway.iotId, product.id)!!
        idle()
        radar.assertBoundWithDoneDialog(sub.iotId)
    }

    @Test
    fun subDeviceTipsWithNoListedGatewayTellToAddOneAndClose() {
        // The bound gateway's product is not in the registry, so the tips screen lists no gateway
        // and prompts; dismissing the prompt finishes the screen.
        boundGateway()
        val tips = launch(ConfigGatewaySubDeviceTipView::class.java, Intent().putExtra("product", product))
        tips.dialog<PromptDialogFragment>()!!.dismiss()
        idle()
        assertTrue(tips.isFinishing)
    }

    @Test
    fun subDeviceTipsWhoseDeviceListFailsShowTheCauseAndClose() {
        // Signing the cloud out makes getDeviceList fail. Its error message is taken first so the
        // prompt can be required to show the same text.
        IoTCloud.get().logout() // the cloud refuses the device list
        val cause = ALinkSdk.aLinkDevice.getDeviceList().test().apply { idle() }.errors().single().message
        val tips = launch(ConfigGatewaySubDeviceTipView::class.java, Intent().putExtra("product", product))
        val prompt = tips.dialog<PromptDialogFragment>()!!
        assertEquals(cause, prompt.dialog!!.findViewById<TextView>(R.id.msg_textview).text.toString())
        prompt.dismiss()
        idle()
        assertTrue(tips.isFinishing)
    }

    @Test
    fun childrenSetupWithNoListedGatewayTellsToAddOneAndCloses() {
        // Same outcome as the tips screen, but here the prompt comes after the next-step tap
        // rather than at launch.
        boundGateway()
        val screen = launch(ConfigChildrenDeviceActivity::class.java, Intent().putExtra("product", product))
        screen.findViewById<View>(R.id.btn_next_step).performClick()
        idle()
        screen.dialog<PromptDialogFragment>()!!.dismiss()
        idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun gatewaySelectionListsNoGatewayOutsideTheProductRegistry() {
        // Even with a bound gateway, the selection list is empty and shows the no-data text,
        // because the gateway's product is not registered.
        boundGateway()
        val select = launch(GatewaySelectActivity::class.java)
        assertEquals(0, select.findViewById<android.support.v7.widget.RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertTrue(texts(select.window.decorView).contains(app.getString(R.string.no_device_share_data)))
    }

    /**
     * Collects the text of every visible TextView under v, depth first. A hidden group hides all
     * of its children, and views that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
