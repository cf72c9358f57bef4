/*
 * Exposes native dialogs to Flutter over one method channel: register installs a handler that
 * switches on the call's method name, reads its arguments, and drives either the device activity's
 * error dialog or a new dialog fragment. The two error-dialog calls reply at once. The prompt,
 * input and confirm calls keep the Flutter result open and answer it later from the fragment's
 * listener callbacks, so the Dart await lasts until the user acts. The context captured at
 * registration is cast to the needed type in each branch.
 */
package com.zenlerex.appuiframe.plugin

import android.content.Context
import android.content.DialogInterface
import android.support.v4.app.FragmentActivity
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.frame.base.BaseDialogFragment
import com.zenlerex.appuiframe.views.dialog.ConfirmDialogFragment
import com.zenlerex.appuiframe.views.dialog.InputDialogFragment
import com.zenlerex.appuiframe.views.dialog.PromptDialogFragment
import com.zenlerex.appuiframe.views.ui.device.BaseFlutterDeviceActivity
import com.zenlerex.baselibrary.utils.LogUtil
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.JvmStatic

/**
 * Handles the Flutter dialog channel. The prompt, input and confirm dialogs need a FragmentActivity
 * context; the error dialog branches need a BaseFlutterDeviceActivity, which owns that dialog.
 */
object DialogPlugin {

    @JvmStatic
    fun register(context: Context, messenger: BinaryMessenger) {
        val dialogChannel = MethodChannel(messenger, ChannelName)

        dialogChannel.setMethodCallHandler { call, result ->
            when (call.method) {
                "showErrorDialog" -> {
                    val message = call.argument<String>("message")!!
                    val flutterDeviceActivity = context as BaseFlutterDeviceActivity
                    // initDialog runs before errorAlertDialog is read, so the dialog shown is the
                    // one set up with this message; the isShowing check keeps a repeated call from
                    // showing it twice.
                    flutterDeviceActivity.initDialog(message)
                    if (!flutterDeviceActivity.errorAlertDialog!!.isShowing) {
                        flutterDeviceActivity.errorAlertDialog!!.show()
                    }
                    // Replies at once, without waiting for the user to close the dialog.
                    result.success(null)
                }
                "dismissErrorDialog" -> {
                    val flutterDeviceActivity = context as BaseFlutterDeviceActivity
                    // Dismisses only when visible and replies null either way, so dismissing a
                    // hidden dialog is not reported as an error.
                    if (flutterDeviceActivity.errorAlertDialog!!.isShowing) {
                        flutterDeviceActivity.errorAlertDialog!!.dismiss()
                    }
                    result.success(null)
                }
                "showPromptDialog" -> {
                    val content = call.argument<String>("content")
                    val dialog = PromptDialogFragment.newInstance(
                        context.getString(R.string.tips), content
                    )
                    dialog.setDialogFragmentListener(object :
                        BaseDialogFragment.DialogFragmentListener() {

                        override fun onDialogDismiss(dialog: DialogInterface?) {
                            super.onDialogDismiss(dialog)
                            LogUtil.d("on Dialog dismiss")
                            // The prompt answers only when it closes, always with the fixed string
                            // "dismiss".
                            result.success("dismiss")
                        }
                    })
                    dialog.show((context as FragmentActivity).supportFragmentManager)
                }
                "showInputDialog" -> {
                    val title = call.argument<String>("title")
                    val hint = call.argument<String>("hint")
                    val dialog = InputDialogFragment.newInstance(title, hint)
                    // The typed text becomes the success value; a cancel instead ends the call
                    // with error code "3000" and message "cancel".
                    dialog.setOnInputListener(object : InputDialogFragment.OnInputListener {
                        override fun onInput(input: String) {
                            result.success(input)
                        }
                    })
                    dialog.setDialogFragmentListener(object :
                        BaseDialogFragment.DialogFragmentListener() {

                        override fun onDialogCancel(dialog: DialogInterface?) {
                            super.onDialogCancel(dialog)
                            result.error("3000", "cancel", null)
                        }
                    })
                    dialog.show((context as FragmentActivity).supportFragmentManager)
                }
                "showConfirmDialog" -> {
                    val content = call.argument<String>("content")
                    val dialog = ConfirmDialogFragment.newInstance(
                        context.getString(R.string.confirm_operate), content
                    )
                    // Confirm maps to a "confirm" success and cancel to the same "3000" error used
                    // by the input dialog, so Dart tells them apart by catching the error.
                    dialog.setDialogFragmentListener(object :
                        BaseDialogFragment.DialogFragmentListener() {

                        override fun onDialogConfirm(dialog: DialogInterface?) {
                            super.onDialogConfirm(dialog)
                            result.success("confirm")
                        }

                        override fun onDialogCancel(dialog: DialogInterface?) {
                            super.onDialogCancel(dialog)
                            result.error("3000", "cancel", null)
                        }
                    })
                    dialog.show((context as FragmentActivity).supportFragmentManager)
                }
                else -> {
                    // Unknown method names are reported as not implemented instead of getting a
                    // reply.
                    result.notImplemented()
                    return@setMethodCallHandler
                }
            }
        }
    }

    /**
     * The Dart side must open its channel with exactly this string for its calls to reach this
     * handler.
     */
    private const val ChannelName = "com.gdlnkjob.aliiot.flutter.plugins/DialogPlugin"
}
