package com.zenlerex.alinklibrary.model

/**
 *  获取用户的家庭/空间列表返回结果
 *
 */
data class HomeListSingleElementDetail(//阿里云不返回则对应为null
    val homeId: String? = null,
    val name: String? = null,  //空间名称
    val myRole: String? = null, //该用户在空间中的角色，可能的参数为accepted、pending、rejected或removed
    val currentHome: Boolean? = null, //是否当前空间
    val createMillis : Long? = null//创建时间 毫秒级别时间戳
)
