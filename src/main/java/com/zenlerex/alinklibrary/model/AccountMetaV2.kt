package com.zenlerex.alinklibrary.model

/**
 * Only appKey is required; every other field defaults to null, so an instance can carry just the
 * fields at hand.
 */
data class AccountMetaV2 (
    // 用户登陆名，可空
    val loginName:String? = null,
    // 手机号码
    val phone:String? = null,
    // 邮箱地址
    val email:String? = null,
    // 用户昵称
    val nickName:String? = null,
    // 密码
    val password:String? = null,
    // app key
    val appKey: String,
    // 创建者
    val creater:String? = null,
    // 修改者
    val modifier: String? = null,
    // 头像地址
    val avatarUrl: String? = null,
)
