package com.zenlerex.appuiframe.jobs.accounts

import android.app.Activity
import android.os.Looper
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.alibaba.sdk.android.openaccount.ui.widget.InputBox
import com.zenlerex.appuiframe.AppTestBase
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.frame.base.BaseDialogFragment
import com.zenlerex.appuiframe.views.ui.Main2Activity
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app driven through its screens from Main2Activity (the screen the splash opens). */
abstract class AccountsTestBase : AppTestBase() {

    /** Runs the main looper, with a frame's time for what the views post to the next frame. */
    override fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    fun mainScreen(): Main2Activity = launch(Main2Activity::class.java)

    /** Builds the screen that the app started last of the given type (earlier starts are dropped). */
    fun <T : Activity> next(type: Class<T>): T {
        var intent = shadowOf(app).nextStartedActivity
        while (intent != null && intent.component?.className != type.name) intent = shadowOf(app).nextStartedActivity
        assertNotNull(type.simpleName + " was not started", intent)
        return launch(type, intent)
    }

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** Presses a view that the sign-in stand-in keeps in a field (registerTV, resetPasswordTV). */
    fun clickField(activity: Activity, name: String) {
        var type: Class<*>? = activity.javaClass
        while (type!!.declaredFields.none { it.name == name }) type = type.superclass
        val field = type.getDeclaredField(name)
        field.isAccessible = true
        (field.get(activity) as View).performClick()
        idle()
    }

    /** Fills the account and password boxes of a sign-in form and presses its button. */
    fun submit(activity: Activity, account: String, password: String) {
        val views = views(activity.window.decorView)
        val boxes = views.filterIsInstance<InputBox>()
        boxes[0].editText.setText(account)
        boxes[1].editText.setText(password)
        views.filterIsInstance<Button>().last().performClick()
        idle()
    }

    fun texts(activity: Activity): List<String> =
            views(activity.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /** The open dialog fragment of the given type. */
    fun <T : BaseDialogFragment> dialog(activity: FragmentActivity, type: Class<T>): T {
        idle()
        return type.cast(activity.supportFragmentManager.fragments.last { type.isInstance(it) })
    }

    /** Presses the confirm button of the open dialog fragment of the given type. */
    fun confirm(activity: FragmentActivity, type: Class<out BaseDialogFragment>) {
        dialog(activity, type).dialog!!.findViewById<View>(R.id.comfirm_button).performClick()
        idle()
    }
}
