package com.zenlerex.aliiot.testbed.config

import com.zenlerex.alinklibrary.Aenum.OpenType
import com.zenlerex.alinklibrary.R
import com.zenlerex.alinklibrary.config.api.IProductCategoryConfig
import com.zenlerex.alinklibrary.model.ALinkProduct

/**
 * The product the alinklibrary tests provision, registered as a product module is: found by
 * ALinkProductManager's scan of com.zenlerex.aliiot.*.config.*.
 */
class TestBedConfig : IProductCategoryConfig {
    override fun getProduct(): ALinkProduct {
        return ALinkProduct(
            PRODUCT_KEY, R.string.yerchuang, R.drawable.bbed, R.drawable.baby_bed_config, R.drawable.bbed,
            R.string.yerchuang, R.string.yerchuang, "", OpenType.NATIVE, R.string.config_wifi_default_tips,
            0, R.string.product_empty_model
        )
    }

    companion object {
        const val PRODUCT_KEY = "testBedPk"
    }
}
