/*
 * Holds one device event in read-only properties, and as a data class its equality and copy use
 * every field, including value, which may hold any type or null.
 */
package com.zenlerex.alinklibrary.model

data class ADeviceEvent(
    val groupIdList: List<String>,
    val time: Long,
    val tenantId: String,
    val batchId: String,
    val gmtCreate: Long,
    val identifier: String,
    val groupId: String,
    val name: String,
    val value: Any?,
    val iotId: String,
    val productKey: String,
    val deviceName: String,
    val thingType: String,
    val type: String
)
