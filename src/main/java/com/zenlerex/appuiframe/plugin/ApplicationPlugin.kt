/*
 * Bridges a Flutter method channel to native app and device functions. register installs one
 * handler that copies BaseFlutterDeviceActivity.isExperience on each call and branches on it. In
 * experience mode only changeColor and playSound are answered. Otherwise the handler also serves
 * the app name, the current device as JSON, and deleting, renaming and sharing devices. Device
 * changes run as Rx streams from ALinkSdk.aLinkDevice composed with
 * RxUtils.applyIOToMainThreadSchedulers. Each path ends with a reply through success, error or
 * notImplemented.
 */
package com.zenlerex.appuiframe.plugin

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import com.alibaba.fastjson.JSON
import com.zenlerex.alinklibrary.Aenum.ALinkDeviceEvent
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.appuiframe.views.ui.device.BaseFlutterDeviceActivity
import com.zenlerex.appuiframe.views.ui.device.DeviceShareActivity
import com.zenlerex.appuiframe.widgets.statusbar.StatusBarUtil
import com.zenlerex.baselibrary.rxbus.RxBus
import com.zenlerex.baselibrary.rxbus.RxEvent
import com.zenlerex.baselibrary.rxjava.RxUtils
import com.zenlerex.baselibrary.utils.AndroidUtils
import com.zenlerex.baselibrary.utils.LogUtil
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

object ApplicationPlugin {
    /**
     * Must match the channel name used on the Flutter side, or calls never reach this handler.
     */
    private val ChannelName = "com.gdlnkjob.aliiot.flutter.plugins/Application"
    /**
     * Overwritten from BaseFlutterDeviceActivity.isExperience on every incoming call, so it
     * reflects the mode of the latest call.
     */
    var isExperience = false
    @JvmStatic
    fun register(context: Context, messenger: BinaryMessenger) {
        MethodChannel(messenger, ChannelName).setMethodCallHandler { methodCall, result ->
            isExperience = BaseFlutterDeviceActivity.isExperience
            // In this mode only changeColor and playSound are handled; other method names are
            // answered as not implemented.
            if (isExperience) {
                println("进入了ApplicationPlugin的isExperience里面" )

                if (methodCall.method == "changeColor") {
                    println("进入了ApplicationPlugin的changeColor里面" )

                    LogUtil.d("change bar color")
                    // Both arguments are required and a missing one throws from !!. A color string
                    // that Color.parseColor cannot read throws IllegalArgumentException.
                    val color = methodCall.argument<String>("color")!!
                    var alpha = methodCall.argument<Int>("alpha")!!
                    //设置6.0以上状态文字颜色的模式
                    val activity = context as Activity
                    // Applies from API 23 (6.0) up.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        println("进入了改变状态栏的方法")
                        when {
                            // White in any case sets the light-status-bar flag. Only the exact
                            // string "#1A1F23" resets all flags to 0, so "#1a1f23" leaves them
                            // untouched, as does any other color.
                            color.lowercase() == "#ffffff" -> activity.window.decorView.systemUiVisibility =
                                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            color == "#1A1F23"  -> activity.window.decorView.systemUiVisibility = 0
                        }
                    }

                    StatusBarUtil.setColor(activity, Color.parseColor(color), alpha)
                    // Replies with the string "true", not a boolean.
                    result.success("true")
                } else if (methodCall.method == "playSound") {
                    BaseFlutterDeviceActivity.playSound()
                    result.success(null)
                } else {
                    result.notImplemented()
                }
            } else {
                when (methodCall.method) {
                    "getApplicationName" -> result.success(AndroidUtils.getAppName(context))

                    "getCurrentDevice" -> {
                        // Serialized with fastjson so Flutter receives the current device as a
                        // JSON string.
                        val data = JSON.toJSONString(ALinkSdk.aLinkDevice.currentDevice)
                        LogUtil.d(data)
                        result.success(data)
                    }

                    "deleteDevice" -> {
                        val iotId = methodCall.argument<String>("iotId")!!
                        // Replies from the subscriber: success with a fixed message, or error code
                        // 2001 carrying the exception message.
                        ALinkSdk.aLinkDevice.deleteDevice(iotId)
                                .compose(RxUtils.applyIOToMainThreadSchedulers())
                                .subscribe({
                                    result.success("delete device success")
                                }) {
                                    result.error("2001", it.message, null)
                                }
                    }

                    "showShareDevice" -> {
                        // Unlike the other device calls, these arguments are not forced non-null
                        // and go to DeviceShareActivity.open as they are.
                        val iotId = methodCall.argument<String>("iotId")
                        val deviceName = methodCall.argument<String>("deviceName")
                        DeviceShareActivity.open(context, iotId, deviceName)
                        result.success(null)
                    }

                    "renameDevice" -> {
                        val iotId = methodCall.argument<String>("iotId")!!
                        val newName = methodCall.argument<String>("newName")!!
                        ALinkSdk.aLinkDevice.renameDevice(iotId, newName)
                                .compose(RxUtils.applyIOToMainThreadSchedulers())
                                .subscribe({
                                    // The emitted new name is written onto currentDevice. That
                                    // model is then posted on RxBus as ON_DEVICE_DATA_CHANGE, and
                                    // the name is returned to Flutter. Failures reply with code
                                    // 2002.
                                    val model = ALinkSdk.aLinkDevice.currentDevice
                                    model.nickName = it
                                    RxBus.getDefault().post(RxEvent.createEnumEvent(
                                            ALinkDeviceEvent.ON_DEVICE_DATA_CHANGE, model))
                                    result.success(it)
                                }) {
                                    result.error("2002", it.message, null)
                                }
                    }

                    "changeColor" -> {
                        println("进入了ApplicationPlugin的changeColor里面" )

                        LogUtil.d("change bar color")
                        val color = methodCall.argument<String>("color")!!
                        var alpha = methodCall.argument<Int>("alpha")!!
                        //设置6.0以上状态文字颜色的模式
                        val activity = context as Activity
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            println("进入了改变状态栏的方法")
                            // In this mode only a white color changes the flag; any other color
                            // leaves systemUiVisibility as it was.
                            when (color.lowercase()) {
                                "#ffffff" -> activity.window.decorView.systemUiVisibility =
                                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            }
                        }

                        StatusBarUtil.setColor(activity, Color.parseColor(color), alpha)
                        result.success("true")
                    }
                    "playSound" -> {
                        BaseFlutterDeviceActivity.playSound()
                        result.success(null)
                    }
                    else -> result.notImplemented()
                }
            }
        }
    }


}
