/*
 * Shows Android toasts on request from Flutter: register installs a channel handler that takes the
 * duration from the method name or from the call's own duration argument and passes the message to
 * showToast.
 */
package com.zenlerex.appuiframe.plugin

import android.content.Context
import android.widget.Toast
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.JvmStatic

object ToastProviderPlugin {

    @JvmStatic
    fun register(context: Context, messenger: BinaryMessenger) {
        val toastChannel = MethodChannel(messenger, ChannelName)

        toastChannel.setMethodCallHandler { call, result ->
            when (call.method) {
                "showToast" -> {
                    val message = call.argument<String>("message")!!
                    // Read as Number and converted with toInt, so a Dart int works whether it
                    // arrives as Integer or Long.
                    val duration = call.argument<Number>("duration")!!
                    showToast(context, message, duration.toInt())
                }
                "showLongToast" -> {
                    val message = call.argument<String>("message")!!
                    showToast(context, message, Toast.LENGTH_LONG)
                }
                "showShortToast" -> {
                    val message = call.argument<String>("message")!!
                    showToast(context, message, Toast.LENGTH_SHORT)
                }
            }

            // Runs after the when for every call, unmatched method names included, so each call
            // gets a null success.
            result.success(null)
        }
    }

    private fun showToast(context: Context, message: String, duration: Int) {
        Toast.makeText(context, message, duration).show()
    }

    private const val ChannelName = "com.zenlerex.aliiot.flutter.plugins/toast"
}
