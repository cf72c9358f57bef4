/*
 * Wraps the device, home, account and scene calls of the IoT platform for the app. Most methods
 * clear the shared params map, fill it with one request's fields, pass it to apiSdk.sendIoTRequest
 * with an API path and version, and return the resulting Observable, often mapped by a named
 * mapper. Wi-Fi provisioning and token discovery use Observable.create with subscriber objects
 * instead. Direct device control (status, properties, services) goes through the PanelDevice SDK
 * and needs currentDevice set by initDevice and currentPanelDevice assigned from outside first.
 * getHomeDevice and querySenceList subscribe themselves and return nothing.
 */
package com.zenlerex.alinklibrary.sdk

import android.app.Application
import android.content.Context

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.aliyun.alink.business.devicecenter.api.add.AddDeviceBiz
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo
import com.aliyun.alink.business.devicecenter.api.add.LinkType
import com.aliyun.alink.business.devicecenter.api.discovery.GetTokenParams
import com.aliyun.alink.linksdk.tmp.data.devdetail.DevDTO
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.zenlerex.alinklibrary.Aenum.ALinkArea
import com.zenlerex.alinklibrary.Aenum.ALinkDeviceEvent
import com.zenlerex.alinklibrary.Aenum.AliApiVersion
import com.zenlerex.alinklibrary.database.DeviceConnectType
import com.zenlerex.alinklibrary.database.HomeIdData
import com.zenlerex.alinklibrary.manager.ALinkProductManager
import com.zenlerex.alinklibrary.model.ADevice
import com.zenlerex.alinklibrary.model.ALinkProduct
import com.zenlerex.alinklibrary.model.ALinkResponseModel
import com.zenlerex.alinklibrary.model.AUserInfo
import com.zenlerex.alinklibrary.model.AccountMetaV2
import com.zenlerex.alinklibrary.model.DataPoint
import com.zenlerex.alinklibrary.model.DeviceFindItems
import com.zenlerex.alinklibrary.model.HomeDetail
import com.zenlerex.alinklibrary.model.HomeListSingleElementDetail
import com.zenlerex.baselibrary.database.NoSQL
import com.zenlerex.baselibrary.rxbus.RxBus
import com.zenlerex.baselibrary.rxbus.RxEvent
import com.zenlerex.baselibrary.rxjava.RxUtils
import com.zenlerex.baselibrary.utils.AndroidUtils
import com.zenlerex.baselibrary.utils.LogUtil

import io.reactivex.Observable

import org.json.JSONObject

/**
 * 封装设备相关，配网，控制，获取状态等
 */
class ALinkDevice(private val context: Context,private val apiSdk: AliApiSdk) {

    /**
     * Set only through initDevice; getDeviceStatus, the no-argument getDeviceProperties,
     * setDeviceProperties and setDeviceService read it, so calling them before initDevice throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentDevice: ADevice
    private var area: ALinkArea? = null

    /**
     * Never assigned in this class, so a caller must set it before any method that controls the
     * current device; an unset value throws on first access.
     */
    lateinit var currentPanelDevice: PanelDevice

    /**
     * Checks only currentDevice; a true result says nothing about whether currentPanelDevice has
     * been assigned.
     */
    val isDeviceInitialized: Boolean
        get() = ::currentDevice.isInitialized



    /**
     * One map shared by every request method; each method clears it first so keys from the
     * previous request are not sent again, which also means two requests built at the same time
     * would overwrite each other's fields.
     */
    private val params = HashMap<String, Any>()

    /**
     * The context argument, not the constructor's context, is handed to the subscriber; the
     * product's id becomes the productKey and productId and id are explicitly nulled.
     */
    fun configWifiDevice(context: Context,configType:String,product: ALinkProduct, ssid: String, wifiPwd: String): Observable<DeviceInfo> {
        val deviceInfo = DeviceInfo()
        deviceInfo.productKey = product.id
        deviceInfo.productId = null
        deviceInfo.id = null
        // The link type is chosen from the stored connect type: only the exact string "AP
        // Configuration" selects soft-AP, any other value, including an empty one, falls back to
        // broadcast.
        if(DeviceConnectType.get().ConnectType()=="AP Configuration"){
            deviceInfo.linkType = "ForceAliLinkTypeSoftAP"
            LogUtil.d("apsfot ForceAliLinkTypeSoftAP ： "+LinkType.ALI_SOFT_AP.name)
        }else{
            deviceInfo.linkType = "ForceAliLinkTypeBroadcast"
            LogUtil.d("apsfot ALI_BROADCAST")
        }
        // Observable.create defers the provisioning work until something subscribes, and each
        // subscription runs the subscriber again with the same deviceInfo.
        return Observable.create(ConfigWifiDeviceSubscriber(this, deviceInfo,context, ssid, wifiPwd))
    }

