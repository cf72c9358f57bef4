package com.zenlerex.appuiframe.jobs.variants

import android.support.v4.app.DialogFragment
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.bmob.ReplacementServer
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.module.UserModule
import com.zenlerex.appuiframe.views.ViewsTestBase
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/** The app over the stand-in cloud and the replacement user/weather server on a free loopback port. */
abstract class VariantsTestBase : ViewsTestBase() {
    lateinit var server: ReplacementServer

    @Before
    fun startServer() {
        server = ReplacementServer.start(0)
    }

    @After
    fun stopServer() = server.stop()

    /** Opens an account on the server as the sign-up screens do. */
    fun account(name: String, password: String) {
        val users = UserModule(app)
        users.sendVerifyCode(name).blockingFirst()
        users.signUp(name, server.lastCodeSentTo(name), password).blockingFirst()
    }

    /** Names of the activities started since the last call. */
    fun started(): List<String> =
            generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()

    /** The text of a view in the dialog on top of the activity. */
    fun dialogText(activity: AppCompatActivity, id: Int = R.id.msg_textview): TextView =
            (activity.supportFragmentManager.fragments.last() as DialogFragment).dialog!!.findViewById(id)

    inline fun <reified T : View> View.first(): T? = all(this).filterIsInstance<T>().firstOrNull()

    fun all(view: View): Sequence<View> = sequenceOf(view) +
            if (view is ViewGroup) (0 until view.childCount).asSequence().flatMap { all(view.getChildAt(it)) } else emptySequence()
}
