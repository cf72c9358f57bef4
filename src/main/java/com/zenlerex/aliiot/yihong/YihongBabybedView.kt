/*
 * Hosts a Flutter view inside an activity for the baby bed device. onCreate first calls initViews,
 * which creates the Flutter view on the route "routeryhBabybed" and adds it to the container. Only
 * then are the app, toast, dialog and IoT plugins registered on that view. A progress bar covers
 * the screen until Flutter draws its first frame, and the back key pops Flutter routes.
 */
package com.zenlerex.aliiot.yihong

import android.os.Bundle
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.zenlerex.appuiframe.plugin.AliIotPlugin
import com.zenlerex.appuiframe.plugin.ApplicationPlugin
import com.zenlerex.appuiframe.plugin.DialogPlugin
import com.zenlerex.appuiframe.plugin.ToastProviderPlugin
import com.zenlerex.appuiframe.views.ui.device.BaseFlutterDeviceActivity
import com.zenlerex.appuiframe.widgets.statusbar.StatusBarUtil
import io.flutter.facade.Flutter
import io.flutter.view.FlutterView

class YihongBabybedView :BaseFlutterDeviceActivity(){
    private var flutterView: FlutterView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_air_fryer)
        initViews(savedInstanceState)
        // This must follow initViews, because flutterView!! throws NullPointerException while the
        // view is still null.
        ApplicationPlugin.register(this, flutterView!!)
        ToastProviderPlugin.register(this, flutterView!!)
        DialogPlugin.register(this, flutterView!!)
        AliIotPlugin.registerWith(flutterView!!.pluginRegistry!!.registrarFor(AliIotPlugin.CHANNEL_NAME))
    }

    fun initViews(savedInstanceState: Bundle?){
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        StatusBarUtil.setColor(this,Color.parseColor("#e48801"),0)
        flutterView = Flutter.createView(
            this, lifecycle,
            "routeryhBabybed"
        )

        flutterView?.enableTransparentBackground();
        findViewById<FrameLayout>(com.zenlerex.appuiframe.R.id.container).addView(flutterView)
        // The spinner stays visible until Flutter has actually rendered, not merely until the view
        // is attached.
        flutterView?.addFirstFrameListener(object : FlutterView.FirstFrameListener {
            override fun onFirstFrame() {
                progressBar.visibility = View.GONE
            }
        })
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //拦截返回按键
            if(flutterView != null) {
                // Whenever a view exists, back is consumed and never reaches super, even when
                // Flutter has no route left to pop.
                flutterView?.popRoute()
                return true
            }

        }
        return super.onKeyDown(keyCode, event)
    }
}
