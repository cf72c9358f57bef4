package com.zenlerex.alinklibrary.model

/**
 * identityId, loginId, loginSource and tenantId are required; the name and contact fields may be
 * null.
 */
data class AUserInfo(
    // identityId
    val identityId: String,
    // loginId
    val loginId: String,
    // loginSource
    val loginSource: String,
    // loginName
    val loginName: String?,
    // phone
    val phone: String?,
    // email
    val email: String?,
    // nickName
    val nickName: String?,
    // 租户ID
    val tenantId: String
)
