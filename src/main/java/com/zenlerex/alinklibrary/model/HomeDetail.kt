/*
 * Holds one space's name, the user's role in it, whether it is current, and its room, device and
 * online-device counts.
 */
package com.zenlerex.alinklibrary.model

data class HomeDetail(//阿里云不返回则对应为null
    val homeId: String? = null,
    val name: String?= null, //空间名称
    val myRole: String?= null, //该用户在空间中的角色，可能的参数为accepted、pending、rejected或removed
    val currentHome: Boolean?= null, //是否当前空间
    val roomCnt: Int?= null, //空间中房间总数
    val deviceCnt: Int?= null, //空间中设备总数
    val deviceOnlineCnt: Int?= null //空间中在线设备总数
)