    /**
     * @param name default: 我的家
     */
    fun createHome(name: String = "我的家"): Observable<String> {
        // Clearing is needed because params still holds the previous request's keys, which would
        // otherwise be sent with this one.
        params.clear()
        params["name"] = name
        return apiSdk.sendIoTRequest(
            "/living/home/create",
            params,
            AliApiVersion.ApiVersion_1_0_1.version
        ).map(CreateHomeMapper)//map将一个Observable对象通过某种关系转换为另一个Observable对象
    }

    fun getHomeDetail(homeId: String): Observable<HomeDetail> {
        params.clear()
        params["homeId"] = homeId
        return apiSdk.sendIoTRequest(
            "/living/home/get",
            params
        ).map(HomeDetailMapper)
    }

    /**
     * Builds discovery token parameters for one device and returns a cold Observable; nothing
     * starts until subscription.
     */
    fun discoverDevice(productKey: String, deviceName: String,ctx:Context): Observable<String> {
        val tokenParams = GetTokenParams()
        tokenParams.deviceName = deviceName
        tokenParams.productKey = productKey
        //设置超时时间统一为 50s
        tokenParams.timeout = 50000
        // The interval is a tenth of the timeout in the same units: 50000 / 5000 gives ten
        // intervals before the timeout is reached.
        tokenParams.interval = 5000
        return Observable.create(DiscoverDeviceSubscriber(ctx,tokenParams))
    }

    /**
     * Sends the same path, fields and API version as bindWifiDeviceWithToken; the two differ only
     * in the mapper applied to the response.
     */
    fun bindWifiDevice(
        homeId: String,
        productKey: String,
        deviceName: String,
        token: String
    ): Observable<String> {
        params.clear()
        params["homeId"] = homeId
        params["productKey"] = productKey
        params["deviceName"] = deviceName
        params["token"] = token
        return apiSdk.sendIoTRequest(
            "/awss/token/user/bind",
            params,
            AliApiVersion.ApiVersion_1_0_8.version
        ).map(BindWifiDeviceMapper)
    }

    fun bindWifiDeviceWithToken(
        homeId: String,
        productKey: String,
        deviceName: String,
        token: String
    ): Observable<String> {
        params.clear()
        params["homeId"] = homeId
        params["productKey"] = productKey
        params["deviceName"] = deviceName
        params["token"] = token
        return apiSdk.sendIoTRequest(
            "/awss/token/user/bind",
            params,
            AliApiVersion.ApiVersion_1_0_8.version
        ).map(BindWifiDeviceWithTokenMapper)
    }

    /**
     * Unlike the token binds, this sends no token and uses a different path and API version 1.0.7.
     */
    fun bindWifiDeviceWithGPRS(
        homeId: String,
        productKey: String,
        deviceName: String
    ): Observable<String> {
        System.out.println("进入bindGPRSDevice()方法后的 sdk的api bindWifiDeviceWithGPRS")
        params.clear()
        params["homeId"] = homeId
        params["productKey"] = productKey
        params["deviceName"] = deviceName
        return apiSdk.sendIoTRequest(
            "/awss/gprs/user/bind",
            params,
            AliApiVersion.ApiVersion_1_0_7.version
        ).map(BindWifiDeviceWithGprsMapper)
    }

    fun bindSubDevice(homeId: String, productKey: String, deviceName: String): Observable<String> {
        params.clear()
        params["homeId"] = homeId
        params["productKey"] = productKey
        params["deviceName"] = deviceName
        return apiSdk.sendIoTRequest("/awss/subdevice/bind", params).map(BindSubDeviceMapper)
    }

