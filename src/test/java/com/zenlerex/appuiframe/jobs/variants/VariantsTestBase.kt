package com.zenlerex.appuiframe.jobs.variants

import android.support.v4.app.DialogFragment
import android.support.v7.app.AppCompatActivity
import android.view.View
import cn.bmob.ReplacementServer
import com.zenlerex.appuiframe.AppTestBase
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.module.UserModule
import org.junit.After
import org.junit.Before

/** The app over the replacement user/weather server on a free loopback port. */
abstract class VariantsTestBase : AppTestBase() {
    lateinit var server: ReplacementServer

    @Before
    fun startServer() {
        server = ReplacementServer.start(0)
    }

    @After
    fun stopServer() = server.stop()

    /** Opens an account on the replacement server as the sign-up screens do. */
    fun account(name: String, password: String) {
        val users = UserModule(app)
        users.sendVerifyCode(name).blockingFirst()
        users.signUp(name, server.lastCodeSentTo(name), password).blockingFirst()
    }

    /** A view of the dialog on top of the activity. */
    fun <T : View> dialogText(activity: AppCompatActivity, id: Int = R.id.msg_textview): T =
            (activity.supportFragmentManager.fragments.last() as DialogFragment).dialog!!.findViewById(id)

    inline fun <reified T : View> View.first(): T? = views(this).filterIsInstance<T>().firstOrNull()
}
