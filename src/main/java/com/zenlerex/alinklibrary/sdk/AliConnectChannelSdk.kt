/*
 * Wraps the mobile long-connection channel. It builds a MobileConnectConfig and registers one
 * downstream listener that parses incoming JSON by topic and posts the result on RxBus. It then
 * either starts the channel or attaches to it, depending on Config.appSdkType. On each CONNECTED
 * state it asks an AliIdentifySdk to bind the account and then subscribes the /thing/status topic.
 * Both constructors register the downstream listener, so the order is: construct, then call
 * startConnect. unRegisterConnectListener removes only the shared connectListener, which is
 * attached only in the unified path.
 */
package com.zenlerex.alinklibrary.sdk

import android.app.Application
import com.aliyun.alink.linksdk.channel.core.base.AError
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileConnectListener
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileSubscrbieListener
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel
import com.aliyun.alink.linksdk.channel.mobile.api.MobileConnectConfig
import com.aliyun.alink.linksdk.channel.mobile.api.MobileConnectState
import com.aliyun.iot.aep.sdk.framework.AApplication
import com.aliyun.iot.aep.sdk.log.ALog
import com.alibaba.fastjson.JSON
import com.zenlerex.alinklibrary.Aenum.ALiSdkInitTypeEnum
import com.zenlerex.alinklibrary.Aenum.ALinkArea
import com.zenlerex.alinklibrary.Aenum.ALinkDeviceEvent
import com.zenlerex.alinklibrary.config.Config
import com.zenlerex.alinklibrary.model.ADevice
import com.zenlerex.alinklibrary.model.ADeviceAddStatus
import com.zenlerex.alinklibrary.model.ADeviceEvent
import com.zenlerex.alinklibrary.model.ADeviceProperties
import com.zenlerex.alinklibrary.model.ThingStatus
import com.zenlerex.baselibrary.rxbus.RxBus
import com.zenlerex.baselibrary.rxbus.RxEvent
import com.zenlerex.baselibrary.utils.LogUtil

class AliConnectChannelSdk {

    private val TAG = "AliConnectChannelSdk"
    private var context: Application
    private var config: MobileConnectConfig

    /**
     * Set only in the unified path of startConnect; while it is null, connectListener skips
     * account binding but still subscribes the status topic.
     */
    private var idSdk: AliIdentifySdk? = null

    // 同一个监听器实例用于注册和注销
    private val connectListener = object : IMobileConnectListener {
        // Binds the account given to startConnect and resubscribes the status topic on every
        // transition to CONNECTED.
        override fun onConnectStateChange(state: MobileConnectState?) {
            ALog.d(TAG, "通道状态变化，state=$state")
            if (state == MobileConnectState.CONNECTED) {
                idSdk?.bindAccountToMobileChannel()
                subscribeDeviceStatus()
            }
        }
    }

    /**
     * Only a fresh MobileConnectConfig is created here, so appkey and the other config fields keep
     * their defaults; the downstream listener is still registered.
     */
    constructor(
        context: AApplication
    ) {
        this.context = context
        config = MobileConnectConfig()
        registerDownStreamListener()
    }

    constructor(
        area: ALinkArea,
        context: Application,
        appKey: String
    ) {
        ALog.setLevel(2.toByte())
        this.context = context
        config = MobileConnectConfig()
        config.appkey=appKey
        config.securityGuardAuthcode="114d"
        //国际区域需要设置
        //国内区域自动设置
        if (area != ALinkArea.CHINA) {
            config.autoSelectChannelHost = true
        }

        registerDownStreamListener()
    }