    /**
     * Requests only page 1 with 100 entries, so any enrollees beyond the first hundred are not
     * returned by this call.
     */
    fun getSearchDeviceList(): Observable<List<DeviceFindItems>> {
        params.clear()
        params["pageSize"] = 100
        params["pageNum"] = 1
        return apiSdk.sendIoTRequest("/awss/enrollee/list/get", params).map(
            SearchDeviceListMapper
        )
    }

    /**
     * 取消配网
     */
    fun stopConfigWIfi() {
        AddDeviceBiz.getInstance().stopAddDevice();
    }

    /**
     *
     * @param device 保存最新添加的device为当前设备,lateinit 延迟初始化
     */
    fun initDevice(device: ADevice,doSomeThing:()->Unit) {
        // The assignment happens before the callback runs, so doSomeThing can already use
        // currentDevice and the methods that read it.
        this.currentDevice = device
        doSomeThing()
    }


    fun getDevice(): ADevice {
        return currentDevice
    }

    /**
     * 获取设备状态
     */
    fun getDeviceStatus() {
        // The success result is parsed as a JSON string whose data object holds an integer status;
        // on failure only an error is logged and no event is posted.
        currentPanelDevice.getStatus(object : IPanelCallback {
            override fun onComplete(success: Boolean, result: Any?) {
                if (success) {
                    val response = JSONObject(result as String)
                    val data = response.get("data") as JSONObject
                    val status = data.getInt("status")
                    // Publishes a new ADevice that copies the current device's iotId, productKey
                    // and deviceName but carries the fresh status, so listeners receive it through
                    // the ON_DEVICE_STATUS_CHANGE event rather than a return value.
                    RxBus.getDefault().post(
                        RxEvent.createEnumEvent(
                            ALinkDeviceEvent.ON_DEVICE_STATUS_CHANGE,
                            ADevice(
                                currentDevice.iotId,
                                currentDevice.productKey,
                                currentDevice.deviceName,
                                status
                            )
                        )
                    )
                } else {
                    LogUtil.e("getStatus error")
                }
            }
        })
    }

    /**
     * 查询当前设备的属性
     */
    fun getDeviceProperties() {
        val iotId = currentDevice.iotId;
        getDeviceProperties(iotId,currentPanelDevice)
    }
    /**
     * 查询设备的物模型属性
     */
    fun getDeviceProperties(iotId: String, device: PanelDevice) {
        // The iotId is handed to the callback so the properties that come back can be tied to the
        // device they were requested for.
        device.getProperties(GetDevicePropertiesCallback(iotId))
    }

    /**
     * 设置设备参数属性
     */
    fun setDeviceProperties(dataPoints: List<DataPoint>){
        val iotId = currentDevice.iotId
        setDevicePropertiesWithDevice(iotId, currentPanelDevice, dataPoints)
    }

    /**
     * Builds {"iotId": iotId, "items": {name: value, ...}} from the data points; with points
     * (power, 1) and (mode, 2) items becomes {"power": 1, "mode": 2}.
     */
    fun setDevicePropertiesWithDevice(
        iotId: String,
        device: PanelDevice,
        dataPoints: List<DataPoint>) {
        val payload = HashMap<String, Any>()
        payload["iotId"] = iotId
        val items = HashMap<String, Any>()
        // A repeated name keeps only the last value, and an empty list sends an empty items
        // object.
        for (item in dataPoints) {
            items[item.name] = item.value
        }
        payload["items"] = items

        // The same payload map is given to the callback so the response can be matched with what
        // was sent.
        device.setProperties(
            JSON.toJSONString(payload),
            SetDevicePropertiesCallback(payload)
        )
    }

    /**
     * 设置属性的服务
     * @param identifier 服务标识符
     * @param dataPoints 包含属性名称和属性值
     */
    fun setDeviceService(identifier: String, dataPoints: List<DataPoint>) {
        val iotId = currentDevice.iotId;
        setDeviceServiceWithDevice(iotId,currentPanelDevice,identifier,dataPoints)
    }

