/*
 * Bridges a Flutter UI and the ALinkSdk device and scene APIs through a MethodChannel and an
 * EventChannel. registerWith creates both channels, builds one plugin for the activity and
 * installs it as the handler of both. In normal mode the constructor subscribes to RxBus streams
 * for device events, property changes, online status and scene lists, and pushes each one to
 * Flutter with channel.invokeMethod. In experience mode none of these subscriptions are made and
 * only playSound is answered. Most scene calls run an Rx request on an IO thread, reply on the
 * main thread, and several also push their payload back as a separate channel call before
 * completing the result.
 */
package com.zenlerex.appuiframe.plugin

import android.annotation.SuppressLint
import android.app.Activity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.dhh.rxlifecycle2.RxLifecycle
import com.zenlerex.alinklibrary.Aenum.ALinkDeviceEvent
import com.zenlerex.alinklibrary.Aenum.AlinkRouterTypeEnum
import com.zenlerex.alinklibrary.model.ADSceneList
import com.zenlerex.alinklibrary.model.ADevice
import com.zenlerex.alinklibrary.model.ADeviceEvent
import com.zenlerex.alinklibrary.model.ADeviceProperties
import com.zenlerex.alinklibrary.model.DataPoint
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.appuiframe.views.ui.device.BaseFlutterDeviceActivity
import com.zenlerex.baselibrary.rxbus.RxBus
import com.zenlerex.baselibrary.rxbus.RxEvent
import com.zenlerex.baselibrary.rxjava.RxUtils
import com.zenlerex.baselibrary.utils.LogUtil
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry
import io.reactivex.functions.Consumer

/**
 * The activity is used both to bind every RxBus subscription to its destroy event and as the
 * context for router navigation in goSenceView.
 */
class AliIotPlugin @SuppressLint("CheckResult") constructor(private val activity: Activity) : MethodChannel.MethodCallHandler, EventChannel.StreamHandler {

    /**
     * Set once at construction. It picks which branch of onMethodCall answers, and it is the only
     * value sent to event-channel listeners.
     */
    var isExperience = false

    init {
        // This is a snapshot. A later change to BaseFlutterDeviceActivity.isExperience is not seen
        // by this instance.
        isExperience = BaseFlutterDeviceActivity.isExperience
        if (!isExperience) {
            // The iotId comparison runs per event against the current device, so events from other
            // devices (and all events while no device is open, as on the scenes tab) are dropped.
            // Each subscription ends when the activity is destroyed.
            RxBus.getDefault().toFlowableUI(ADeviceEvent::class.java).compose(RxLifecycle.with(activity).bindOnDestroy<ADeviceEvent>()).filter { t -> ALinkSdk.aLinkDevice.isDeviceInitialized && ALinkSdk.aLinkDevice.getDevice().iotId == t.iotId }
                    .subscribe { event ->
                        val map = HashMap<String, String>()
                        // fastjson serializes the event to a string, so the map holds only
                        // strings, which the method codec can carry.
                        map["event"] = JSON.toJSONString(event)
                        LogUtil.d("invoke event change , data :$map")
                        channel.invokeMethod("eventChange", map)
                    }

            // This check runs only once, at construction. If no device is initialized at that
            // moment, this plugin never forwards property updates, even after a device is
            // initialized later. Device events, by contrast, are checked on each emission.
            if (ALinkSdk.aLinkDevice.isDeviceInitialized) {
                // The filter calls getDevice() without checking initialization again, and relies
                // on the check above.
                RxBus.getDefault().toFlowableUI(ADeviceProperties::class.java).compose(RxLifecycle.with(activity).bindOnDestroy<ADeviceProperties>()).filter { t -> ALinkSdk.aLinkDevice.getDevice().iotId == t.iotId }.subscribe { properties ->
                    val map = HashMap<String, String>()
                    map["properties"] = JSON.toJSONString(properties)
                    LogUtil.d("invoke properties change , data :$map")
                    channel.invokeMethod("propertiesChange", map)
                }
            }

            // Unlike events and properties, status changes are not filtered by iotId, so a status
            // change from any device is forwarded. The payload in data is cast to ADevice.
            RxBus.getDefault().toFlowableUI(RxEvent.EnumEvent::class.java).compose(RxLifecycle.with(activity).bindOnDestroy<RxEvent.EnumEvent>()).filter { t -> t.type == ALinkDeviceEvent.ON_DEVICE_STATUS_CHANGE }
                    .subscribe {
                        val map = HashMap<String, Any>()
                        val device = it.data as ADevice
                        // The map is typed Any because status is passed through without conversion
                        // and the codec encodes it as it is.
                        map["online"] = device.status

                        channel.invokeMethod("onlineStatus", map)
                    }

            // The scene list is sent as the result of its toString() rather than as JSON. The
            // Flutter handler name must match "senceBean" exactly as spelled.
            RxBus.getDefault().toFlowableUI(ADSceneList::class.java).compose(RxLifecycle.with(activity).bindOnDestroy<ADSceneList>()).subscribe ( Consumer{ event ->
                channel.invokeMethod("senceBean", event.sceneList.toString())
            })
        }
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        // One value, the mode flag, is emitted on each listen. Nothing else is ever sent on this
        // stream, and onCancel keeps no state to release.
        events?.success(isExperience)
    }

