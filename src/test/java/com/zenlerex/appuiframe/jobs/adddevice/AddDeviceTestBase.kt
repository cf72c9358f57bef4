package com.zenlerex.appuiframe.jobs.adddevice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.tencent.bugly.Bugly
import com.zenlerex.appuiframe.AppTestBase
import com.zenlerex.appuiframe.R
import com.zenlerex.alinklibrary.database.HomeIdData
import com.zenlerex.alinklibrary.manager.ALinkProductManager
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

/** The app with Bugly started as Main2Activity starts it; cloud callbacks come on the main looper. */
abstract class AddDeviceTestBase : AppTestBase() {
    /** The app's one product (YihongBabybedConfig). */
    val product get() = ALinkProductManager.getProduct("a1EtTzWMr9i")!!

    @Before
    fun startBugly() {
        // as Main2Activity.initBugly does when the app starts (the Wi-Fi setup reads Bugly.applicationContext)
        Bugly.init(app, app.getString(R.string.bugly_id), false)
    }

    /** Signs in and keeps a current home as DeviceFragment.loadData does; returns its id. */
    fun signInWithHome(phone: String): String {
        signIn(phone)
        val homeId = await(ALinkSdk.aLinkDevice.createHome("My Home"))
        HomeIdData.get().setHomeId(LoginBusiness.getUserInfo().userId, homeId)
        return homeId
    }

    /** The phone is on this Wi-Fi. */
    fun onWifi(ssid: String) {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(info)
    }

    /** The next activity the app started: checks its class and returns its intent. */
    fun started(type: Class<*>): Intent {
        val next = shadowOf(app).nextStartedActivity
        assertEquals(type.name, next?.component?.className)
        return next
    }

    /** Starts the screen that the app started last, with the app's intent. */
    fun <T : Activity> follow(type: Class<T>): T = launch(type, started(type))

    inline fun <reified T : Fragment> AppCompatActivity.dialog(): T? =
            supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
}