    /**
     * 调用指定设备的服务
     * */
    fun setDeviceServiceWithDevice(
        iotId: String,
        device: PanelDevice,
        identifier: String,
        dataPoints: List<DataPoint>
    ) {
        // Same shape as the property payload but with the service identifier added and the values
        // placed under "args" instead of "items".
        val payload = HashMap<String, Any>()
        payload["iotId"] = iotId
        payload["identifier"] = identifier
        val items = HashMap<String, Any>()
        for (item in dataPoints) {
            items[item.name] = item.value
        }
        payload["args"] = items
        device.invokeService(
            JSON.toJSONString(payload),
            InvokeServiceCallback(payload)
        )
    }

    /**
     *  订阅设备的全部事件
     */
    fun subDeviceAllEvent(panelDevice: PanelDevice) {
        // 事件推送
        panelDevice.subAllEvent(SubAllEventCallback(), null)//订阅全部事件上报
    }

    /**
     * Returns the first page of up to 100 bindings by default, filtered, decorated with locally
     * stored image and name, and sorted.
     */
    fun getDeviceList(
        pageNo: Int = 1,
        pageSize: Int = 100
    ): Observable<List<DevDTO>> {
        params.clear()
        params["pageNo"] = pageNo
        params["pageSize"] = pageSize
        return apiSdk.sendIoTRequest(
            "/uc/listBindingByAccount",
            params,
            AliApiVersion.ApiVersion_1_0_8.version
        ).map (object : io.reactivex.functions.Function<ALinkResponseModel, List<DevDTO>> {
            override fun apply(t: ALinkResponseModel): List<DevDTO> {
                // The response data is cast to an org.json JSONObject whose own "data" array holds
                // the devices, which fastjson then parses into DevDTO objects.
                val data = t.data as JSONObject

                val deviceList:MutableList<DevDTO> =  JSON.parseArray(data.getJSONArray("data").toString(), DevDTO::class.java)
                // Removing through the iterator avoids a ConcurrentModificationException; devices
                // whose productKey has no known product are dropped from the result.
                val iterator = deviceList.iterator()
                while (iterator.hasNext()) {
                    val device = iterator.next()
                    if(null==ALinkProductManager.getProduct(device.productKey)){
                                System.out.println("获取到的devicelIst remove: "+device.productKey);
                                iterator.remove()
                    }
                }
                for (device in  deviceList) {
                    // Reads a stored drawable name under "device.<iotId>.image", defaulting to
                    // "0"; getIdentifier returns 0 when no drawable of that name exists, and then
                    // the product's image id, as text, is used instead.
                    var image = NoSQL.db()["device." + device.iotId + ".image", "0"]
                    if (context.resources.getIdentifier(
                            image,
                            "drawable",
                            context.packageName
                        ) == 0
                    ) {
                        image = ALinkProductManager.getProductImageById(device.productKey).toString()
                    }
                    device.productImage = image
                    // A stored, non-empty product name under "device.<iotId>.productName" replaces
                    // the name from the server; an empty stored value keeps the server's name.
                    val productName = NoSQL.db().get("device." + device.iotId + ".productName", "")
                    if (!productName.isEmpty()) {
                        device.productName = productName
                    }

                }
                // Lists of zero or one device are returned without sorting.
                if(deviceList.size>1) deviceList.sortWith(DeviceListComparator())
                return deviceList
            }
        })
    }

    /**
     * 生成设备分享二维码的 key
     */
    fun getDeviceQRKey(
        idLists: List<String>
    ): Observable<String> {
        // The scene id list is always sent empty, so the QR key covers only the given devices.
        val sceneIdList = ArrayList<Any>()
        params.clear()
        params["iotIdList"] = idLists
        params["sceneIdList"] = sceneIdList
        // The group id is added only for a logged-in user, looked up by that user's id; otherwise
        // the request carries no groupId key.
        if (LoginBusiness.isLogin()) {
            params["groupId"] =
                HomeIdData.get().getHomeId(LoginBusiness.getUserInfo().userId)
        }

        return apiSdk.sendIoTRequest("/uc/generateShareQrCode", params, AliApiVersion.ApiVersion_1_0_6.version).map(DeviceQrKeyMapper)
    }

