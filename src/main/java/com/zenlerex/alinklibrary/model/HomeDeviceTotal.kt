package com.zenlerex.alinklibrary.model

/**
 *  获取指定区域（家庭/房间/组）下的设备总数
 *
 */
data class HomeDeviceTotal(
    val total: Int //设备总数
)
