package com.zenlerex.appuiframe.jobs.devices

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.aliyun.iot.aep.sdk.cloud.IoTCloud
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.zenlerex.alinklibrary.manager.ALinkProductManager
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.appuiframe.views.adapter.DeviceAdapter
import com.zenlerex.appuiframe.views.ui.Main2Activity
import com.zenlerex.appuiframe.views.ui.index.DeviceFragment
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

/** The app (AliIotApp) over a fresh stand-in cloud, its main screen built directly; io work runs in place. */
@RunWith(RobolectricTestRunner::class)
abstract class DevicesTestBase {
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshCloud() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        IoTCloud.reset()
    }

    /** Every screen a test builds is destroyed after it, which ends its subscriptions on the app-wide bus. */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        RxJavaPlugins.reset()
    }

    fun <T : Activity> build(type: Class<T>, intent: Intent = Intent()): T =
            Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get().also { idle() }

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

    lateinit var mainController: ActivityController<Main2Activity>

    fun mainScreen(): Main2Activity {
        mainController = Robolectric.buildActivity(Main2Activity::class.java, Intent()).also { screens.add(it) }.setup()
        idle()
        return mainController.get()
    }

    fun deviceTab(main: Main2Activity) = main.supportFragmentManager.fragments.filterIsInstance<DeviceFragment>().single()

    /** Each device row's title and state text. */
    fun rows(main: Main2Activity): List<String> {
        val list = laidOut(deviceTab(main).binding.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }
                .mapNotNull { row -> row.findViewById<TextView>(com.zenlerex.appuiframe.R.id.tv_one_title)?.let { "${it.text} ${row.findViewById<TextView>(com.zenlerex.appuiframe.R.id.tv_state).text}" } }
    }

    /** The list with its rows made, as the screen would draw it. */
    fun <T : View> laidOut(list: T): T {
        idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        return list
    }

    /** The row (its swipe layout) of the device list that shows the given device. */
    fun row(main: Main2Activity, iotId: String): ViewGroup {
        val list = laidOut(deviceTab(main).binding.recyclerView)
        val data = (list.originAdapter as DeviceAdapter).data
        return (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }
                .single { list.getChildAdapterPosition(it) > 0 && data[list.getChildAdapterPosition(it) - 1].iotId == iotId }
    }

    fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T = build(Class.forName(intent.component!!.className) as Class<T>, intent)

    /** The shown view under root whose text is the given one. */
    fun withText(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) withText(root.getChildAt(i), text)?.let { return it }
        return null
    }
}
