package com.zenlerex.alinklibrary.config.api

/**
 * APP应用初始化配置信息(App Init)
 */
interface IAppConfig {
    /**
     * 初始化配置（InitConfig）
     */
    fun initConfig()

}
