/*
 * Shows the Wi-Fi provisioning tips for the product passed in the intent and binds it to the
 * layout. The next-step button sends the same product on to the gateway setup screen or the Wi-Fi
 * setup screen.
 */
package com.zenlerex.appuiframe.views.ui.device.configWifi

import android.content.Intent
import android.os.Bundle
import com.zenlerex.alinklibrary.config.Config
import com.zenlerex.alinklibrary.model.ALinkProduct
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.databinding.ActivityConfigWifiTipsBinding
import com.zenlerex.appuiframe.frame.base.BaseActivity
import com.zenlerex.appuiframe.utils.BindIntent
import com.zenlerex.appuiframe.views.ui.me.gateway.DeviceAddHandler
import com.zenlerex.appuiframe.views.ui.me.gateway.bind.DeviceBindBusiness

/**
 * WIFI配网 Tips界面
 */
class ConfigWifiTipsActivity : BaseActivity<ActivityConfigWifiTipsBinding>() {

    private var deviceAddHandler: DeviceAddHandler? = null
    private var deviceBindBusiness: DeviceBindBusiness? = null

    /**
     * Read from the "product" intent extra; initData and the button handler both use it, so it
     * must be set before they run.
     */
    @BindIntent("product")
    private lateinit var product: ALinkProduct

    override fun setLayoutId(): Int {
        return R.layout.activity_config_wifi_tips
    }

    override fun initViews(savedInstanceState: Bundle?) {
        title = getString(R.string.wifi_config_view_title)
    }

    override fun initData() {
        // Gives the layout the product so its views can show that product's data.
        binding.setData(product)
        deviceAddHandler?.also {
            // 获取白名单 过滤支持配网的设备
            it.getSupportDeviceListFromSever()
        }
    }


    override fun initListeners() {
        binding.btnNextStep.setOnClickListener {
            val intent: Intent
            // A product whose id equals Config.gatewayDevice goes to ConfigGatewayActivity, and
            // every other product goes to ConfigWifiActivity.
            if (product.id ==  Config.gatewayDevice) {
                intent = Intent(this@ConfigWifiTipsActivity, ConfigGatewayActivity::class.java)
            } else {
                intent = Intent(this@ConfigWifiTipsActivity, ConfigWifiActivity::class.java)
            }
            // Forwarded under the same "product" key that this activity reads it from.
            intent.putExtra("product", product)
            startActivity(intent)
        }

    }



}
