/*
 * Collects the Wi-Fi SSID and password used to provision a device, then opens ConfigWifiRadarView
 * with them. On API 23+, initViews asks for fine location and closes the screen if it is refused.
 * initData names the password store and loads the account's device names. Each onResume fills the
 * SSID, may ask the user to turn on GPS when the SSID cannot be read, and restores the password
 * saved for that SSID. The next-step button saves the pair and moves on only if the user has a
 * home id. geiWifiInfo reads DB_WIFIPASS_DATABASE, so initData must run before the first onResume.
 */
package com.zenlerex.appuiframe.views.ui.device.configWifi

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.support.v4.content.ContextCompat
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo
import com.aliyun.alink.linksdk.tmp.data.devdetail.DevDTO
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.zenlerex.alinklibrary.database.DeviceConnectType
import com.zenlerex.alinklibrary.database.HomeIdData
import com.zenlerex.alinklibrary.model.ALinkProduct
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.databinding.ActivityConfigWifiBinding
import com.zenlerex.appuiframe.frame.base.BaseActivity
import com.zenlerex.appuiframe.frame.base.BaseDialogFragment
import com.zenlerex.appuiframe.frame.permission.OnPermissionCallback
import com.zenlerex.appuiframe.frame.permission.PermissionManager
import com.zenlerex.appuiframe.utils.AppUtils
import com.zenlerex.appuiframe.utils.BindIntent
import com.zenlerex.appuiframe.views.dialog.ConfigWifiDialogFragment
import com.zenlerex.appuiframe.views.dialog.DialogHelper
import com.zenlerex.appuiframe.views.ui.device.configWifi.strategy.ConfigType
import com.zenlerex.alinklibrary.BottomDialog.BottomDialog
import com.zenlerex.baselibrary.database.NoSQL
import com.zenlerex.baselibrary.rxjava.RxUtils
import com.zenlerex.baselibrary.utils.AndroidUtils
import com.zenlerex.baselibrary.utils.LogUtil

import io.reactivex.functions.Consumer

class ConfigWifiActivity : BaseActivity<ActivityConfigWifiBinding>() {
    override fun setLayoutId(): Int = R.layout.activity_config_wifi


    //取出最近一次保存的wifi密码
    private lateinit var DB_WIFIPASS_DATABASE: String

    /**
     * Filled from the "product" intent key and passed on unchanged under the same key when the
     * next screen starts.
     */
    @BindIntent("product")
    private lateinit var product: ALinkProduct


    /**
     * Reassigned on every geiWifiInfo call and used only to check whether GPS is on.
     */
    var locationManager: LocationManager? = null

    private var configWifiDialogFragment: ConfigWifiDialogFragment? = null
    /**
     * Filled asynchronously in initData with device names, followed by a trailing "empty" entry.
     */
    var deviceList = mutableListOf<String>()


    private var device: DeviceInfo? = null

