package com.zenlerex.alinklibrary

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.alibaba.sdk.android.openaccount.ui.widget.InputBox
import com.aliyun.iot.aep.sdk.login.ILogoutCallback
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.zenlerex.alinklibrary.Aenum.AlinkUserEventEnum
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.baselibrary.rxbus.RxBus
import com.zenlerex.baselibrary.rxbus.RxEvent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ALinkUserTest : ALinkTestBase() {

    @Test
    fun signUpThenSignInRunsTheWaitingActionAndRefusesAWrongPassword() {
        val register = Robolectric.buildActivity(AliPhoneRegisterActivity::class.java).setup().get()
        submit(register, "13800000001", PASSWORD)
        assertTrue(register.isFinishing)

        var ran = false
        ALinkSdk.aLinkUser.doSomethingIfLogined { ran = true }
        val intent = shadowOf(app).nextStartedActivity
        val login = Robolectric.buildActivity(AliLoginActivity::class.java, intent).setup().get()
        submit(login, "13800000001", "wrong-pass")
        idle()
        assertFalse(ran || login.isFinishing || LoginBusiness.isLogin())

        submit(login, "13800000001", PASSWORD)
        idle()
        assertTrue(ran && login.isFinishing && LoginBusiness.isLogin())
    }

    @Test
    fun logoutEndsTheSessionAndTellsTheApp() {
        signIn("13800000013")
        val events = ArrayList<RxEvent.EnumEvent>()
        val listening = RxBus.getDefault().toFlowableUI(RxEvent.EnumEvent::class.java).subscribe { events.add(it) }
        var loggedOut = false
        ALinkSdk.aLinkUser.logout(object : ILogoutCallback {
            override fun onLogoutSuccess() {
                loggedOut = true
            }

            override fun onLogoutFailed(code: Int, message: String?) {}
        })
        idle()
        listening.dispose()
        assertTrue(loggedOut && !LoginBusiness.isLogin())
        assertTrue(events.any { it.type == AlinkUserEventEnum.ON_USER_LOGOUT })
    }

    /** Fills the account and password boxes of an OpenAccount form and presses its button. */
    private fun submit(activity: Activity, account: String, password: String) {
        val views = ArrayList<View>()
        collect(activity.window.decorView, views)
        val boxes = views.filterIsInstance<InputBox>()
        boxes[0].editText.setText(account)
        boxes[1].editText.setText(password)
        views.filterIsInstance<Button>().last().performClick()
    }

    private fun collect(v: View, out: MutableList<View>) {
        out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }
}
