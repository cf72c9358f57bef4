/*
 * User events: a change in login state, and a logout.
 */
package com.zenlerex.alinklibrary.Aenum

enum class AlinkUserEventEnum {
    // 登录状态发生变化
    ON_USER_CHANGED,

    // 用户登出
    ON_USER_LOGOUT
}
