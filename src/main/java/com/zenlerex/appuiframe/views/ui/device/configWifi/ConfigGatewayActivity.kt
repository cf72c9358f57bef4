/*
 * Shows the gateway setup screen and, from its next-step button, opens ConfigWifiRadarView for
 * gateway configuration. On start it sets the title and, on Android 6.0 (API 23) and later, asks
 * for fine location permission if it is missing. A refused request shows a prompt, and dismissing
 * that prompt closes the activity. The click handler reads the lateinit product, so product must
 * be assigned before the button is tapped. The activity also implements the device-add listener
 * callbacks.
 */
package com.zenlerex.appuiframe.views.ui.device.configWifi

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo
import com.zenlerex.alinklibrary.model.ALinkProduct
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.databinding.ActivityConfigGatewayBinding
import com.zenlerex.appuiframe.frame.base.BaseActivity
import com.zenlerex.appuiframe.frame.base.BaseDialogFragment
import com.zenlerex.appuiframe.frame.permission.OnPermissionCallback
import com.zenlerex.appuiframe.frame.permission.PermissionManager
import com.zenlerex.appuiframe.utils.BindIntent
import com.zenlerex.appuiframe.views.dialog.ConfigGatewayDialogFragment
import com.zenlerex.appuiframe.views.dialog.DialogHelper
import com.zenlerex.appuiframe.views.ui.device.configWifi.strategy.ConfigType
import com.zenlerex.appuiframe.views.ui.me.gateway.DeviceAddHandler
import com.zenlerex.appuiframe.views.ui.me.gateway.OnDeviceAddListener
import com.zenlerex.appuiframe.views.ui.me.gateway.bean.FoundDeviceListItem
import com.zenlerex.appuiframe.views.ui.me.gateway.bean.SupportDeviceListItem
import com.zenlerex.appuiframe.views.ui.me.gateway.bind.DeviceBindBusiness

class ConfigGatewayActivity : BaseActivity<ActivityConfigGatewayBinding>() ,OnDeviceAddListener {
    /**
     * Being lateinit, reading product before it has been assigned throws
     * UninitializedPropertyAccessException, which would happen in the next-step click handler.
     */
    @BindIntent("product")
    lateinit var product: ALinkProduct
    var deviceList: MutableList<String> = ArrayList()
    private var deviceAddHandler: DeviceAddHandler? = null
    private val DB_WIFIPASS_DATABASE: String? = null
    private var device: DeviceInfo? = null
    private var deviceBindBusiness: DeviceBindBusiness? = null
    private val CODE = "link://router/connectConfig"
    var locationManager: LocationManager? = null


    private var configGatewayDialogFragment: ConfigGatewayDialogFragment? = null

    override fun setLayoutId(): Int {
        return R.layout.activity_config_gateway
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.wifi_config_view_title2))
        // Runtime permission requests exist only from API 23; on older versions permissions are
        // granted at install, so no check or request is made.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                PermissionManager.getInstance().requestPermission(this, object : OnPermissionCallback {
                    // A granted permission needs no follow-up here; the screen simply stays open.
                    override fun onSuccess(vararg permissions: String) {

                    }

                    // Without location permission the activity is closed once the prompt is dismissed
                    override fun onFail(vararg permissions: String) {
                        val dialogFragment = DialogHelper(this@ConfigGatewayActivity).showPromptDialog(
                                this@ConfigGatewayActivity.getString(R.string.text_tip),
                                this@ConfigGatewayActivity.getString(R.string.device_for_location_no_permission)
                        )
                        dialogFragment!!.setDialogFragmentListener(object : BaseDialogFragment.DialogFragmentListener() {
                            // finish runs from the dismiss callback, so any way of closing the
                            // prompt, not only its button, ends the activity.
                            override fun onDialogDismiss(dialog: DialogInterface) {
                                super.onDialogDismiss(dialog)
                                this@ConfigGatewayActivity.finish()
                            }
                        })
                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
        // This runs right after the permission request is issued, without waiting for its result,
        // so it is created whether or not permission is later granted.
        deviceBindBusiness = DeviceBindBusiness()
    }

    /**
     * Returns false at the first permission that PermissionManager reports as not granted and
     * skips the rest; with no arguments the loop never runs and the result is true.
     */
    fun checkPermission(vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (!PermissionManager.getInstance().checkPermission(this, permission)) {
                return false
            }
        }
        return true
    }

    override fun initData() {

    }

    override fun initListeners() {
        binding.btnNextStep.setOnClickListener {
            // SSID, password, gateway iot id and gateway product key are all sent as empty
            // strings, while Type marks the launch as gateway configuration and product is passed
            // through unchanged.
            startActivity(Intent(this@ConfigGatewayActivity, ConfigWifiRadarView::class.java)
            .putExtra("wifiSSid","").putExtra("password","")
            .putExtra("Type", ConfigType.CONFIG_GATEWAY_TYPE)
            .putExtra("product", product).putExtra("gatewayIotId","").putExtra("gatewayProductKey",""))
        }
    }

    override fun showToast(message: String?) {
        TODO("not implemented")
    }

    override fun onSupportDeviceSuccess(mSupportDeviceListItems: MutableList<SupportDeviceListItem>?) {
        TODO("not implemented")
    }

    override fun onFilterComplete(foundDeviceListItems: MutableList<FoundDeviceListItem>?) {
        TODO("not implemented")
    }


}
