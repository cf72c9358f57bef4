/*
 * Device event kinds: status changes and thing-model property, event or data changes.
 */
package com.zenlerex.alinklibrary.Aenum

enum class ALinkDeviceEvent {

    // 当设备上下线
    ON_DEVICE_STATUS_CHANGE,

    // 当物模型属性变更时
    ON_DEVICE_PROPERTIES_CHANGE,

    // 当物模型事件变更时
    ON_DEVICE_EVENT_CHANGE,

    // 当物模型数据变更时
    ON_DEVICE_DATA_CHANGE
}
