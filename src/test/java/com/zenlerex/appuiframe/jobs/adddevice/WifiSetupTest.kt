/*
 * Drives adding a device from start to finish through the UI: a product list row leads to the tips
 * screen, then the Wi-Fi form, and that form's next button starts provisioning, which the radar
 * screen shows. Afterwards the cloud must hold exactly one device record, with the joined SSID and
 * the chosen product key, bound into the signed-in home. The radar must show the success text, and
 * confirming the done dialog must start the device's page. A second case calls configWifiDevice
 * directly and expects the stream to end in an error with no value.
 */
package com.zenlerex.appuiframe.jobs.adddevice

import android.Manifest
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.aliyun.iot.aep.sdk.cloud.IoTCloud
import com.zenlerex.aliiot.yihong.YihongBabybedView
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.views.dialog.ConfigWifiDoneDialogFragment
import com.zenlerex.appuiframe.views.ui.device.ProductListActivity
import com.zenlerex.appuiframe.views.ui.device.configWifi.ConfigWifiActivity
import com.zenlerex.appuiframe.views.ui.device.configWifi.ConfigWifiRadarView
import com.zenlerex.appuiframe.views.ui.device.configWifi.ConfigWifiTipsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 15: product list → tips → Wi-Fi → radar → provisioned, bound into the home → device page. */
class WifiSetupTest : AddDeviceTestBase() {

    @Test
    fun chosenProductJoinsTheWifiIsBoundIntoTheHomeAndItsPageOpens() {
        val homeId = signInWithHome("13900000101")
        onWifi("home-wifi")
        // Granted before the list opens; the Wi-Fi form's SSID field is then expected to hold the
        // network set by onWifi.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val list = launch(ProductListActivity::class.java, Intent().putExtra("mainCategory", product.mainCategory))
        // Clicking the first row picks the product whose mainCategory was passed in the intent.
        list.findViewById<RecyclerView>(R.id.recyclerview).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        follow(ConfigWifiTipsActivity::class.java).findViewById<View>(R.id.btn_next_step).performClick()
        val wifi = follow(ConfigWifiActivity::class.java)
        assertEquals("home-wifi", wifi.findViewById<EditText>(R.id.ed_wifi_ssid).text.toString())
        wifi.findViewById<EditText>(R.id.ed_wifi_password).setText("wifi-pass")
        wifi.findViewById<View>(R.id.btn_next_step).performClick()

        val radar = follow(ConfigWifiRadarView::class.java)

        // single() fails if provisioning made no device or more than one, so this also checks that
        // exactly one device was created.
        val device = IoTCloud.get().devices.values.single()
        assertEquals("home-wifi", device.ssid)
        assertEquals(product.id, device.productKey)
        // The binding is looked up by the new device's iotId, and its home must be the one
        // signInWithHome returned.
        assertEquals(homeId, IoTCloud.get().bindings.single { it.iotId == device.iotId }.homeId)
        assertEquals(app.getString(R.string.config_wifi_success), radar.findViewById<TextView>(R.id.count_down_time).text)
        radar.dialog<ConfigWifiDoneDialogFragment>()!!.view!!.findViewById<View>(R.id.comfirm_button).performClick()
        idle()
        started(YihongBabybedView::class.java)
    }

    @Test
    fun provisioningWithNoWifiToJoinEndsInItsError() {
        signInWithHome("13900000102")
        // test() subscribes at once; only after idle() has run the work can the stream be checked
        // for an error with no emitted value.
        val result = ALinkSdk.aLinkDevice.configWifiDevice(app, "", product, "", "wifi-pass").test()
        idle()
        result.assertNoValues().assertErrorMessage("no Wi-Fi to join")
    }
}
