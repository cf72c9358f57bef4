/*
 * Lists one product per product category and sends a tap either straight to Wi-Fi setup tips or to
 * a list of that category's products. The same adapter instance is attached to the RecyclerView in
 * initViews, filled from ALinkProductManager's category grouping in initData, and given its click
 * listener in initListeners. The toolbar menu adds a scan action that opens
 * QRCodeAddDeviceAcvitity.
 */
package com.zenlerex.appuiframe.views.ui.device

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuItem
import com.zenlerex.alinklibrary.manager.ALinkProductManager
import com.zenlerex.alinklibrary.model.ALinkProduct
import com.zenlerex.appuiframe.BR
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.databinding.ActivityAddDeviceBinding
import com.zenlerex.appuiframe.frame.base.BaseActivity
import com.zenlerex.appuiframe.views.adapter.baseadapter.CommonAdapter
import com.zenlerex.appuiframe.views.adapter.baseadapter.OnItemClickListener
import com.zenlerex.appuiframe.views.ui.device.configWifi.ConfigWifiTipsActivity

class AddDeviceActivity : BaseActivity<ActivityAddDeviceBinding>() {

    /**
     * Created at construction, so initViews, initData and initListeners all work on this one
     * instance; each row binds an ALinkProduct to item_category_list through the BR.data variable.
     */
    private val adapter = CommonAdapter<ALinkProduct>(R.layout.item_category_list, BR.data)

    override fun setLayoutId(): Int {
        return R.layout.activity_add_device
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.mine_view_add_device))
        with(binding) {
            recyclerview.layoutManager = LinearLayoutManager(this@AddDeviceActivity)
            recyclerview.adapter = adapter
        }
    }

    override fun initData() {

        println("category count : " + ALinkProductManager.getALinkProductGroupByCategory().size)

        // Each category's product list must hold at least one item, because value[0] throws on an
        // empty list.
        for ((key, value) in ALinkProductManager.getALinkProductGroupByCategory()) {
            // only the first product of each category is shown in the list
            adapter.set(value[0])
            println("product maincategory name : " + value[0].mainCategory + ", product category name : " + value[0].category)
        }
    }


    override fun initListeners() {
        adapter.setOnItemClickListener(object : OnItemClickListener<ALinkProduct> {
            override fun onClick(data: ALinkProduct, position: Int) {
                // A main category with exactly one product leaves nothing to choose, so the tap
                // goes straight to the tips screen. With three products, for example,
                // ProductListActivity opens and is passed the main category to list them.
                if (ALinkProductManager.getProductsForCategory(data.mainCategory).size == 1) {
                    // getString turns the resource ids into text and stores it on the product
                    // itself, so the next screen gets readable strings inside the extra.
                    data.nameStr = getString(data.name)
                    data.modelStr = getString(data.model)
                    data.configWifiTipStr = getString(data.configWifiTips)
                    startActivity(Intent(this@AddDeviceActivity, ConfigWifiTipsActivity::class.java)
                            .putExtra("product", data))
                } else {
                    val intent = Intent(this@AddDeviceActivity, ProductListActivity::class.java)
                    intent.putExtra("mainCategory", data.mainCategory)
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
        // Only the scan item is handled here, and the method then returns false; every other item
        // falls through to the default handling.
        if (item != null && item.itemId == R.id.action_scan_device) {
            startActivity(Intent(this@AddDeviceActivity, QRCodeAddDeviceAcvitity::class.java))
            return false
        }

        return super.onOptionsItemSelected(item)
    }

}
