/*
 * Exercises ConfigWifiActivity's Wi-Fi form and the prompts that end it. Each test first sets its
 * preconditions: sign-in with or without a home, the location permission, the current SSID through
 * onWifi, and the GPS state through the LocationManager shadow. The screen is then launched with
 * the product extra. Results are read either from the intent it starts, through started(), or from
 * the PromptDialogFragment it adds, through dialog(). In the failure cases, dismissing the prompt
 * is what makes the screen finish.
 */
package com.zenlerex.appuiframe.jobs.adddevice

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.EditText
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.views.dialog.PromptDialogFragment
import com.zenlerex.appuiframe.views.ui.device.configWifi.ConfigWifiActivity
import com.zenlerex.appuiframe.views.ui.device.configWifi.ConfigWifiRadarView
import com.zenlerex.appuiframe.views.ui.device.configWifi.strategy.ConfigType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** ConfigWifiActivity: SSID and remembered password, and the prompts that stop the setup. */
class ConfigWifiScreenTest : AddDeviceTestBase() {

    /**
     * Each call launches a new screen, so relaunching is how the test sees which SSID and
     * remembered password a fresh screen starts with.
     */
    private fun wifiScreen() = launch(ConfigWifiActivity::class.java, Intent().putExtra("product", product))

    private fun ConfigWifiActivity.text(id: Int) = findViewById<EditText>(id).text.toString()

    @Test
    fun nextSendsSsidAndPasswordToTheRadarAndThePasswordIsRememberedPerSsid() {
        signInWithHome("13900000301")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        onWifi("home-wifi")
        val first = wifiScreen()
        // The surrounding spaces are typed on purpose: the radar must receive "wifi-pass" trimmed.
        first.findViewById<EditText>(R.id.ed_wifi_password).setText(" wifi-pass ")
        first.findViewById<View>(R.id.btn_next_step).performClick()
        val radar = started(ConfigWifiRadarView::class.java)
        assertEquals("home-wifi", radar.getStringExtra("wifiSSid"))
        assertEquals("wifi-pass", radar.getStringExtra("password"))
        assertEquals(ConfigType.CONFIG_WIFI_TYPE, radar.getSerializableExtra("Type"))

        // The password is kept per SSID: a new screen on home-wifi fills it in, while one on
        // other-wifi starts empty.
        assertEquals("wifi-pass", wifiScreen().text(R.id.ed_wifi_password))
        onWifi("other-wifi")
        assertEquals("", wifiScreen().text(R.id.ed_wifi_password))
    }

    @Test
    fun deniedLocationPermissionPromptsAndCloses() {
        signInWithHome("13900000302")
        val screen = wifiScreen()
        // With no grant, the screen requests exactly one permission, fine location. The test
        // answers that request with its own request code and a denial, as the system would.
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions.single())
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        val prompt = screen.dialog<PromptDialogFragment>()!!
        prompt.dismiss()
        idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun unknownSsidWithGpsOffPromptsOnceForTheLocationSettings() {
        signInWithHome("13900000303")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // With the permission granted but GPS off and the SSID unreadable, the screen prompts, and
        // dismissing the prompt opens the location settings.
        onWifi("<unknown ssid>")
        // Built through a controller rather than launch() so that the same instance can be paused
        // and resumed afterwards.
        val controller = Robolectric.buildActivity(ConfigWifiActivity::class.java, Intent().putExtra("product", product)).setup()
        idle()
        val screen = controller.get()
        screen.dialog<PromptDialogFragment>()!!.dismiss()
        idle()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // Coming back from the settings must not prompt again, so after pause and resume there is
        // no prompt fragment.
        controller.pause().resume()
        idle()
        assertNull(screen.dialog<PromptDialogFragment>())
    }

    @Test
    fun missingHomeIdPromptsAndCloses() {
        // Signed in but with no home id stored, the next step must start nothing; the prompt it
        // shows instead closes the screen once dismissed.
        signIn("13900000304")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        onWifi("home-wifi")
        val screen = wifiScreen()
        screen.findViewById<View>(R.id.btn_next_step).performClick()
        idle()
        assertNull(shadowOf(app).nextStartedActivity)
        screen.dialog<PromptDialogFragment>()!!.dismiss()
        idle()
        assertTrue(screen.isFinishing)
    }
}