    fun bindDeviceByQrKey(key: String): Observable<String> {
        params.clear()
        params["qrKey"] = key
        return apiSdk.sendIoTRequest("/uc/scanBindByShareQrCode", params)
            .map(BindDeviceByQrKeyMapper)
    }

    /**
     * 根绝Id获取共享人信息
     */
    fun getSharedDevice(iotId: String): Observable<List<DevDTO>> {
        params.clear()
        params["pageSize"] = 100
        params["pageNo"] = 1
        params["iotId"] = iotId
        // Requests page 1 with 100 bindings of the given device with owned set to 0.
        params["owned"] = 0
        return apiSdk.sendIoTRequest("/uc/listBindingByDev", params).map(SharedDeviceMapper)
    }

    /**
     * 取消共享
     */
    fun cancelShareDevice(targetIdentityId: String, vararg iotIds: String): Observable<String> {
        params.clear()
        // The vararg ids become a list; calling with no ids sends an empty iotIdList.
        params["iotIdList"] = iotIds.toList()
        params["targetIdentityId"] = targetIdentityId
        return apiSdk.sendIoTRequest("/uc/unbindByManager", params)
            .map(CancelShareDeviceMapper)
    }

    /**
     *  删除设备
     */
    fun deleteDevice(iotId: String): Observable<String> {
        params.clear()
        params["iotId"] = iotId
        // The mapper receives the iotId so the result can refer to the deleted device.
        return apiSdk.sendIoTRequest("/uc/unbindAccountAndDev", params)
            .map(DeleteDeviceMapper(iotId))
    }

    fun renameDevice(iotId: String, name: String): Observable<String> {
        params.clear()
        params["iotId"] = iotId
        params["nickName"] = name
        // The mapper receives the new name so the result can carry it.
        return apiSdk.sendIoTRequest("/uc/setDeviceNickName", params).map(RenameDeviceMapper(name))
    }

    fun getUserInfo(context: Application): Observable<List<AUserInfo>> {
        params.clear()
        val request = HashMap<String, Any>()
        val identityId = ArrayList<String>()
        // Sends a one-element list holding the current credential's identity, nested under a
        // "request" object.
        identityId.add(IoTCredentialManageImpl.getInstance(context).ioTIdentity)
        request["identityIds"] = identityId
        params["request"] = request
        return apiSdk.sendIoTRequest(
            "/iotx/account/queryIdentityList",
            params,
            AliApiVersion.ApiVersion_1_0_4.version
        ).map(UserInfoMapper)
    }

    /**
     * Fetches only the first page of 20 homes.
     */
    fun queryHomeList(): Observable<List<HomeListSingleElementDetail>> {
        params.clear()
        params["pageNo"] = 1
        params["pageSize"] = 20
        return apiSdk.sendIoTRequest(
            "/living/home/query",
            params,
            AliApiVersion.ApiVersion_1_0_0.version
        ).map(HomeListMapper)
    }

    /**
     * Unlike most methods here, this subscribes at once and returns nothing; the device list is
     * handled only by HomeDeviceConsumer.
     */
    fun getHomeDevice(homeId: String) {
        //由家ID获取家的设备列表数据
        params.clear()
        params["pageSize"] = 20
        params["pageNo"] = 1
        params["homeId"] = homeId
        params["elementType"] = "DEVICE"
        apiSdk.sendIoTRequest(
            "/living/home/element/query",
            params,
            AliApiVersion.ApiVersion_1_0_4.version
        )
            .subscribe(HomeDeviceConsumer)
    }

    fun setUserCurrentHome(homeId: String): Observable<String> {
        params.clear()
        params["homeId"] = homeId
        return apiSdk.sendIoTRequest(
            "/living/home/current/update",
            params,
            AliApiVersion.ApiVersion_1_0_0.version
        ).map(SetUserCurrentHomeMapper)
    }

