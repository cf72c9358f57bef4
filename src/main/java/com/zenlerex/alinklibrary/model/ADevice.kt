/*
 * Models a device as a serializable data record with two factories: one maps an SDK device detail
 * object and fills in a missing nickname from the product and device names, and the other maps a
 * status update.
 */
package com.zenlerex.alinklibrary.model

import com.aliyun.alink.linksdk.tmp.data.devdetail.DevDTO
import java.io.Serializable

data class ADevice(
    val iotId:String,
    val productKey:String,
    var deviceName:String,
    var status:Int,
    val owned:Int = 1,
    var nickName:String? = null
):Serializable {

     companion object{
         fun getADeviceByDevDTO(devDTO: DevDTO):ADevice {
             val iotId = devDTO.iotId
             val productKey = devDTO.productKey
             val deviceName = devDTO.deviceName
             val status = devDTO.status
             val owned = devDTO.owned
             var nickName = devDTO.nickName

             // Without a nickname, fall back to "<productName>-<last 4 chars of deviceName>"
             if (nickName == null) {
                 // For example, productName "Lamp" and deviceName "dev0A1B2" yield "Lamp-A1B2".
                 nickName = devDTO.productName + "-" + devDTO.deviceName.substring(devDTO.deviceName.length - 4,  devDTO.deviceName.length)
             }
            return  ADevice(iotId,productKey,deviceName,status,owned,nickName)
         }
         fun getADeviceByStatus(status: ThingStatus): ADevice {

             // Only the identifiers and the numeric status value are copied, so owned keeps its
             // default of 1 and nickName stays null.
             return ADevice(status.iotId,status.productKey,status.deviceName,status.status.value)
         }
    }
}
