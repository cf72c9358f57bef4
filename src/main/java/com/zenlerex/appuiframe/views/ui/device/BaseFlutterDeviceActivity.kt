/*
 * Base activity for device panels. onCreate locks portrait, rebuilds the shared SoundPool with one
 * sound loaded and reads whether the screen runs in experience mode. Only outside that mode does
 * it read the product extra and start a PanelDevice for the SDK's current device. When panel init
 * succeeds it asks for device status and properties; when it fails it shows a toast and finishes.
 * The companion's open and openExperience build intents with the keys onCreate reads, and
 * initDialog builds an error dialog once and then only changes its texts.
 */
package com.zenlerex.appuiframe.views.ui.device

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback
import com.zenlerex.alinklibrary.model.ALinkProduct
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.utils.BindIntent
import com.zenlerex.appuiframe.utils.ToastUtils
import com.zenlerex.baselibrary.utils.LogUtil

abstract class BaseFlutterDeviceActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_DATA_EXPERIENCE = "EXTRA_DATA_EXPERIENCE"
        const val EXTRA_DATA_EXPERIENCE_NAME = "EXTRA_DATA_EXPERIENCE_NAME"

        /**
         * These fields live in the companion, so all instances share them. The latest onCreate
         * releases the earlier sound pool and overwrites them.
         */
        var soundPool: SoundPool?=null
        var soundID: Int = 0
        var isExperience: Boolean = false

        /**
         * Does nothing when activity is null.
         */
        fun open(context: Context, activity: Class<out Activity>?, product: ALinkProduct) {
            if (activity != null)
                context.startActivity(Intent(context, activity)
                        .putExtra("product", product))
        }

        fun playSound() {
            // Requires that some instance's onCreate has run, or soundPool is null and !! throws.
            // The call plays at left volume 0.1 and right volume 0.5, with priority 0, no loop and
            // normal rate 1.
            soundPool!!.play(soundID, 0.1f, 0.5f, 0, 0, 1f)
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity. onCreate
         * turns experience mode on from EXTRA_DATA_EXPERIENCE.
         */
        fun openExperience(context: Context, activity: Class<out Activity>?, productName: String, deviceType: Int) {
            if (activity != null)
                context.startActivity(Intent(context, activity)
                        .putExtra(EXTRA_DATA_EXPERIENCE, true)
                        .putExtra(EXTRA_DATA_EXPERIENCE_NAME, productName)
                        .putExtra("isExperience", true)
                        .putExtra("deviceType", deviceType)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    protected var product: ALinkProduct? = null
    /**
     * Tagged with the same key that openExperience uses for the product name.
     */
    @BindIntent(EXTRA_DATA_EXPERIENCE_NAME)
    var experienceName :String? = null
        private set

    /**
     * Assigned only in initDevice, so in experience mode it stays unset and reading it would
     * throw.
     */
    private lateinit var panelDevice: PanelDevice

    var errorAlertDialog: AlertDialog?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("create BaseFlutterDeviceActivity")
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        soundPool?.release()
        // On API 21 and up the builder is used; older versions use the constructor with at most 5
        // streams on the music stream.
        if (Build.VERSION.SDK_INT >= 21) {
            soundPool = SoundPool.Builder().build()
        } else {
            soundPool = SoundPool(5, AudioManager.STREAM_MUSIC, 0)
        }
        // The id is stored for playSound. SoundPool loads in the background, so a play call made
        // right away may not sound.
        soundID = soundPool!!.load(this, R.raw.deng, 1)

        isExperience = intent.getBooleanExtra(EXTRA_DATA_EXPERIENCE, false)

        // Experience mode stops here, with no product and no panel device.
        if (isExperience) return
        // The nullable cast gives a null product when the extra is missing, instead of throwing.
        product = intent.getSerializableExtra("product") as ALinkProduct?
        initDevice()
    }


    fun initDialog(message: String, title: String = getString(R.string.tips)) {
        println("showerrorDialog 的errorAlertDialog：$errorAlertDialog")
        // The dialog is built once per activity instance, and later calls only rewrite the message
        // and title. The method never shows the dialog, so the caller must show it.
        if (errorAlertDialog == null) {
            val builder = AlertDialog.Builder(this)
            val view = layoutInflater.inflate(R.layout.dialog_error, null)
            builder.setView(view)
            errorAlertDialog = builder.create()

            val tvError = view.findViewById(R.id.tv_error) as TextView
            val textView = view.findViewById(R.id.title_textview) as TextView
            val comfirmButton = view.findViewById(R.id.comfirm_button) as TextView

            comfirmButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    errorAlertDialog!!.dismiss()
                }
            })

            tvError.text = message
            textView.text = title
            val params = WindowManager.LayoutParams()
            // The window's current attributes are copied first so that only the alpha changes.
            params.copyFrom(errorAlertDialog!!.window!!.attributes)
            params.alpha = 0.9f
            errorAlertDialog!!.window.attributes = params
            errorAlertDialog!!.window.setBackgroundDrawableResource(R.drawable.dialog_rounded_bg)

        } else {
            val tvError = errorAlertDialog!!.findViewById(R.id.tv_error) as TextView
            val textView = errorAlertDialog!!.findViewById(R.id.title_textview) as TextView
            tvError.text = message
            textView.text = title
        }
    }

    override fun onResume() {
        super.onResume()
    }


    private fun initDevice() {
        //初始化面板sdk
        panelDevice = PanelDevice(ALinkSdk.aLinkDevice.getDevice().iotId)

        // Stored on the SDK device so the panel can be reached outside this activity.
        ALinkSdk.aLinkDevice.currentPanelDevice = panelDevice

        panelDevice.init(this, object : IPanelCallback {
            override fun onComplete(success: Boolean, result: Any?) {
                // Status and properties are requested only after the panel has started
                // successfully.
                if (success) {
                    LogUtil.d("init device success")
                    ALinkSdk.aLinkDevice.getDeviceStatus()
                    ALinkSdk.aLinkDevice.getDeviceProperties()
                } else {
                    LogUtil.d("init device fail")
                    ToastUtils.show(applicationContext, getString(R.string.device_init_fail))
                    // A failed init closes the screen, because the panel cannot be used.
                    finish()
                }
            }
        })
    }

}
