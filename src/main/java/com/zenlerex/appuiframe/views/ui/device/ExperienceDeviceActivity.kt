/*
 * Lists one representative product per category for experience mode, and a tap either opens that
 * product's experience screen or opens ExperienceListActivity for its category. initData walks
 * ALinkProductManager's category grouping and skips a category when its first product's id is in
 * Config.unExpanceProductId. It passes the first product of each remaining category to the
 * adapter. The click handler counts the products in the tapped product's mainCategory: exactly one
 * opens the experience directly, and any other count opens the per-category list.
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
import com.zenlerex.appuiframe.databinding.ActivityAddDeviceBinding
import com.zenlerex.appuiframe.frame.base.BaseActivity
import com.zenlerex.appuiframe.views.adapter.baseadapter.CommonAdapter
import com.zenlerex.appuiframe.views.adapter.baseadapter.OnItemClickListener

class ExperienceDeviceActivity : BaseActivity<ActivityAddDeviceBinding>() {
    private val adapter = CommonAdapter<ALinkProduct>(R.layout.item_category_list, BR.data)

    override fun setLayoutId(): Int {
        return R.layout.activity_add_device
    }

    override fun initViews(savedInstanceState: Bundle?) {
        title = getString(R.string.experience_device_list)

        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = adapter
    }

    override fun initData() {
        println("experience category count : ${ALinkProductManager.getALinkProductGroupByCategory().size}")
        // Reads products[0] of each group, so every group must hold at least one product;
        // adapter.set is called once per kept category.
        ALinkProductManager.getALinkProductGroupByCategory().forEach { it ->
            val products = it.second
            // Only the first product of each category is listed, unless it is excluded from experience mode
            if (!Config.unExpanceProductId.contains(products.get(0).id)) {
                println(
                    "experience maincategory name : ${products[0].mainCategory},"
                            + " product category name : ${products[0].category}"
                )
                adapter.set(products[0])
                println(" Config.unExpanceProductId ID是什么:" + Config.unExpanceProductId)
                println("product ID是什么:${products[0].id}")
            }
        }
    }

    override fun initListeners() {
        adapter.setOnItemClickListener(object : OnItemClickListener<ALinkProduct> {
            override fun onClick(product: ALinkProduct, position: Int) {
                val category = product.mainCategory
                // Resource ids are resolved into nameStr, modelStr and configWifiTipStr here
                // because this path skips ExperienceListActivity, which would otherwise resolve
                // them.
                if (ALinkProductManager.getProductsForCategory(category).size == 1) {

                    product.nameStr = getString(product.name)
                    product.modelStr = getString(product.model)
                    product.configWifiTipStr = getString(product.configWifiTips)

                    val model = getString(product.model)
                    // The model string is parsed as the product id: "12" gives 12 and an empty
                    // string gives 0, so it must be empty or a valid integer, since toInt throws
                    // otherwise.
                    val productId:Int=if (model.isNotEmpty()) model.toInt() else 0

                    BaseFlutterDeviceActivity.openExperience(applicationContext,product.getControlActivityClass(),product.nameStr,productId)
                } else {
                    startActivity(
                        Intent(
                            this@ExperienceDeviceActivity,
                            ExperienceListActivity::class.java
                        ).putExtra(
                            "mainCategory",
                            product.mainCategory
                        )
                    )
                }
            }

        })
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        when (item?.itemId) {
            R.id.action_scan_device -> {
                startActivity(Intent(this, QRCodeAddDeviceAcvitity::class.java))
                // Returns false after starting the QR scan screen; other items fall through to the
                // superclass.
                return false
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returning false keeps the options menu from being displayed.
        return false
    }
}
