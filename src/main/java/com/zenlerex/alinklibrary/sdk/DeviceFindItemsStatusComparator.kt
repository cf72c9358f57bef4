/*
 * Orders items by their status field through compareValues, which sorts a null status first; every
 * element must be a DeviceFindItems.
 */
package com.zenlerex.alinklibrary.sdk

import com.zenlerex.alinklibrary.model.DeviceFindItems

import java.util.Comparator

import kotlin.comparisons.compareValues

class DeviceFindItemsStatusComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as DeviceFindItems).status, (o2 as DeviceFindItems).status)
    }
}
