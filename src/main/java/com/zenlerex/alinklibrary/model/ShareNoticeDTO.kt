/*
 * Carries one share notice as immutable values with no logic of its own.
 */
package com.zenlerex.alinklibrary.model

/**
 * All fourteen properties are non-null and must be supplied.
 */
data class ShareNoticeDTO(
    val initiatorAlias:String,
    val receiverAlias:String,
    val targetId:String,
    val targetType:String,
    val productImage:String,
    val deviceName:String,
    val isReceiver:Int,
    val gmtCreate:Long,
    val gmtModified:Long,
    val recordId:String,
    val status:Int,
    val categoryImage:String,
    val productName:String,
    val nickName:String
)
