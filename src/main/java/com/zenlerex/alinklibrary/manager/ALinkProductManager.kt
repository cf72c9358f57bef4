/*
 * Holds an in-memory list of ALinkProduct entries built by init from IProductCategoryConfig
 * classes, and answers lookups, filters and groupings by id, model, category and main category
 * over that list. It also keeps a per-product usage counter in a NoSQL store named after the app
 * package, which feeds the history list and the count-based comparator. init must run first,
 * because context and DB_HISTORY_PRODICTS_DATABASE are lateinit and reading them earlier throws.
 * language separately maps a stored setting and the system language to a Locale.
 */
package com.zenlerex.alinklibrary.manager

import android.content.Context
import android.content.res.Resources
import android.os.Build

import com.zenlerex.alinklibrary.config.api.IProductCategoryConfig
import com.zenlerex.alinklibrary.model.ALinkProduct
import com.zenlerex.baselibrary.database.NoSQL
import com.zenlerex.baselibrary.utils.AndroidUtils
import com.zenlerex.baselibrary.utils.ClassUtil
import com.zenlerex.baselibrary.utils.LogUtil

import java.util.Locale

object ALinkProductManager {
    /**
     * 当前语言
     */
    val language: Locale
        get() {
            // Setting 0 follows the system language, 1 forces US English, 2 forces ru_RU, and any
            // other value keeps simplified Chinese.
            val languageType = NoSQL.db().get("language_type", 0)
            var locale = Locale.SIMPLIFIED_CHINESE
            if (languageType == 0) {
                // From N on, only Chinese is kept and every other system language becomes
                // Locale.US. The older branch also recognises English and Russian and otherwise
                // keeps simplified Chinese, so Russian gives Locale.US on API 24 but ru_RU on API
                // 23.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    locale = Resources.getSystem().configuration.locales[0]
                    if (locale.language == "zh") {
                        locale = Locale.SIMPLIFIED_CHINESE
                    } else {
                        locale = Locale.US
                    }
                } else {
                    if (Locale.getDefault().language == "zh") {
                        locale = Locale.SIMPLIFIED_CHINESE
                    } else if (Locale.getDefault().language == "en") {
                        locale = Locale.US
                    } else if (Locale.getDefault().language == "ru") {
                        locale = Locale("ru", "RU")
                    }
                }
            } else if (languageType == 1) {
                locale = Locale.US
            } else if (languageType == 2) {
                locale = Locale("ru", "RU")
            }
            return locale
        }

    private lateinit var context: Context

    private val productList = ArrayList<ALinkProduct>()

    fun init(context: Context) {
        this.context = context
        // Clearing first makes a repeated init replace the list instead of appending duplicates.
        productList.clear()
        ClassUtil.getAllClassByInterface(
            IProductCategoryConfig::class.java,
            "com.zenlerex.aliiot.*.config.*"
        )
            .forEach {
                try {
                    val iProductCategoryConfig = (it.newInstance() as IProductCategoryConfig)
                    val product = iProductCategoryConfig.getProduct()
                    productList.add(product)
                    LogUtil.d("initProductCategory add product : %s", product)
                } catch (e: Exception) {
                    LogUtil.d("initProductCategory error : %s", e)
                }
            }


        // The history store name is per application package, e.g. "<package>.history_products".
        DB_HISTORY_PRODICTS_DATABASE = "${AndroidUtils.getPackageName(context)}.history_products"

    }

    fun getProductImageById(id: String): Int {
        // Unlike getProduct, an unknown id throws NullPointerException here instead of returning
        // null.
        return productList.firstOrNull { it.id == id }!!.image
    }

    fun getProductByModel(model: Int): ALinkProduct? {
        return productList.firstOrNull {
            // model is a string resource id resolved through context. Empty strings never match,
            // and non-numeric text makes toInt throw.
            val productModel = context.getString(it.model)
            productModel.isNotEmpty() && productModel.toInt() == model
        }
    }

    fun getProductsForCategory(): List<ALinkProduct> {
        // Returns the backing list itself, so a later init changes what callers hold.
        return productList
    }

    fun getProductsForCategory(category: Int): List<ALinkProduct> {
        return productList.filter { it.mainCategory == category }
    }

    fun getProduct(pid: String): ALinkProduct? {
        return productList.firstOrNull { it.id == pid }
    }


    fun getCategory(): List<Int> {
        // Keeps one entry per product, duplicates included. getCategoryList gives distinct values.
        return productList.map { it.category }.toList()
    }

    fun getCategory(mainCategory: Int): List<Int> {
        return productList.filter { it.mainCategory == mainCategory }.map { it.category }.toList()
    }

    fun getALinkProductGroupByCategory(): List<Pair<Int, List<ALinkProduct>>> {
        // groupBy keeps keys in order of first appearance in productList.
        return productList.groupBy { it.category }.toList()
    }


    fun getMainCategory(): List<Int> {
        return productList.map { it.mainCategory }.toList()
    }

    fun getCategoryList(): List<Int> {
        // Distinct categories in first-seen order, e.g. categories [3, 1, 3] give [3, 1].
        return productList.distinctBy { it.category }.map { it.category }
    }

    fun getALinkProductGroupByMainCategory(): List<Pair<Int, List<ALinkProduct>>> {
        return productList.groupBy { it.mainCategory }.toList()
    }

    val DB_KEY_HISTORY_PRODICTS = "DB_KEY_HISTORY_PRODICTS"
    lateinit var DB_HISTORY_PRODICTS_DATABASE: String

    fun addHistoryProduct(product: ALinkProduct) {
        // A missing id reads as 0, so both branches store the old count plus one (0 becomes 1, 4
        // becomes 5).
        val cnt = NoSQL.db(DB_HISTORY_PRODICTS_DATABASE).get(product.id, 0)
        if (cnt == 0) {
            NoSQL.db(DB_HISTORY_PRODICTS_DATABASE).set(product.id, 1)

        } else {
            NoSQL.db(DB_HISTORY_PRODICTS_DATABASE).set(product.id, cnt + 1)
        }
    }

    /**
     * Sorts by descending usage count: products with counts 2 and 5 put the 5 first. Arguments
     * that are not ALinkProduct fail the cast.
     */
    class ALinkProductComparator : Comparator<Any> {
        override fun compare(o1: Any?, o2: Any?): Int {
            val first = NoSQL.db(DB_HISTORY_PRODICTS_DATABASE).get((o1 as ALinkProduct).id, 0)
            val second = NoSQL.db(DB_HISTORY_PRODICTS_DATABASE).get((o2 as ALinkProduct).id, 0)
            return second!!.compareTo(first!!)
        }

    }

    fun getHistoryProduct(): List<ALinkProduct> {
        val result = ArrayList<ALinkProduct>()
        // Stored ids with no loaded product are dropped. The order follows allKeys, not the
        // counts.
        NoSQL.db(DB_HISTORY_PRODICTS_DATABASE).allKeys().forEach {
            getProduct(it)?.let {
                result.add(it)
            }
        }

        return result
    }

}