    /**
     * 更新账户信息
     */
    fun updateUserInfo(
        context: Application,
        accountMetaV2: AccountMetaV2
    ): Observable<String> {
        params.clear()
        val request = HashMap<String, Any>()
        request["identityId"] = IoTCredentialManageImpl.getInstance(context).ioTIdentity
        // fastjson converts the account bean into its JSON object form before it is nested under
        // "request" with the current identity id.
        request["accountMetaV2"] = JSON.toJSON(accountMetaV2)
        params["request"] = request

        return apiSdk.sendIoTRequest(
            "/iotx/account/modifyAccount",
            params,
            AliApiVersion.ApiVersion_1_0_4.version
        ).map(UpdateUserInfoMapper)

    }

    /**
     * 绑定天猫精灵
     */
    fun bindTmallGenie(authCode: String): Observable<String> {
        params.clear()
        params["authCode"] = authCode
        return apiSdk.sendIoTRequest(
            "/account/taobao/bind",
            params,
            AliApiVersion.ApiVersion_1_0_5.version
        ).map(BindTmallGenieMapper)
    }

    fun isBindTmallGenie(): Observable<Boolean> {
        params.clear()
        // Checks the binding of the third-party account type "TAOBAO"; the mapper turns the
        // response into a Boolean.
        params["accountType"] = "TAOBAO"
        return apiSdk.sendIoTRequest(
            "/account/thirdparty/get",
            params,
            AliApiVersion.ApiVersion_1_0_5.version
        ).map(IsBindTmallGenieMapper)
    }

    /**
     * 天猫精灵解除绑定
     */
    fun unBindTmallGenie(): Observable<String> {
        params.clear()
        params["accountType"] = "TAOBAO"
        return apiSdk.sendIoTRequest(
            "/account/thirdparty/unbind",
            params,
            AliApiVersion.ApiVersion_1_0_5.version
        ).map(UnBindTmallGenieMapper)
    }

    fun addFeedback(
        appVersion: String,
        type: Int,
        productKey: String,
        content: String,
        iotId: String,
        contact: String,
        topic: String,
        deviceName: String
    ): Observable<String> {
        params.clear()
        // System version and device model come from AndroidUtils; every other field is taken from
        // the arguments as given.
        params["mobileSystem"] = AndroidUtils.getSystemVersion()
        params["appVersion"] = appVersion
        params["type"] = type
        params["productKey"] = productKey
        params["content"] = content
        params["iotId"] = iotId
        params["mobileModel"] = AndroidUtils.getDeviceModel()
        params["contact"] = contact
        params["topic"] = topic
        params["deviceName"] = deviceName
        return apiSdk.sendIoTRequest("/feedback/add", params, AliApiVersion.ApiVersion_1_0_1.version).map(AddFeedbackMapper)
    }

    /**
     * 查询个人的场景列表
     */
    fun querySenceList() {
        // Like getHomeDevice this subscribes itself; the scheduler transformer is applied before
        // subscribing and results and errors go to the two named consumers.
        params.clear()
        params["pageNo"] = 1
        params["pageSize"] = 30
        apiSdk.sendIoTRequest(
            "/scene/list/all",
            params,
            AliApiVersion.ApiVersion_1_0_0.version
        )
            .compose(RxUtils.applyIOToMainThreadSchedulers())
            .subscribe(SenceListConsumer,SenceListErrorConsumer)
    }

    /**
     * 创建情景
     */
    fun createScene(groupId: String = "0",enable:Boolean=true,name:String,icon:String,iconColor:String="#FFFFFF",description:String="",actions:JSONArray?,mode:String="all",caConditions:JSONArray?):Observable<ALinkResponseModel>{
        // Returns the raw response model without a mapper; actions and caConditions are sent only
        // when non-null and sceneType is always "CA".
        System.out.println("createScene 收到的data :" + caConditions+", enable: " + enable)
        params.clear()
        params["groupId"] = groupId
        params["enable"] = enable
        params["name"] = name
        params["icon"] = icon
        params["iconColor"] = iconColor
        params["description"] = description
        if (actions != null) {
            params["actions"] = actions
        }
        params["mode"] = mode
        if (caConditions != null) {
            params["caConditions"] = caConditions
        }
        params["sceneType"] = "CA";
        return apiSdk.sendIoTRequest("/scene/create",params,AliApiVersion.ApiVersion_1_0_5.version)
    }
    /**
     * 打开或关闭场景
     */
    fun sceneSwitch(sceneId:String,enable:Boolean):Observable<ALinkResponseModel>{
        // Sends the same path, fields and version as querySceneExcutedState.
        params.clear()
        params["sceneId"] = sceneId
        params["enable"] = enable
        return apiSdk.sendIoTRequest("/living/scene/switch",params,AliApiVersion.ApiVersion_1_0_0.version)
    }


