/*
 * Registers DialogPlugin on a bare AppCompatActivity with a FlutterView built on it. The test
 * sends showConfirmDialog over the plugin's channel and checks that pressing the dialog's confirm
 * button answers the call.
 */
package com.zenlerex.appuiframe.views

import android.support.v7.app.AppCompatActivity
import android.widget.TextView
import com.zenlerex.appuiframe.AppTestBase
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.plugin.DialogPlugin
import com.zenlerex.appuiframe.views.dialog.ConfirmDialogFragment
import io.flutter.plugin.common.MethodCall
import io.flutter.view.FlutterView
import org.junit.Assert.assertEquals
import org.junit.Test

/** The scenes tab registers DialogPlugin with its host, Main2Activity, not a device page. */
class DialogPluginTest : AppTestBase() {

    @Test
    fun confirmDialogFromTheScenesTabAnswersConfirm() {
        val host = launch(AppCompatActivity::class.java)
        val page = FlutterView(host)
        DialogPlugin.register(host, page)
        var reply: Any? = null
        page.send("com.gdlnkjob.aliiot.flutter.plugins/DialogPlugin",
                MethodCall("showConfirmDialog", mapOf("content" to "Delete the scene?"))) { reply = it }
        idle()
        // single() expects the confirm dialog to be the only fragment the host holds.
        val dialog = host.supportFragmentManager.fragments.single() as ConfirmDialogFragment
        dialog.dialog!!.findViewById<TextView>(R.id.comfirm_button).performClick()
        idle()
        // The reply arrives only after the button is clicked, as a one-element list holding
        // confirm.
        assertEquals(listOf("confirm"), reply)
    }
}
