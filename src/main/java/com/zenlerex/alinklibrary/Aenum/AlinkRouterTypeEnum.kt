/*
 * Router targets, each pairing a distinct request code (1000 to 1004) with the link URL it opens.
 */
package com.zenlerex.alinklibrary.Aenum

enum class AlinkRouterTypeEnum (val requestCode:Int,val url:String) {
    //配网
    CONNECT_CONFIG(1000,"link://plugin/a123kfz2KdRdrfYc"),
    //意见反馈
    FEED_BACK(1001,"link://router/feedback"),
    //设备通知
    DEVICE_NOTICE(1002,"link://router/devicenotices"),
    //设备列表
    DEVICE_VIEW(1003,"link://router/"),
    //情景模式
    DEVICE_SCENE(1004,"link://router/scene")
}
