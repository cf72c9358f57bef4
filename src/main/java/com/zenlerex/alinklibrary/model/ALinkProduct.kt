/*
 * Describes one product entry, with text and images held as integer values and optional string
 * overrides. Equality and hashing use only id, so sets and maps treat entries with the same id as
 * one, and the Serializable entry resolves its control activity name into a class by reflection.
 */
package com.zenlerex.alinklibrary.model

import android.app.Activity
import android.text.TextUtils
import com.zenlerex.alinklibrary.Aenum.OpenType
import java.io.Serializable

data class ALinkProduct(
    val id: String,
    val name: Int,
    val image:Int,
    val configImage: Int,
    val categoryImage: Int,
    val category: Int,
    val mainCategory: Int,
    val controlActivity: String,
    val controlType: OpenType = OpenType.NATIVE,
    val configWifiTips: Int,
    var unbindWifiTips: Int = 0,
    val model: Int,
    var modelStr:String = "",
    var nameStr:String = "",
    var configWifiTipStr: String = "",
): Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        return id == (other as ALinkProduct).id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return super.toString()
    }

    fun getControlActivityClass(): Class<out Activity>? {
        // An empty name or a class that cannot be loaded both give null, so callers must check.
        if (TextUtils.isEmpty(controlActivity)) {
            return null
        }
        return try {
            Class.forName(controlActivity) as Class<out Activity>
        } catch (e:ClassNotFoundException) {
            null;
        }
    }

}
