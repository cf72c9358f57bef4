/*
 * Describes the result of adding a sub-device, carrying its identifiers along with those of the
 * new and old gateways, and every field may be null.
 */
package com.zenlerex.alinklibrary.model

data class ADeviceAddStatus(
    val subIotId: String? = null,
    val newGwIotId: String?=null,
    val status: Int? = null,
    val newGwDeviceName: String?=null,
    val subProductKey: String?=null,
    val subDeviceName: String?=null,
    val newGwProductKey: String?=null,
    val oldGwIotId: String?=null,
    val oldGwProductKey: String?=null,
    val oldGwDeviceName: String?=null
)
