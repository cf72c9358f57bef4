/*
 * Keeps the device configuration type as one string under the key Configuration_type in the
 * DEVICE_CONFIGURATION_TYPE store. Reads go through ConnectType and writes through setConnectType,
 * both reached via the shared get() instance.
 */
package com.zenlerex.alinklibrary.database

import com.zenlerex.alinklibrary.config.Config
import com.zenlerex.baselibrary.database.NoSQL

class DeviceConnectType {


    private val DEVICE_CONFIGURATION_TYPE = "DEVICE_CONFIGURATION_TYPE"

    private  lateinit var ConfigType:String

    /**
     * Seeds an empty stored value before reading it. If nothing is stored and
     * Config.defaultConfigType is empty, it stores and returns "Route Configuration". If nothing
     * is stored and defaultConfigType is "X", it stores and returns "X". A non-empty stored value
     * is returned unchanged.
     */
    fun ConnectType():String{
        System.out.println("$DEVICE_CONFIGURATION_TYPE  ： 进入方法")
        if (NoSQL.db(DEVICE_CONFIGURATION_TYPE).get("Configuration_type","") == ""){
            if (Config.defaultConfigType != ""){
                NoSQL.db(DEVICE_CONFIGURATION_TYPE).set("Configuration_type",Config.defaultConfigType)
            }else NoSQL.db(DEVICE_CONFIGURATION_TYPE).set("Configuration_type","Route Configuration")
        }
        ConfigType = NoSQL.db(DEVICE_CONFIGURATION_TYPE).get("Configuration_type", Config.defaultConfigType)

        return ConfigType
    }

    fun setConnectType(type:String){
        NoSQL.db(DEVICE_CONFIGURATION_TYPE).set("Configuration_type",type)

    }


    companion object {
        private var instance: DeviceConnectType? = null
        private fun setInstance(data: DeviceConnectType) {
            instance = data
        }
        private fun getInstance(): DeviceConnectType? {
            if (null === instance) {
                instance = DeviceConnectType()
            }
            return instance
        }
        fun get(): DeviceConnectType{
            return getInstance()!!
        }
    }
}
