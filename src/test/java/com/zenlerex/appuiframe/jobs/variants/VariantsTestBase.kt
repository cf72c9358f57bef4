package com.zenlerex.appuiframe.jobs.variants

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v4.app.DialogFragment
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.bmob.ReplacementServer
import com.aliyun.iot.aep.sdk.cloud.IoTCloud
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.zenlerex.alinklibrary.manager.ALinkProductManager
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.module.UserModule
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
 * The app as the manifest starts it, over a fresh stand-in cloud and the replacement user/weather
 * server on a free loopback port; io work runs in place; screens are closed after each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class VariantsTestBase {
    val app get() = RuntimeEnvironment.getApplication()
    lateinit var server: ReplacementServer
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        IoTCloud.reset()
        server = ReplacementServer.start(0)
    }

    @After
    fun tearDown() {
        screens.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        idle()
        server.stop()
        RxJavaPlugins.reset()
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent()): T {
        val controller = Robolectric.buildActivity(type, intent).setup()
        screens += controller
        return controller.get()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun <T> await(o: Observable<T>): T {
        val t = o.test()
        idle()
        t.assertNoErrors()
        return t.values().single()
    }

    fun signIn(phone: String) {
        if (IoTCloud.get().accounts.values.none { it.loginId == phone }) IoTCloud.get().register(phone, "secret123")
        IoTCloud.get().login(phone, "secret123")
        LoginBusiness.notifyLoginStatusChange()
        idle()
    }

    /** A device of the app's product joins the Wi-Fi and is bound to the signed-in account. */
    fun addDevice(phone: String): String {
        signIn(phone)
        val device = ALinkSdk.aLinkDevice
        val homeId = await(device.createHome("My Home"))
        val info = await(device.configWifiDevice(app, "", ALinkProductManager.getProductsForCategory().first(), "home-wifi", "wifi-pass"))
        val token = await(device.discoverDevice(info.productKey, info.deviceName, app))
        return await(device.bindWifiDevice(homeId, info.productKey, info.deviceName, token))
    }

    /** Opens an account on the replacement server as the sign-up screens do. */
    fun account(name: String, password: String) {
        val users = UserModule(app)
        users.sendVerifyCode(name).blockingFirst()
        users.signUp(name, server.lastCodeSentTo(name), password).blockingFirst()
    }

    /** Names of the activities started since the last call. */
    fun started(): List<String> =
            generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()

    /** A view of the dialog on top of the activity. */
    fun dialogText(activity: AppCompatActivity, id: Int = R.id.msg_textview): TextView =
            (activity.supportFragmentManager.fragments.last() as DialogFragment).dialog!!.findViewById(id)

    inline fun <reified T : View> View.first(): T? = all(this).filterIsInstance<T>().firstOrNull()

    fun all(view: View): Sequence<View> = sequenceOf(view) +
            if (view is ViewGroup) (0 until view.childCount).asSequence().flatMap { all(view.getChildAt(it)) } else emptySequence()
}
