/*
 * Describes the baby bed product to the library as one ALinkProduct, which links its product key,
 * string and image resources, and YihongBabybedView's class name together with OpenType.NATIVE.
 */
package com.zenlerex.aliiot.yihong.config

import com.zenlerex.aliiot.yihong.R
import com.zenlerex.aliiot.yihong.YihongBabybedView
import com.zenlerex.alinklibrary.Aenum.OpenType
import com.zenlerex.alinklibrary.config.api.IProductCategoryConfig
import com.zenlerex.alinklibrary.model.ALinkProduct

class YihongBabybedConfig:IProductCategoryConfig {
    override fun getProduct(): ALinkProduct {
        // Arguments are positional, so their order must match the ALinkProduct constructor; bbed
        // and yerchuang each fill two separate slots.
        return ALinkProduct(
            "a1EtTzWMr9i",
            R.string.name,

            R.drawable.bbed,
            R.drawable.baby_bed_config,
            R.drawable.bbed,

            R.string.yerchuang,
            R.string.yerchuang ,
            YihongBabybedView::class.java.name, OpenType.NATIVE,
            R.string.config_wifi_default_tips, 0, R.string.product_empty_model,

            )
    }
}
