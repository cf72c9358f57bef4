/*
 * Hosts an embedded Flutter scene screen inside a fragment, and also offers a routine that creates
 * a scene through the ALink SDK. When the delayed load runs, it tints the status bar and creates a
 * FlutterView on the "routerSence" route, tied to the fragment's lifecycle. It then adds the view
 * to the layout container, registers the native plugins on it, and hides the progress bar once
 * Flutter draws its first frame. create() does not depend on that path: it builds a fixed action
 * list and an empty trigger list, calls createScene, and reports the outcome on the main thread.
 */
package com.zenlerex.appuiframe.views.ui.me

import android.graphics.Color
import android.view.View
import com.alibaba.fastjson.JSONArray
import com.zenlerex.alinklibrary.model.ALinkResponseModel
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.databinding.FragmentSenceBinding
import com.zenlerex.appuiframe.frame.base.BaseFragment
import com.zenlerex.appuiframe.plugin.AliIotPlugin
import com.zenlerex.appuiframe.plugin.ApplicationPlugin
import com.zenlerex.appuiframe.plugin.DialogPlugin
import com.zenlerex.appuiframe.plugin.ToastProviderPlugin
import com.zenlerex.appuiframe.widgets.statusbar.StatusBarUtil
import com.zenlerex.baselibrary.rxjava.RxUtils
import com.zenlerex.baselibrary.utils.LogUtil
import io.flutter.facade.Flutter
import io.flutter.view.FlutterView

class SenceFragment : BaseFragment<FragmentSenceBinding>() {

    /**
     * Stays null until onDelayLoad runs, and the plugin registrations below dereference it with
     * !!, so they must come after createView.
     */
    private var flutterView: FlutterView? = null

    override fun setLayoutId(): Int {
        return R.layout.fragment_sence
    }

    override fun onDelayLoad() {
        super.onDelayLoad()

        val progressBar = binding.progressBar
        StatusBarUtil.setColor(activity, Color.parseColor("#2DA2FF"), 0)
        // activity!! throws if the fragment is detached when the delayed load fires; passing the
        // fragment lifecycle ties the Flutter view to this fragment.
        flutterView = Flutter.createView(activity!!, lifecycle, "routerSence")
        flutterView?.enableTransparentBackground()
        val container = binding.container
        container.addView(flutterView)

        // Each plugin is bound to this particular FlutterView, so registration has to follow
        // createView.
        ApplicationPlugin.register(context!!, flutterView!!)
        ToastProviderPlugin.register(context!!, flutterView!!)
        DialogPlugin.register(context!!, flutterView!!)
        // AliIotPlugin is registered through the view's plugin registry under its channel name.
        AliIotPlugin.registerWith(flutterView!!.pluginRegistry.registrarFor(AliIotPlugin.CHANNEL_NAME))

        // The spinner stays visible until Flutter paints its first frame; the listener captures
        // the local progressBar.
        flutterView?.addFirstFrameListener {
            progressBar.visibility = View.GONE
        }
    }

    fun create(){
        // Two actions: one sets an automation rule's switchStatus to 0, and one triggers a scene
        // by its id.
        val automation = JSONArray.parseArray("[{\n" +
                "    \"uri\":\"action/automation/setSwitch\",\n" +
                "    \"params\":{\n" +
                "       \"automationRuleId\":\"4b84a7a690d9473a8f4d3707959de7d1\",\n" +
                "        \"switchStatus\":0\n" +
                "    }\n" +
                "},{\n" +
                "    \"uri\":\"action/scene/trigger\",\n" +
                "    \"params\":{\n" +
                "        \"sceneId\":\"3f699b52f07f4ecd872800251d075524\"\n" +
                "    }\n" +
                "}]")
        val trigger = JSONArray.parseArray("[]")
        // The work runs on an IO thread and the result arrives on the main thread; success only
        // prints, and failure logs just the message.
        ALinkSdk.aLinkDevice.createScene( "0", true, "Scene Add Scene test", "abc.png", "#FFFFFF", "service test scene", automation, "all", trigger)
                .compose(RxUtils.applyIOToMainThreadSchedulers<ALinkResponseModel>())
                .subscribe(
                        {
                            println("createScene success")
                        },{
                            LogUtil.e("createScene fail:"+it.localizedMessage)
                        }
                )
    }

}