    /**
     * 修改情景
     */
    fun updateExistScene(groupId: String,sceneId: String,enable:Boolean=true,name:String,icon:String,iconColor:String="#FFFFFF",description:String="",actions:JSONArray,mode:String="all",caConditions:JSONArray?):Observable<ALinkResponseModel>{

        // Unlike createScene, actions is required and always sent; only caConditions is optional,
        // and sceneId selects the scene to replace.
        params.clear()
        params["sceneId"] = sceneId
        params["groupId"] = groupId
        params["enable"] = enable
        params["name"] = name
        params["icon"] = icon
        params["iconColor"] = iconColor
        params["description"] = description
        params["actions"] = actions
        params["mode"] = mode
        if (caConditions != null) {
            params["caConditions"] = caConditions
        }
        params["sceneType"] = "CA";
        return  apiSdk.sendIoTRequest("/scene/update",params,AliApiVersion.ApiVersion_1_0_5.version)

    }

    /**
     * 删除已有情景
     */
    fun deleteExistScene(sceneId: String):Observable<ALinkResponseModel>{
        params.clear()
        params["sceneId"] = sceneId
        return  apiSdk.sendIoTRequest("/scene/delete",params,AliApiVersion.ApiVersion_1_0_2.version)
    }
    /**
     * 触发指定情景
     */
    fun excuteScene(sceneId: String):Observable<ALinkResponseModel>{
        params.clear()
        params["sceneId"] = sceneId
        return  apiSdk.sendIoTRequest("/scene/fire",params,AliApiVersion.ApiVersion_1_0_2.version)
    }

    /**
     * 打开或关闭指定情景
     */
    fun querySceneExcutedState(sceneId: String,enable: Boolean):Observable<ALinkResponseModel>{
        // Despite the name, this switches the scene with the given enable flag, exactly as
        // sceneSwitch does.
        params.clear()
        params["sceneId"] = sceneId
        params["enable"] = enable
        return  apiSdk.sendIoTRequest("/living/scene/switch",params,AliApiVersion.ApiVersion_1_0_0.version)
    }
    /**
     * 获取创建场景时可被触发的设备列表
     */
    fun querySceneDeviceList(type:Int=2):Observable<ALinkResponseModel>{
        // flowType defaults to 2 and only the first page of 30 devices is requested.
        params.clear()
        params["flowType"] = type
        params["pageNo"] = 1
        params["pageSize"] = 30
        return  apiSdk.sendIoTRequest("/scene/thing/list",params,AliApiVersion.ApiVersion_1_0_2.version)
    }

    /**
     * 获取创建场景时可被触发的设备属性
     */
    fun querySceneProperty(type:Int=2,iotId: String):Observable<ALinkResponseModel>{
        // Takes the same fields as querySceneDeviceTSL; only the request path differs.
        params.clear()
        params["flowType"] = type
        params["iotId"] = iotId
        return  apiSdk.sendIoTRequest("/iotid/scene/ability/list",params,AliApiVersion.ApiVersion_1_0_2.version)
    }

    /**
     * 获取创建场景时设备的物模型
     */
    fun querySceneDeviceTSL(type:Int=2,iotId: String):Observable<ALinkResponseModel>{
        params.clear()
        params["flowType"] = type
        params["iotId"] = iotId
        return  apiSdk.sendIoTRequest("/iotid/scene/ability/tsl/list",params,AliApiVersion.ApiVersion_1_0_2.version)
    }

    /**
     * 查询场景详情
     */
    fun querySceneDetail(sceneId:String,groupId:String):Observable<ALinkResponseModel>{
        // Both the scene id and its group id are required to look up the scene's details.
        params.clear()
        params["sceneId"] = sceneId
        params["groupId"] = groupId
        return  apiSdk.sendIoTRequest("/scene/info/get",params,AliApiVersion.ApiVersion_1_0_5.version)
    }
}
