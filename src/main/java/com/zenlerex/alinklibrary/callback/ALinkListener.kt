package com.zenlerex.alinklibrary.callback

/**
 * Carries no arguments, so listeners must read the current status elsewhere.
 */
interface ALinkListener {

    /**
     * SDK 初始化状态变化时回调
     * (Called when the SDK initialization status changes)
     */
    fun onInitStatusChange()
}