    fun registerDownStreamListener(){
        // shouldHandle accepts every topic, so all downstream messages reach onCommand, which then
        // filters by exact topic string.
        MobileChannel.getInstance().registerDownstreamListener(true, object : IMobileDownstreamListener{
            override fun shouldHandle(topic: String?): Boolean {
                return true
            }

            override fun onCommand(topic: String?, data: String?) {
                LogUtil.d("接收到Topic = $topic, data=$data")
                // Topics not listed fall through without any action. Each branch parses data with
                // fastjson into its own model. Properties, events and add status are posted as the
                // bare model object, while status is wrapped in an enum event.
                when(topic){
                    "/thing/properties"->{
                        LogUtil.d("进入的topic 是/thing/properties = $topic, data=$data")
                        val model = JSON.parseObject(data, ADeviceProperties::class.java)
                        RxBus.getDefault().post(model)
                    }
                    "/thing/events"->{
                        LogUtil.d("进入的topic 是/thing/events = $topic, data=$data")
                        val model = JSON.parseObject(data, ADeviceEvent::class.java)
                        RxBus.getDefault().post(model)
                    }
                    "/thing/status"->{
                        LogUtil.d("进入的topic 是/thing/status = $topic, data=$data")
                        val model = JSON.parseObject(data, ThingStatus::class.java)
                        // The raw ThingStatus is converted to an ADevice before posting, so
                        // ON_DEVICE_STATUS_CHANGE receivers get the device rather than the status
                        // model.
                        val aDevice = ADevice.getADeviceByStatus(model)
                        RxBus.getDefault().post(
                            RxEvent.createEnumEvent(
                                ALinkDeviceEvent.ON_DEVICE_STATUS_CHANGE,
                                aDevice
                            )
                        )
                    }
                    "/thing/topo/add/status"->{
                        LogUtil.d("进入的topic 是/thing/topo/add/status = $topic, data=$data")
                        val model = JSON.parseObject(data, ADeviceAddStatus::class.java)
                        RxBus.getDefault().post(model)
                    }
                }
            }
        })
    }

    /**
     * In the substep path the channel is started here with a one-off listener that is not kept, so
     * unRegisterConnectListener cannot remove it. In the unified path the channel is not started;
     * the shared connectListener is only attached and idSdk is stored.
     */
    fun startConnect(idSdk: AliIdentifySdk){
        LogUtil.d("长连接测试：startConnect, Config.appSdkType: ${Config.appSdkType.toString()}，" +
                " channelState： ${MobileChannel.getInstance().mobileConnectState}")

        when(Config.appSdkType){
            ALiSdkInitTypeEnum.SubstepInitalization->{
                //启动长连接并监听连接状态
                MobileChannel.getInstance().startConnect(context, config, object : IMobileConnectListener{
                    override fun onConnectStateChange(state: MobileConnectState?) {
                        LogUtil.d("onConnectStateChange(), state = $state")
                        when(state){
                            MobileConnectState.CONNECTED->{
                                idSdk.bindAccountToMobileChannel()
                                subscribeDeviceStatus()
                            }
                            else -> {}
                        }
                    }
                })
            }
            ALiSdkInitTypeEnum.UnifiedInitalization->{
                //注册长连接状态监听器
                this.idSdk = idSdk
                MobileChannel.getInstance()
                    .registerConnectListener(true, connectListener)
                //进行下行数据订阅
                if (MobileChannel.getInstance().mobileConnectState == MobileConnectState.CONNECTED) {
                    idSdk.bindAccountToMobileChannel()
                    subscribeDeviceStatus()
                }
            }
        }
    }

    fun unRegisterConnectListener(){
        //注销长连接状态监听器
        MobileChannel.getInstance()
            .unRegisterConnectListener(connectListener)
    }

    fun subscribeDeviceStatus(){
        LogUtil.d("长连接测试：subscribeDeviceStatus")
        // Runs after every CONNECTED transition, so the status topic is subscribed again on each
        // reconnect.
        subscribeTopic("/thing/status",true)
    }

    fun subscribeTopic(path:String,needUISafety:Boolean){
        LogUtil.d("长连接测试：subscribeTopic")
        // Success and failure are only logged; nothing retries a failed subscription or reports it
        // to callers.
        MobileChannel.getInstance().subscrbie(path,object :IMobileSubscrbieListener{
            override fun needUISafety(): Boolean {
                return needUISafety
            }

            override fun onFailed(topic: String?, error: AError?) {
                LogUtil.d("subscribe topic $path fail error ${error?.msg}")
            }

            override fun onSuccess(topic: String?) {

                LogUtil.d("subscribe topic $path success")
            }

        })
    }

    /**
     * True only for the CONNECTFAIL state; any other state returns false.
     */
    fun getIsNeedReInitApiClient():Boolean{
        return MobileChannel.getInstance().mobileConnectState==MobileConnectState.CONNECTFAIL
    }


}
