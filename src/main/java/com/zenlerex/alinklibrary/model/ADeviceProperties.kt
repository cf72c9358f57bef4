/*
 * Holds a device's properties where only iotId is required; every other field defaults to null, so
 * it can be built from iotId alone.
 */
package com.zenlerex.alinklibrary.model

data class ADeviceProperties(
    val items: Any? = null,
    val groupIdList: List<String>? = null,
    val groupId: String? = null,
    val tenantId: String? = null,
    val batchId: String? = null,
    val gmtCreate: Long? = null,
    val iotId: String,
    val productKey: String? = null,
    val deviceName: String? = null,
    val thingType: String? = null
)
