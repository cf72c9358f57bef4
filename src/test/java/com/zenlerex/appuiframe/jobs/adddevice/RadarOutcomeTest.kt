/*
 * Launches ConfigWifiRadarView with the extras ConfigWifiActivity sends and drives it into each
 * failure, plus one retry that succeeds. Each failure comes from a different setup: the stored
 * home id, the SSID extra, the device's token, or the clock. RxJava's io and computation
 * schedulers are swapped through RxJavaPlugins for TestSchedulers, so the test decides when
 * background work and the countdown run. Results are read from the countdown text, the error or
 * done dialog, and the cloud's devices and bindings.
 */
package com.zenlerex.appuiframe.jobs.adddevice

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.aliyun.iot.aep.sdk.cloud.IoTCloud
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.zenlerex.alinklibrary.database.HomeIdData
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.views.dialog.ConfigWifiDoneDialogFragment
import com.zenlerex.appuiframe.views.dialog.ConfigWifiErrorDialogFragment
import com.zenlerex.appuiframe.views.ui.device.configWifi.ConfigWifiRadarView
import com.zenlerex.appuiframe.views.ui.device.configWifi.strategy.ConfigType
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit

/** ConfigWifiRadarView with NormalDeviceStrategy: a failed bind, a failed provisioning, a failed discovery and its retry, the countdown's end. */
class RadarOutcomeTest : AddDeviceTestBase() {

    /** As ConfigWifiActivity starts it. */
    private fun radarIntent() = Intent().putExtra("wifiSSid", "home-wifi").putExtra("password", "wifi-pass")
            .putExtra("Type", ConfigType.CONFIG_WIFI_TYPE).putExtra("product", product)
            .putExtra("gatewayIotId", "").putExtra("gatewayProductKey", "")

    private fun ConfigWifiRadarView.countdownText() = findViewById<TextView>(R.id.count_down_time).text.toString()

    @Test
    fun failedBindShowsTheFailureText() {
        signIn("13900000401")
        // The stored home id names no home the cloud knows, so binding fails. The failure text
        // shows, nothing is bound and no done dialog appears.
        HomeIdData.get().setHomeId(LoginBusiness.getUserInfo().userId, "home-that-is-gone")
        val radar = launch(ConfigWifiRadarView::class.java, radarIntent())
        assertEquals(app.getString(R.string.config_wifi_faild), radar.countdownText())
        assertTrue(IoTCloud.get().bindings.isEmpty())
        assertNull(radar.dialog<ConfigWifiDoneDialogFragment>())
    }

    @Test
    fun failedProvisioningShowsTheErrorDialog() {
        signInWithHome("13900000404")
        // An empty SSID gives provisioning nothing to join, so no device is created and the error
        // dialog shows.
        val radar = launch(ConfigWifiRadarView::class.java, radarIntent().putExtra("wifiSSid", "")) // no Wi-Fi to join
        assertEquals(app.getString(R.string.config_wifi_faild), radar.countdownText())
        assertTrue(radar.dialog<ConfigWifiErrorDialogFragment>() != null)
        assertTrue(IoTCloud.get().devices.isEmpty())
    }

    @Test
    fun failedDiscoveryShowsTheErrorDialogAndRetryStartsOver() {
        signInWithHome("13900000402")
        // io work is held in a TestScheduler so that the token can be cleared after launch has
        // made the one device but before discovery asks for it; triggerActions then runs the held
        // work.
        val io = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { io }
        val radar = launch(ConfigWifiRadarView::class.java, radarIntent())
        IoTCloud.get().devices.values.single().token = null // the device hands out no bind token
        io.triggerActions()
        idle()
        assertEquals(app.getString(R.string.config_wifi_faild), radar.countdownText())
        // The retry runs on trampoline, at once on the calling thread. It provisions a second
        // device, so devices has 2 entries while bindings has only the 1 from the retry.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        radar.dialog<ConfigWifiErrorDialogFragment>()!!.dialog!!.findViewById<View>(R.id.comfirm_button).performClick()
        idle()
        assertEquals(app.getString(R.string.config_wifi_success), radar.countdownText())
        assertEquals(2, IoTCloud.get().devices.size)
        assertEquals(1, IoTCloud.get().bindings.size)
    }

    @Test
    fun countdownReachingZeroFails() {
        signInWithHome("13900000403")
        // The countdown runs on the computation scheduler, advanced by hand. The io TestScheduler
        // is never triggered, so discovery never ends and only the clock can end the setup.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { TestScheduler() } // the device never hands out its token
        val radar = launch(ConfigWifiRadarView::class.java, radarIntent())
        // After 89 seconds the text reads "1s"; one more second reaches zero, which shows the
        // failure text with nothing bound.
        clock.advanceTimeBy(89, TimeUnit.SECONDS)
        idle()
        assertEquals("1s", radar.countdownText())
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        idle()
        assertEquals(app.getString(R.string.config_wifi_faild), radar.countdownText())
        assertTrue(IoTCloud.get().bindings.isEmpty())
    }
}
