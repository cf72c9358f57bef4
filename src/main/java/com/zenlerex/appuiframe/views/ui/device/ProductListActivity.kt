/*
 * Shows the products of one category and sends a tapped product to the setup screen that fits it.
 * mainCategory selects the products in initData, which also turns each product's string resource
 * ids into display text before handing the list to the adapter. On a click, products whose id is
 * in the configured gateway child list open ConfigGatewaySubDeviceTipView, and all others open
 * ConfigWifiTipsActivity. Both screens get the product as the "product" extra. The options menu
 * adds a scan entry that opens QRCodeAddDeviceAcvitity.
 */
package com.zenlerex.appuiframe.views.ui.device

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuItem
import com.zenlerex.alinklibrary.config.Config
import com.zenlerex.alinklibrary.manager.ALinkProductManager
import com.zenlerex.alinklibrary.model.ALinkProduct
import com.zenlerex.appuiframe.BR
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.databinding.ActivityProductListBinding
import com.zenlerex.appuiframe.frame.base.BaseActivity
import com.zenlerex.appuiframe.utils.BindIntent
import com.zenlerex.appuiframe.views.adapter.baseadapter.CommonAdapter
import com.zenlerex.appuiframe.views.adapter.baseadapter.OnItemClickListener
import com.zenlerex.appuiframe.views.ui.device.configWifi.ConfigGatewaySubDeviceTipView
import com.zenlerex.appuiframe.views.ui.device.configWifi.ConfigWifiTipsActivity

class ProductListActivity : BaseActivity<ActivityProductListBinding>() {

    /**
     * Category that initData uses to pick products; it stays 0 unless BindIntent sets it.
     */
    @BindIntent("mainCategory")
    private var mainCategory: Int = 0

    @BindIntent("mainCategoryId")
    private var mainCategoryId = 65536

    /**
     * Each row inflates item_product_list and binds the product through the BR.data variable.
     */
    private val adapter = CommonAdapter<ALinkProduct>(R.layout.item_product_list, BR.data)

    override fun setLayoutId() = R.layout.activity_product_list

    //网关子设备配置
    private val gatewayDeviceList = Config.gatewayChildrenDeivce

    override fun initViews(savedInstanceState: Bundle?) {
        title = getString(R.string.app_view_devicelist)
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = adapter
    }

    override fun initData() {
        val data = ALinkProductManager.getProductsForCategory(mainCategory)
        // The text fields are written onto the product objects themselves, so they are already
        // filled when the adapter binds rows and when a clicked product is put into an intent.
        data.forEach {
            it.nameStr = getString(it.name)
            it.modelStr = getString(it.model)
            it.configWifiTipStr = getString(it.configWifiTips)
            println("model: "+it.model+", modelStr: "+it.modelStr+", " +
                    " it.configWifiTipStr:"+it.configWifiTipStr)
        }
        adapter.set(data)
    }

    override fun initListeners() {
        adapter.setOnItemClickListener(object : OnItemClickListener<ALinkProduct> {
            // Whether item.id is in the gateway child list decides the target screen. putExtra
            // carries the whole product object, so ALinkProduct must be Serializable or
            // Parcelable.
            override fun onClick(item: ALinkProduct, position: Int) {
                //判断是否为网关子设备，如果为网关子设备，跳转其他页面
                if(gatewayDeviceList.contains(item.id)){
                    val intent = Intent(this@ProductListActivity, ConfigGatewaySubDeviceTipView::class.java)
                    //传输参数
                    intent.putExtra("product", item)
                    startActivity(intent)
                }else{
                    val intent = Intent(this@ProductListActivity, ConfigWifiTipsActivity::class.java)
                    //传输参数
                    intent.putExtra("product", item)
                    startActivity(intent)
                }

            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_add_device, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Only the scan item is handled here; any other item, or a null one, falls through to the
        // superclass.
        if (item != null && item.itemId == R.id.action_scan_device) {
            startActivity(Intent(this, QRCodeAddDeviceAcvitity::class.java))
            return false
        }
        return super.onOptionsItemSelected(item)
    }


}