    override fun onCancel(arguments: Any?) {}

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // In experience mode, every method other than playSound is answered with notImplemented.
        if (isExperience) {
            when {
                call.method == "playSound" -> {
                    BaseFlutterDeviceActivity.playSound()
                    result.success(null)
                }
                else -> result.notImplemented()
            }
        } else {
            when {
                // Both requests are started without waiting for them. The success string only
                // confirms that they were issued, not that any data arrived.
                call.method == "getDeviceCloudData" -> {
                    ALinkSdk.aLinkDevice.getDeviceStatus()
                    ALinkSdk.aLinkDevice.getDeviceProperties()
                    result.success("get device cloud data success")
                }
                call.method == "playSound" -> BaseFlutterDeviceActivity.playSound()
                call.method == "querySceneList" -> ALinkSdk.aLinkDevice.querySenceList()

                call.method == "deleteSenceView" -> {
                    // The !! makes a missing "data" argument throw before any request is made.
                    val sceneId = call.argument<String>("data")!!
                    ALinkSdk.aLinkDevice.deleteExistScene(sceneId)
                             //开始删除场景
                            .compose(RxUtils.applyIOToMainThreadSchedulers())
                            .subscribe ( Consumer{
                                // The scene list is queried again only after a successful delete.
                                // A failed delete triggers no query.
                                result.success("deleteSenceView  success")
                                ALinkSdk.aLinkDevice.querySenceList()
                            }, Consumer<Throwable> { t ->
                                LogUtil.e("deleteSenceView fail:" + t.localizedMessage)
                                // Every failure branch in this handler replies with the fixed code
                                // "error" and message "fail". The throwable's message only goes to
                                // the log.
                                result.error("error", "fail", null)
                            })

                }

                call.method == "querySceneDeviceList" -> {
                    val type = call.argument<Int>("data")!!
                    ALinkSdk.aLinkDevice.querySceneDeviceList(type)
                            .compose(RxUtils.applyIOToMainThreadSchedulers())
                            .subscribe ( Consumer{
                                // The data reaches Flutter through the separate "sceneDeviceList"
                                // call, which is sent before the result completes. The result
                                // itself carries only a status string. querySceneProperty,
                                // querySceneDeviceTSL, querySceneExcutedState and querySceneDetail
                                // follow the same pattern.
                                channel.invokeMethod("sceneDeviceList", it.data.toString())
                                println("获取 sceneDeviceList:${it.data.toString()}")
                                result.success("get sceneDeviceList data success")
                            }, Consumer<Throwable> { t ->
                                LogUtil.e("get sceneDeviceList data fail:" + t.localizedMessage)
                                result.error("error", "fail", null)
                            })

                }
                call.method == "querySceneProperty" -> {
                    val map = call.argument<Map<String, Any>>("data")!!
                    // getValue throws NoSuchElementException when a key is absent. The casts
                    // require flowType to arrive as an Int and iotId as a String.
                    ALinkSdk.aLinkDevice.querySceneProperty(map.getValue("flowType") as Int, map.getValue("iotId") as String)
                            .compose(RxUtils.applyIOToMainThreadSchedulers())
                            .subscribe ( Consumer{
                                channel.invokeMethod("querySceneProperty", it.data.toString())
                                println("获取 querySceneProperty:${it.data.toString()}")
                                result.success("get querySceneProperty data success")
                            }, Consumer<Throwable> { t ->
                                LogUtil.e("get querySceneProperty data fail:" + t.localizedMessage)
                                result.error("error", "fail", null)
                            })

                }

                call.method == "querySceneDeviceTSL" -> {
                    val map = call.argument<Map<String, Any>>("data")!!
                    ALinkSdk.aLinkDevice.querySceneDeviceTSL(map.getValue("flowType") as Int,map.getValue("iotId") as String)
                            .compose(RxUtils.applyIOToMainThreadSchedulers())
                            .subscribe ( Consumer{
                                channel.invokeMethod("querySceneDeviceTSL", it.data.toString())
                                println("获取 11querySceneDeviceTSL:${it.data.toString()}")
                                result.success("get querySceneDeviceTSL data success")
                            }, Consumer<Throwable> { t ->
                                LogUtil.e("get querySceneDeviceTSL data fail:" + t.localizedMessage)
                                result.error("error", "fail", null)
                            })
                }

                call.method == "excuteScene" -> {
                    val sceneId = call.argument<String>("data")!!

                    ALinkSdk.aLinkDevice.excuteScene(sceneId)
                            .compose(RxUtils.applyIOToMainThreadSchedulers())
                            .subscribe ( Consumer{
                                result.success("excuteScene success")
                            }, Consumer<Throwable> { t ->
                                LogUtil.e("get excuteScene data fail:" + t.localizedMessage)
                                result.error("error", "fail", null)
                            })

                }
                call.method == "querySceneExcutedState" -> {
                    val map = call.argument<Map<String, Any>>("data")!!
                    // enable must arrive as a Boolean, or the cast throws before the request
                    // starts.
                    ALinkSdk.aLinkDevice.querySceneExcutedState(map.getValue("sceneId") as String, map.getValue("enable") as Boolean)
                            .compose(RxUtils.applyIOToMainThreadSchedulers())
                            .subscribe ( Consumer{
                                channel.invokeMethod("querySceneExcutedState", it.data.toString())
                                println("获取 querySceneExcutedState:${it.data.toString()}")
                                result.success("get querySceneExcutedState data success")
                            }, Consumer<Throwable> { t ->
                                LogUtil.e("get querySceneExcutedState data fail:" + t.localizedMessage)
                                result.error("error", "fail", null)
                            })

                }
                call.method == "updateExistScene" -> {

                    val map = call.argument<Map<String, Any>>("data")!!
                    println("createScene 收到的data :$map")
                    // actions arrives as a JSON string and is parsed into a fastjson JSONArray.
                    // Here map["actions"] is used instead of getValue, so a missing key becomes a
                    // null cast and throws.
                    val actions = JSONArray.parseArray(map["actions"] as String)

                    //判断智能场景    普通场景 tiggers 传null
                    var tiggers: JSONArray? = null
                    // The comparison is on the string "1". For example, groupId "1" parses
                    // caConditions into triggers, while groupId "0" sends null even if
                    // caConditions is present.
                    if (map.getValue("groupId") as String == "1") {
                        tiggers = JSONArray.parseArray(map["caConditions"] as String)
                    }
                    println("updateExistScene actions :$actions)}")
                    // The arguments match createScene in order, with sceneId inserted second. The
                    // literal true is passed through unchanged.
                    ALinkSdk.aLinkDevice.updateExistScene(
                            map.getValue("groupId") as String,
                            map.getValue("sceneId") as String,
                            true, map.getValue("name") as String,
                            map.getValue("icon") as String,
                            map.getValue("iconColor") as String,
                            map.getValue("description") as String,
                            actions,
                            map.getValue("mode") as String,
                            tiggers)
                            .compose(RxUtils.applyIOToMainThreadSchedulers())
                            .subscribe ( Consumer{
                                result.success("updateExistScene success")
                            }, Consumer<Throwable> { t ->
                                LogUtil.e("updateExistScene fail:" + t.localizedMessage)
                                result.error("error", "fail", null)
                            })

                }
                call.method == "querySceneDetail" -> {

                    // The map is typed with String values, so getValue needs no casts here. Either
                    // key missing still throws.
                    val map = call.argument<Map<String, String>>("data")!!
                    ALinkSdk.aLinkDevice.querySceneDetail(map.getValue("sceneId"), map.getValue("groupId"))
                            .compose(RxUtils.applyIOToMainThreadSchedulers())
                            .subscribe ( Consumer{
                                channel.invokeMethod("querySceneDetail", it.data.toString())
                                // The parsed object is used only for the log line. Flutter
                                // receives the raw string sent just above.
                                val data = JSONObject.parse(it.data.toString())
                                println("获取 data =:$data")
                                result.success("querySceneDetail success")
                            }, Consumer<Throwable> { t ->
                                LogUtil.e("get querySceneDetail data fail:" + t.localizedMessage)
                                result.error("error", "fail", null)
                            })
                }

                call.method == "goSenceView" -> {
                    // This opens the native scene screen through the SDK router, using the
                    // plugin's activity.
                    ALinkSdk.goRouter(activity, AlinkRouterTypeEnum.DEVICE_SCENE)
                }
                call.method == "createScene" -> {

                    val map = call.argument<Map<String, Any>>("data")!!
                    println("createScene 收到的data :$map")
                    val actions = JSONArray.parseArray(map["actions"] as String)

                    //判断智能场景    普通场景 tiggers 传null
                    var tiggers: JSONArray? = null
                    if (map.getValue("groupId") as String == "1") {
                        tiggers = JSONArray.parseArray(map["caConditions"] as String)
                    }
                    ALinkSdk.aLinkDevice.createScene(
                            map.getValue("groupId") as String,
                            true, map.getValue("name") as String,
                            map.getValue("icon") as String,
                            map.getValue("iconColor") as String,
                            map.getValue("description") as String,
                            actions,
                            map.getValue("mode") as String,
                            tiggers)
                            .compose(RxUtils.applyIOToMainThreadSchedulers())
                            .subscribe ( Consumer{
                                result.success("createScene success")
                            }, Consumer<Throwable> { t ->
                                LogUtil.e("createScene fail:" + t.localizedMessage)
                                result.error("error", "fail", null)
                            })
                }

                call.method == "setProperties" -> {
                    val data = call.argument<String>("data")!!
                    // data must be a JSON array string of DataPoint objects. Success is reported
                    // as soon as setDeviceProperties returns, not when the device confirms.
                    val list = JSONObject.parseArray(data, DataPoint::class.java)
                    ALinkSdk.aLinkDevice.setDeviceProperties(list)
                    result.success("set properties success")
                }

                call.method == "sceneSwitch" -> {
                    val map = call.argument<Map<String, Any>>("data")!!
                    ALinkSdk.aLinkDevice.sceneSwitch(map.getValue("sceneId") as String, map.getValue("enable") as Boolean)
                            .compose(RxUtils.applyIOToMainThreadSchedulers())
                            .subscribe ( Consumer{
                                    result.success("get sceneSwitch data success")
                                }, Consumer<Throwable> { t ->
                                        LogUtil.e("get sceneSwitch data fail:" + t.localizedMessage)
                                        result.error("error", "fail", null)
                               })
                }

                call.method == "setService" -> {
                    // Both identifier and data are required, and either one missing throws before
                    // setDeviceService runs.
                    val identifier = call.argument<String>("identifier")!!
                    val data = call.argument<String>("data")!!
                    val list = JSONObject.parseArray(data, DataPoint::class.java)
                    ALinkSdk.aLinkDevice.setDeviceService(identifier, list)
                    result.success("set service success")
                }
                else -> {
                }
            }
        }
    }

    companion object {

        /**
         * This name must match the one the Dart side opens. The setter is private, so other code
         * can only read it.
         */
        var CHANNEL_NAME = "com.gdlnkjob.aliiot.flutter.plugins/AliIotPlugin"
            private set
        /**
         * It is read only in registerWith, so assigning it after registration has no effect on the
         * existing channel.
         */
        var EXPERIENCE_CHANNNEL = "com.gdlnkjob.aliiot.flutter.plugins/ExperiencePlugin"

        /**
         * Assigned in registerWith. A second registration replaces it with a new EventChannel.
         */
        private lateinit var experienceChannel: EventChannel

        /**
         * The channel is assigned before the plugin is built, so it is set before any subscription
         * can fire. Calling this again creates another plugin whose subscriptions add to the
         * earlier ones, and all of them post through the newly assigned shared channel.
         */
        fun registerWith(registrar: PluginRegistry.Registrar) {
            channel = MethodChannel(registrar.messenger(), CHANNEL_NAME)
            experienceChannel = EventChannel(registrar.messenger(), EXPERIENCE_CHANNNEL)
            val plugin = AliIotPlugin(registrar.activity())
            channel.setMethodCallHandler(plugin)
            experienceChannel.setStreamHandler(plugin)

        }


        /**
         * One static channel is shared by every plugin instance. The subscription lambdas read it
         * each time they emit, not when they were created.
         */
        private lateinit var channel: MethodChannel
    }
}
