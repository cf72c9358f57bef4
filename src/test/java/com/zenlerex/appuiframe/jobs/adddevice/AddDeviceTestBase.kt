package com.zenlerex.appuiframe.jobs.adddevice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Looper
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import com.aliyun.iot.aep.sdk.cloud.IoTCloud
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.tencent.bugly.Bugly
import com.zenlerex.appuiframe.R
import com.zenlerex.alinklibrary.database.HomeIdData
import com.zenlerex.alinklibrary.manager.ALinkProductManager
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

/**
 * The app as the manifest starts it, over a fresh stand-in cloud; io work runs in place, cloud
 * callbacks come on the main looper.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AddDeviceTestBase {
    val app get() = RuntimeEnvironment.getApplication()

    /** The app's one product (YihongBabybedConfig). */
    val product get() = ALinkProductManager.getProduct("a1EtTzWMr9i")!!

    @Before
    fun freshCloud() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        IoTCloud.reset()
        // as Main2Activity.initBugly does when the app starts (the Wi-Fi setup reads Bugly.applicationContext)
        Bugly.init(app, app.getString(R.string.bugly_id), false)
    }

    @After
    fun resetRx() = RxJavaPlugins.reset()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun signIn(phone: String) {
        IoTCloud.get().register(phone, "secret123")
        IoTCloud.get().login(phone, "secret123")
        LoginBusiness.notifyLoginStatusChange()
        idle()
    }

    /** Signs in and keeps a current home as DeviceFragment.loadData does; returns its id. */
    fun signInWithHome(phone: String): String {
        signIn(phone)
        val homes = ALinkSdk.aLinkDevice.createHome("My Home").test()
        idle()
        val homeId = homes.values().single()
        HomeIdData.get().setHomeId(LoginBusiness.getUserInfo().userId, homeId)
        return homeId
    }

    /** The phone is on this Wi-Fi. */
    fun onWifi(ssid: String) {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(info)
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent()): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return activity
    }

    /** The next activity the app started: checks its class and returns its intent. */
    fun started(type: Class<*>): Intent {
        val next = shadowOf(app).nextStartedActivity
        assertEquals(type.name, next?.component?.className)
        return next
    }

    /** Starts the screen that the app started last, with the app's intent. */
    fun <T : Activity> follow(type: Class<T>): T = start(type, started(type))

    inline fun <reified T : Fragment> AppCompatActivity.dialog(): T? =
            supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
}
