package com.zenlerex.alinklibrary.model

/**
 * 发现的设备实体类（适用于蓝牙和WiFi设备场景）
 *
 */
data class DeviceFindItems (
        val identityId: String? = null, //设备唯一识别标识
        val regIotId: String? = null, //配网设备的IOT_ID, 该参数返回的是配网设备的IOT_ID，是被配网设备的唯一标识，例如：noifnjIUy1ems****
        val regProductKey: String? = null, // 配网设备的ProductKey，例如a1BwAGv****
        val regDeviceName: String? = null, // 配网设备的DeviceName，例如mydevice1
        val regProductName: String? = null, // 配网设备的产品名称，例如蓝牙猫探测器，只有ApCode场景支持此参数
        val enrolleeIotId: String, // 被配网设备的IOT_ID，例如nojfiOuy1Emsw****
        val enrolleeProductKey: String? = null, // 被配网设备的ProductKey，例如a10kBaV****
        val enrolleeDeviceName: String? = null, // 被配网设备的DeviceName，例如mydevice1
        val enrolleeProductName: String? = null, // 被配网设备的产品名称，例如蓝牙猫探测器，只有ApCode场景支持此参数
        val type: Int? = null, // 设备类型，蓝牙和WiFi设备，值为1；BLE/WiFi设备，值为2或3；ZigBee设备，值为11；ZigBee网关，值为12. 另外，类型是3或者11且状态是7，属于软热点场景，值固定为20
        val status: Byte? = null, // 设备状态，未绑定设备，值为0；已绑定设备，值为1；互斥设备，值为2；网关工作中，值为6；不支持的设备，值为7；其他互斥轮询，值为8
) {

}