    /**
     * Becomes false once the user dismisses the GPS prompt, so later resumes do not show that
     * prompt again.
     */
    private var isMabyNeedGps = true
    /**
     * Built on first use in showConfigTypeDialog and reused afterwards.
     */
    private var configTypeDialog: BottomDialog? = null
    /**
     * Location permission is requested here because SSID lookup in geiWifiInfo depends on it; on
     * refusal a prompt is shown and the activity finishes when it closes.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.wifi_config_view_title2))
        if (Build.VERSION.SDK_INT >= 23) {
            if (!checkPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                PermissionManager.getInstance().requestPermission(this, object : OnPermissionCallback {
                    override fun onFail(vararg permissions: String?) {
                        DialogHelper(this@ConfigWifiActivity)
                            .showPromptDialog(
                                getString(R.string.text_tip),
                                getString(R.string.device_for_location_no_permission)
                            )!!.setDialogFragmentListener(object : BaseDialogFragment.DialogFragmentListener() {
                                override fun onDialogDismiss(dialog: DialogInterface) {
                                    super.onDialogDismiss(dialog)
                                    finish()
                                }
                            })
                    }

                    override fun onSuccess(vararg permissions: String?) {

                    }

                }, android.Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }

    }

    /**
     * Stops at the first permission not granted; an empty argument list returns true.
     */
    fun checkPermission(vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (!PermissionManager.getInstance().checkPermission(this, permission))
                return false
        }
        return true
    }

    /**
     * The error consumer ignores failures, which leaves deviceList empty.
     */
    override fun initData() {
        DB_WIFIPASS_DATABASE = "${AndroidUtils.getPackageName(this)}.wifipassword"
        ALinkSdk.aLinkDevice.getDeviceList().compose(RxUtils.applyIOToMainThreadSchedulers())
            .subscribe(Consumer<List<DevDTO>> {
                for (index in 0 until it.size) {
                    // Names are added in list order and "empty" is appended last, so two devices
                    // "a" and "b" give [a, b, empty].
                    deviceList.add(it.get(index).deviceName!!)
                }
                deviceList.add("empty")
            }, Consumer {

            })
    }

    override fun initListeners() {
        refreshConfigType()
        binding.edWifiSsid?.let { wifiSsid ->
            wifiSsid.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    // compoundDrawables is ordered left, top, right, bottom, so index 2 is the
                    // right-hand icon.
                    val drawables = binding.edWifiSsid.compoundDrawables
                    if (binding.edWifiSsid.compoundDrawables == null)
                        return false

                    when (event!!.action) {
                        MotionEvent.ACTION_UP -> {
                            //点击右侧图标时进入系统wifi设置
                            if (drawables.get(2) != null) {
                                var eventX = event.x
                                var drawableRight = drawables[2]
                                // The tap counts only inside the icon's strip: with width 600,
                                // paddingRight 20 and an icon width of 48, any ACTION_UP at x ≥
                                // 532 opens the system Wi-Fi settings.
                                if (eventX >= (binding.edWifiSsid.width - binding.edWifiSsid.paddingRight - drawableRight.intrinsicWidth)) {
                                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                                }
                            }
                        }
                    }

                    // Returning false lets the EditText still handle the touch as normal for focus
                    // and cursor placement.
                    return false
                }
            })
        }

        binding.btnNextStep.setOnClickListener {
            // The home id is looked up for the logged-in user's id.
            var homeId = HomeIdData.get().getHomeId(LoginBusiness.getUserInfo().userId)

            val wifiSSID = binding.edWifiSsid.text.toString().trim()
            val wifiPass = binding.edWifiPassword.text.toString().trim()
            // The password is saved under the trimmed SSID before the home id check, so it is kept
            // even when the screen then closes.
            NoSQL.db(DB_WIFIPASS_DATABASE)[binding.edWifiSsid.text.toString().trim()] =
                binding.edWifiPassword.text.toString().trim()

            // A null or empty home id shows a prompt and finishes the activity instead of
            // continuing.
            if (homeId == null || homeId == "") {
                DialogHelper(this@ConfigWifiActivity)
                    .showPromptDialog(
                        getString(R.string.text_tip),
                        getString(R.string.device_for_config_missing_homeid_param)
                    )!!.setDialogFragmentListener(object : BaseDialogFragment.DialogFragmentListener() {
                        override fun onDialogDismiss(dialog: DialogInterface) {
                            super.onDialogDismiss(dialog)
                            finish()
                        }
                    })
            } else {
                // The gateway extras are sent as empty strings for this direct Wi-Fi flow.
                startActivity(
                    Intent(this@ConfigWifiActivity, ConfigWifiRadarView::class.java)
                        .putExtra("wifiSSid", wifiSSID)
                        .putExtra("password", wifiPass)
                        .putExtra("Type", ConfigType.CONFIG_WIFI_TYPE)
                        .putExtra("product", product)
                        .putExtra("gatewayIotId", "")
                        .putExtra("gatewayProductKey", "")

                )
            }
        }
    }



    /**
     * The dialog is created once, and its view listener is set after show() on every call.
     */
    private fun showConfigTypeDialog() {
        if (configTypeDialog == null) {
            configTypeDialog =
                BottomDialog.create(supportFragmentManager).setLayoutRes(R.layout.config_type_dialog)
                    .setDimAmount(0.4f)
                    .setCancelOutside(true)
                    .setTag("lightDialog")
        }
        configTypeDialog!!.show()
        configTypeDialog!!.setViewListener(object : BottomDialog.ViewListener {
            override fun bindView(v: View?) {
                (v?.findViewById(R.id.type1) as TextView).text = getString(R.string.config_selecting_type1)
                (v.findViewById(R.id.type2) as TextView).text = getString(R.string.config_selecting_type2)
                (v.findViewById(R.id.ll_ap_config) as LinearLayout).setOnClickListener {
                    configTypeDialog!!.dismiss()
                    // Choosing the AP item stores "AP Configuration" as the connect type before
                    // refreshing; the route item only dismisses and refreshes.
                    DeviceConnectType.get().setConnectType("AP Configuration")
                    refreshConfigType()
                }
                (v.findViewById(R.id.ll_route_config) as LinearLayout).setOnClickListener {
                    configTypeDialog!!.dismiss()
                    refreshConfigType()

                }
                (v.findViewById(R.id.cancel_action) as LinearLayout).setOnClickListener {
                    configTypeDialog!!.dismiss()
                }
            }
        })

    }

    //刷新配网方式
    fun refreshConfigType() {
    }

    /**
     * Runs again on return from Wi-Fi or location settings, so the SSID and saved password reflect
     * the current network.
     */
    override fun onResume() {
        super.onResume()
        setTitleBackgroundColor(ContextCompat.getColor(this, R.color.uiframe_main_bg))
        geiWifiInfo()
    }

    /**
     * The finally block runs even when the SSID lookup throws, so the GPS check and password
     * restore always happen.
     */
    private fun geiWifiInfo() {
        try {
            //华为机型专属功能
            binding.edWifiSsid.setText(AppUtils.getHuaWeiCurrentWifiSSID(this))
        } catch (e: Exception) {
            LogUtil.e("ConfigActivity geiWifiInfo 捕获异常:${e}", e);
        } finally {
            //android 转部分机型取到 ssid =<unknow ssid> 的处理部分 需要打开GPS

            locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // The GPS prompt appears only when the SSID is blank or "<unknown ssid>", the prompt
            // has not been dismissed before, location permission is granted, and GPS is off.
            if ((binding.edWifiSsid.text.toString() == "" || binding.edWifiSsid.text.toString() == "<unknown ssid>"
                        || binding.edWifiSsid.text == null)
                && isMabyNeedGps && checkPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) && !isGpsAble(locationManager)
            ) {
                DialogHelper(this@ConfigWifiActivity)
                    .showPromptDialog(getString(R.string.text_tip), getString(R.string.device_for_need_open_gps))!!
                    .setDialogFragmentListener(object : BaseDialogFragment.DialogFragmentListener() {
                        override fun onDialogDismiss(dialog: DialogInterface) {
                            super.onDialogDismiss(dialog)
                            // The flag is cleared before opening location settings so the prompt
                            // does not return on the next resume.
                            isMabyNeedGps = false
                            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            })

                        }
                    })

            }

            // The password saved for the shown SSID is restored, or "" if none was saved.
            binding.edWifiPassword.setText(
                NoSQL.db(DB_WIFIPASS_DATABASE).get(binding.edWifiSsid.text.toString().trim(), "")
            )
        }

    }

    /**
     * A null manager counts as GPS off, which allows the GPS prompt to appear.
     */
    private fun isGpsAble(locationManager: LocationManager?): Boolean {
        return if (locationManager == null) {
            false
        }else{
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
    }
}
