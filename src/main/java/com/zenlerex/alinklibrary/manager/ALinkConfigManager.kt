/*
 * Instantiates each class that ClassUtil.getAllClassByInterface returns for IAppConfig and the
 * given class name, then calls initConfig on it.
 */
package com.zenlerex.alinklibrary.manager

import com.zenlerex.alinklibrary.config.api.IAppConfig
import com.zenlerex.baselibrary.utils.ClassUtil
import com.zenlerex.baselibrary.utils.LogUtil

@Suppress("DEPRECATION")
class ALinkConfigManager {
    companion object {
        fun init() {
            ClassUtil.getAllClassByInterface(
                IAppConfig::class.java,
                "com.zenlerex.aliiot.superapp.config.AppConfig"
            )
                .forEach {
                    // Each class has its own try, so a class that fails to instantiate or
                    // configure is logged and the rest still run.
                    try {
                        (it.newInstance() as IAppConfig).initConfig()
                        LogUtil.d("initConfig success")
                    } catch (e: Exception) {
                        LogUtil.d("initConfig error : %s", e)
                    }
                }
        }
    }
}
