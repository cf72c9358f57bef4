package com.zenlerex.appuiframe

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.aliyun.iot.aep.sdk.cloud.IoTCloud
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.zenlerex.alinklibrary.manager.ALinkProductManager
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The app as the manifest starts it (AliIotApp) over a fresh stand-in cloud; io work runs in place. Every
 * screen a test launches is destroyed after it, which ends its subscriptions on the app-wide bus.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    val app get() = RuntimeEnvironment.getApplication()

    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun freshCloud() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        IoTCloud.reset()
    }

    @After
    fun closeScreens() {
        screens.reversed().forEach { if (!it.get().isDestroyed) runCatching { it.pause().stop().destroy() } }
        idle()
        RxJavaPlugins.reset()
    }

    /** Builds a screen as the system would, kept to be closed after the test. */
    fun <T : Activity> controller(type: Class<T>, intent: Intent = Intent()): ActivityController<T> =
            Robolectric.buildActivity(type, intent).also { screens += it }.setup().also { idle() }

    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent()): T = controller(type, intent).get()

    open fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The one answer of a request. */
    fun <T> await(o: Observable<T>): T {
        val t = o.test()
        idle()
        t.assertNoErrors()
        return t.values().single()
    }

    fun signIn(account: String, password: String = PASSWORD) {
        if (!IoTCloud.get().accounts.containsKey(account)) IoTCloud.get().register(account, password)
        IoTCloud.get().login(account, password)
        LoginBusiness.notifyLoginStatusChange()
        idle()
    }

    /** A baby bed joins the Wi-Fi and is bound to the account, which is left signed in. */
    fun addDevice(phone: String): String {
        signIn(phone)
        val device = ALinkSdk.aLinkDevice
        val homeId = IoTCloud.get().homes.values.firstOrNull()?.homeId ?: await(device.createHome("My Home"))
        val product = ALinkProductManager.getProductsForCategory().first()
        val info = await(device.configWifiDevice(app, "", product, "home-wifi", "wifi-pass"))
        val token = await(device.discoverDevice(info.productKey, info.deviceName, app))
        return await(device.bindWifiDevice(homeId, info.productKey, info.deviceName, token))
    }

    /** The activities started since the last call. */
    fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    fun startedNames(): List<String> = started().map { it.component?.className ?: it.action!! }

    fun views(v: View): List<View> =
            listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    companion object {
        const val PASSWORD = "secret123"
    }
}
