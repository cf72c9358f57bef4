/*
 * Maps each pairing mode to a strategy: a caller picks a constant and calls getStrategy to receive
 * a new ConfigWifiContext that wraps the matching strategy, built with the given activity and
 * listeners.
 */
package com.zenlerex.appuiframe.views.ui.device.configWifi.strategy

import android.app.Activity

/**
 *
 * @describe : 用来标志 配网的类型.
 */
enum class ConfigType {
    /**
     * 普通设备配网。
     * */
    CONFIG_WIFI_TYPE {
        override fun getStrategy(context: Activity, configListener: ConfigResultListener, dialogListener: ConfigDialogListener):
                ConfigWifiContext {
            return ConfigWifiContext(NormalDeviceStrategy(context, configListener, dialogListener))
        }
    },
    /**
     * 网关配网.
     * */
    CONFIG_GATEWAY_TYPE {
        override fun getStrategy(context: Activity, configListener: ConfigResultListener, dialogListener: ConfigDialogListener):
                ConfigWifiContext {
            return ConfigWifiContext(GatewayDeviceStrategy(context, configListener, dialogListener))
        }
    },
    /**
     * 配置网关的子设备类型.
     * */
    CONFIG_CHILD_GATEWAY_TYPE {
        override fun getStrategy(context: Activity, configListener: ConfigResultListener, dialogListener: ConfigDialogListener):
                ConfigWifiContext {
            // Sub-devices are bound from add-status events on the bus rather than by local
            // discovery.
            return ConfigWifiContext(GatewaySubDeviceStrategy(context, configListener, dialogListener))
        }
    };

    /**
     * Each call builds a fresh strategy, so the home ID and Wi-Fi values are not shared between
     * contexts.
     */
    abstract fun getStrategy(context: Activity, configListener: ConfigResultListener, dialogListener: ConfigDialogListener):
            ConfigWifiContext
}
