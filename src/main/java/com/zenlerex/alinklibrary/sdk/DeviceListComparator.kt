/*
 * Sorts DevDTO elements by ascending status using compareValues; elements of any other type fail
 * the cast.
 */
package com.zenlerex.alinklibrary.sdk

import com.aliyun.alink.linksdk.tmp.data.devdetail.DevDTO

import java.util.Comparator

import kotlin.comparisons.compareValues

class DeviceListComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as DevDTO).status, (o2 as DevDTO).status)
    }

}
