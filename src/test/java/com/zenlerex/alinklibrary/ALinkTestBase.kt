package com.zenlerex.alinklibrary

import android.os.Looper
import com.aliyun.iot.aep.sdk.cloud.IoTCloud
import com.aliyun.iot.aep.sdk.framework.AApplication
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.zenlerex.alinklibrary.manager.ALinkConfigManager
import com.zenlerex.alinklibrary.manager.ALinkProductManager
import com.zenlerex.alinklibrary.sdk.ALinkNewSdk
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.baselibrary.database.NoSQL
import com.zenlerex.baselibrary.utils.AndroidUtils
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Starts the SDK as AliIotApp does (the app's Application is not in the build yet) over a fresh
 * stand-in cloud. Cloud callbacks come on the main looper; io work runs in place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AApplication::class)
abstract class ALinkTestBase {
    lateinit var app: AApplication

    @Before
    fun startApp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        IoTCloud.reset()
        app = RuntimeEnvironment.getApplication() as AApplication
        NoSQL.init(app, AndroidUtils.getPackageName(app))
        ALinkConfigManager.init()
        ALinkNewSdk(app)
    }

    @After
    fun resetRx() {
        RxJavaPlugins.reset()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The one answer of a request. */
    fun <T> await(o: Observable<T>): T {
        val t = o.test()
        idle()
        t.assertNoErrors()
        return t.values().single()
    }

    /** Signs up and in on the cloud, as the sign-in screens do (see ALinkUserTest). */
    fun signIn(phone: String) {
        if (IoTCloud.get().accounts.values.none { it.loginId == phone }) IoTCloud.get().register(phone, PASSWORD)
        IoTCloud.get().login(phone, PASSWORD)
        LoginBusiness.notifyLoginStatusChange()
        idle()
    }

    /** A new baby bed (the app's product) joins the Wi-Fi through the provisioning chain and is bound. */
    fun addDevice(phone: String): String {
        signIn(phone)
        val device = ALinkSdk.aLinkDevice
        val homeId = await(device.createHome("My Home"))
        val product = ALinkProductManager.getProduct("a1EtTzWMr9i")!!
        val info = await(device.configWifiDevice(app, "", product, "home-wifi", "wifi-pass"))
        val token = await(device.discoverDevice(info.productKey, info.deviceName, app))
        return await(device.bindWifiDevice(homeId, info.productKey, info.deviceName, token))
    }

    companion object {
        const val PASSWORD = "secret123"
    }
}
