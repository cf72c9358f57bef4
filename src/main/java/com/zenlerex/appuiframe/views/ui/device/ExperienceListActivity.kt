/*
 * Lists every product of one main category for experience mode and opens the tapped product's
 * experience screen. The category arrives as the "mainCategory" intent extra, which
 * ExperienceDeviceActivity sets when a category holds more than one product. initData fetches that
 * category's products, resolves their string resources and hands them to the adapter.
 */
package com.zenlerex.appuiframe.views.ui.device

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.zenlerex.alinklibrary.manager.ALinkProductManager
import com.zenlerex.alinklibrary.model.ALinkProduct
import com.zenlerex.appuiframe.BR
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.databinding.ActivityProductListBinding
import com.zenlerex.appuiframe.frame.base.BaseActivity
import com.zenlerex.appuiframe.utils.BindIntent
import com.zenlerex.appuiframe.views.adapter.baseadapter.CommonAdapter
import com.zenlerex.appuiframe.views.adapter.baseadapter.OnItemClickListener

class ExperienceListActivity : BaseActivity<ActivityProductListBinding>() {
    /**
     * Initialised to 0; the annotation key matches the extra name that ExperienceDeviceActivity
     * puts.
     */
    @BindIntent("mainCategory")
    private var mainCategory: Int = 0

    private val adapter = CommonAdapter<ALinkProduct>(R.layout.item_product_list, BR.data)
    override fun setLayoutId(): Int {
        return R.layout.activity_product_list
    }

    override fun initViews(savedInstanceState: Bundle?) {
        title = getString(R.string.app_view_devicelist)

        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = adapter
    }

    override fun initData() {
        val products = ALinkProductManager.getProductsForCategory(mainCategory)
        // String resources are resolved before the list is handed to the adapter, because the
        // click handler passes product.nameStr on without resolving it again.
        products.forEach() {
            it.nameStr = getString(it.name)
            it.modelStr = getString(it.model)
            it.configWifiTipStr = getString(it.configWifiTips)
        }
        adapter.set(products)
    }

    override fun initListeners() {
        adapter.setOnItemClickListener(object : OnItemClickListener<ALinkProduct> {
            override fun onClick(product: ALinkProduct, position: Int) {
                val model = getString(product.model)
                // Same parse as ExperienceDeviceActivity: the model string "7" gives 7, an empty
                // string gives 0, and any non-integer text makes toInt throw.
                val productId:Int=if (model.isNotEmpty()) model.toInt() else 0

                // Passes applicationContext rather than this activity, together with the nameStr
                // resolved in initData.
                BaseFlutterDeviceActivity.openExperience(applicationContext,product.getControlActivityClass(),product.nameStr,productId)
            }

        })
    }
}
