/*
 * Groups identifying string and number fields and a nested Status into one immutable record, with
 * no logic of its own.
 */
package com.zenlerex.alinklibrary.model

data class ThingStatus(
    val nodeType: String,
    val status: Status,
    val tenantId: String,
    val categoryId: Int,
    val ip: String,
    val iotId: String,
    val productKey: String,
    val deviceName: String,
    val thingType: String,
    val netType: String,
    val aliyunCommodityCode: String
)
