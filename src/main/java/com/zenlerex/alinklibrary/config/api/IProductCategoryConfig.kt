/*
 * Implementers supply an ALinkProduct through getProduct, the only member declared here.
 */
package com.zenlerex.alinklibrary.config.api

import com.zenlerex.alinklibrary.model.ALinkProduct

/**
 * 获取产品配置对象(Get prodectConfig)
 *
 */
interface IProductCategoryConfig {
    fun getProduct(): ALinkProduct
}
