package com.zenlerex.appuiframe.views

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.aliyun.iot.aep.sdk.cloud.IoTCloud
import com.aliyun.iot.aep.sdk.login.LoginBusiness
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
 * The app as the manifest starts it (AliIotApp) over a fresh stand-in cloud; io work runs in place.
 */
@RunWith(RobolectricTestRunner::class)
abstract class ViewsTestBase {
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshCloud() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        IoTCloud.reset()
    }

    private val screens = mutableListOf<ActivityController<*>>()

    /** Starts a screen as the system would; it is destroyed after the test, ending its bus subscriptions. */
    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent()): T {
        val controller = Robolectric.buildActivity(type, intent).setup()
        screens += controller
        idle()
        return controller.get()
    }

    @After
    fun closeScreens() {
        screens.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        idle()
        RxJavaPlugins.reset()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun signIn(phone: String) {
        if (IoTCloud.get().accounts.values.none { it.loginId == phone }) IoTCloud.get().register(phone, "secret123")
        IoTCloud.get().login(phone, "secret123")
        LoginBusiness.notifyLoginStatusChange()
        idle()
    }
}
