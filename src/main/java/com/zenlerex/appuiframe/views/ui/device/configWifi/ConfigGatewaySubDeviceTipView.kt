/*
 * Walks the user through adding a sub-device to a gateway. On load it fetches the user's bound
 * devices and collects gateway candidates. It then asks the cloud to open the chosen gateway's
 * permit window for sub-devices. With more than one candidate the user picks one in
 * GatewaySelectActivity, and the result returns through onActivityResult; with one candidate it is
 * used directly. If no bound device has the Config.gatewayDevice product key, a tip dialog closes
 * the screen. The chosen gateway's iotId and productKey stay in fields that the next-step button
 * forwards to ConfigWifiRadarView.
 */
package com.zenlerex.appuiframe.views.ui.device.configWifi

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.aliyun.alink.linksdk.tmp.data.devdetail.DevDTO
import com.aliyun.alink.linksdk.tools.ALog
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder
import com.zenlerex.alinklibrary.config.Config
import com.zenlerex.alinklibrary.model.ALinkProduct
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.databinding.ActivityConfigWifiTipsBinding
import com.zenlerex.appuiframe.frame.base.BaseActivity
import com.zenlerex.appuiframe.frame.base.BaseDialogFragment
import com.zenlerex.appuiframe.utils.BindIntent
import com.zenlerex.appuiframe.views.dialog.DialogHelper
import com.zenlerex.appuiframe.views.ui.device.GatewaySelectActivity
import com.zenlerex.appuiframe.views.ui.device.configWifi.strategy.ConfigType
import com.zenlerex.appuiframe.views.ui.me.gateway.DeviceAddHandler
import com.zenlerex.appuiframe.views.ui.me.gateway.bind.DeviceBindBusiness
import com.zenlerex.baselibrary.rxjava.RxUtils
import com.zenlerex.baselibrary.utils.LogUtil

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import org.json.JSONObject

/**
 * The binding's data is the product taken from the launching Intent, so initData and initListeners
 * both depend on that product being present.
 */
class ConfigGatewaySubDeviceTipView() : BaseActivity<ActivityConfigWifiTipsBinding>() {

    /**
     * Despite its name, this holds the productKey of each bound device, one entry per device with
     * duplicates kept. It is checked against Config.gatewayDevice.
     */
    var deviceIdList: MutableList<String> = mutableListOf()
    /**
     * Holds the bound devices' names plus one trailing "empty" entry; only its size is read, in
     * the log.
     */
    var deviceNameList: MutableList<String> = mutableListOf()
    private var deviceAddHandler: DeviceAddHandler? = null
    private var deviceBindBusiness: DeviceBindBusiness? = null



    /**
     * 获取网关iotId
     */
    var gatewayIotId: String = ""

    /**
     * 获取网管productKey
     */
    var gatewayProductKey: String = ""

    /**
     * The API path that bindChildrenGateway passes to the request builder.
     */
    val PATH: String = "/thing/gateway/permit"

    /**
     * Annotated to come from the launching Intent's "product" extra; as a lateinit, reading it
     * before it is set throws UninitializedPropertyAccessException.
     */
    @BindIntent("product")
    private lateinit var product: ALinkProduct

    /**
     * Devices whose productKey matches one of the two fixed keys checked in initData; its size
     * decides between the selection screen and direct use.
     */
    var gatewayList: MutableList<DevDTO> = mutableListOf()
    // 属于网管设备的类型（pk数组）
    private val gatewayDeviceList: ArrayList<String> = Config.gatewayChildrenDeivce

    override fun setLayoutId(): Int {
        return R.layout.activity_config_wifi_tips
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.wifi_config_view_title))


    }

    /**
     * The device list arrives asynchronously, and its callback picks the gateway path. For
     * example, two matching devices open the selection screen, and one is bound right away.
     */
    override fun initData() {
        binding.data = product
        deviceAddHandler?.getSupportDeviceListFromSever()
        // The compose call moves the callbacks onto the main thread, so the Toasts, dialog and
        // activity start below run there.
        ALinkSdk.aLinkDevice
                .getDeviceList()      // 网络请求获取绑定设备的列表
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe({ devices ->
                    for (dto in devices) {
                        deviceIdList.add(dto.productKey)
                        deviceNameList.add(dto.deviceName)
                        System.out.println("打印一下device")
                        // Only these two fixed product keys count as gateway candidates; other
                        // devices are recorded in the lists but never bound.
                        if (dto.productKey == "a1nVboBsSDI" || dto.productKey == "a1xOsqIiKqc"){
                            gatewayList.add(dto)
                        }
                    }



                    deviceNameList.add("empty")
                    for (deviceId in deviceIdList) {
                        System.out.println("deviceid: $deviceId" )
                    }
                    // The branch is decided by Config.gatewayDevice being among the product keys,
                    // not by gatewayList being non-empty.
                    if (deviceIdList.contains(Config.gatewayDevice)) {
                        if (gatewayList.size > 1) {
                            // Request code 0 is the one onActivityResult checks for the selected
                            // gateway.
                            startActivityForResult(Intent(this, GatewaySelectActivity::class.java), 0)
                        }
                        else {
                            gatewayIotId = gatewayList[0].iotId
                            gatewayProductKey = gatewayList[0].productKey
                            // The Observable is cold, so the permit request is sent only by this
                            // subscribe; a failed request shows its message in a Toast.
                            bindChildrenGateway().compose(RxUtils.applyIOToMainThreadSchedulers())
                                    .subscribe({ f: String? ->
                                        System.out.println("json的数据: $f" )
                                    }, { e ->
                                        Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
                                    })
                            }
                    } else {
                        // Uses the default children-gateway tip; dismissing it finishes this
                        // screen.
                        showTipDialog()
                    }

                    LogUtil.d("deviceIdList包含网关id ： ${deviceIdList.contains(Config.gatewayDevice)}\n"+"deviceIdList: ${deviceIdList.size}ge " + " deviceNameList: ${deviceNameList.size}ge " + " gatewayList: ${gatewayList.size}ge")

                }, { t ->
                    System.out.println("GatewaySelectView throw" )
                    // Without the list no gateway is known: the cause is shown and the screen closes.
                    showTipDialog(t.message)
                })
    }


    override fun initListeners() {

        binding.btnNextStep.setOnClickListener { view: View? ->
            var intent: Intent? = null
            // An Intent is built only when the product's id is listed in
            // Config.gatewayChildrenDeivce.
            if (gatewayDeviceList.contains(product.id)){
                intent = Intent(this,ConfigWifiRadarView::class.java)
            }
            intent?.putExtra("product", product)
            // The SSID and password are sent as empty strings.
            intent?.putExtra("wifiSSid", "")
            intent?.putExtra("password", "")
            intent?.putExtra("Type", ConfigType.CONFIG_CHILD_GATEWAY_TYPE)
            // These hold "" until initData or onActivityResult has filled them.
            intent?.putExtra("gatewayIotId", gatewayIotId)
            intent?.putExtra("gatewayProductKey", gatewayProductKey)
            startActivity(intent)
        }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 10000 for request 0 is handled; any other result leaves the previous
        // gateway fields unchanged.
        if (requestCode == 0 && resultCode == 10000) {
            // The !! throws if the result carries no Intent.
            gatewayIotId = data!!.getStringExtra("iotId")
            gatewayProductKey = data!!.getStringExtra("productKey")
                System.out.println("gatewayId: $gatewayIotId , gatewayProductkey : $gatewayProductKey")
                bindChildrenGateway().compose(RxUtils.applyIOToMainThreadSchedulers())
                        .subscribe({ f: String? ->
                            System.out.println("json的数据: $f" )
                        }, { e ->
                            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
                        })
        }

    }


    /**
     * Builds a request from gatewayIotId, gatewayProductKey and a time of 90, then sends it to
     * PATH with API version 1.0.2 and iotAuth. It emits "Start" once the response holds JSON data.
     * It reads the fields at subscribe time, so they must be set first.
     */
    private fun bindChildrenGateway(): Observable<String?> {
        return Observable.create<String?>(object :
                ObservableOnSubscribe<String?> {
            override fun subscribe(emitter: ObservableEmitter<String?>) {
                val map: MutableMap<String?, Any?> = HashMap()
                map["iotId"] = gatewayIotId
                map["productKey"] = gatewayProductKey
                // Sent as the integer 90 under the "time" key.
                map["time"] = 90
                val request: IoTRequest? = IoTRequestBuilder().setApiVersion("1.0.2").setPath(PATH).setAuthType("iotAuth").setParams(map).build()
                IoTAPIClientFactory().getClient().send(request, object : IoTCallback {
                    override fun onFailure(ioTRequest: IoTRequest?, e: Exception) {
                        emitter.onError(e)
                        ALog.d(TAG, "onFailure")
                    }

                    override fun onResponse(ioTRequest: IoTRequest?, ioTResponse: IoTResponse) {
                        val code: Int = ioTResponse.getCode()
                        val localizedMsg: String? = ioTResponse.getLocalizedMsg()
                        // A non-200 code only shows the localized message and returns, so the
                        // subscriber gets neither a value nor an error; a failed request reaches
                        // the subscriber's error handler, which shows its message the same way.
                        if (code != 200) {
                            Toast.makeText(this@ConfigGatewaySubDeviceTipView, localizedMsg, Toast.LENGTH_SHORT).show()
                            return
                        }
                        val data: Any? = ioTResponse.getData()
                        // Data that is missing or not a JSONObject ends the callback silently,
                        // with no value or error reaching the subscriber.
                        if (null == data || data !is JSONObject) {
                            return
                        }
                        try {
                            // Only onNext is called and never onComplete, so the subscriber
                            // receives "Start" but no completion.
                            emitter.onNext("Start")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        })
    }
    /**
     * Shows a prompt titled with text_tip. The default message is the children-gateway tip, and
     * initData's error path passes the throwable's message instead.
     */
    private  fun showTipDialog(message: String? = getString(R.string.config_children_gateway_tip)){
        DialogHelper(this)
        .showPromptDialog(this@ConfigGatewaySubDeviceTipView.getString(R.string.text_tip), message)!!.setDialogFragmentListener(object : BaseDialogFragment.DialogFragmentListener() {
            override fun onDialogDismiss(dialog: DialogInterface?) {
                super.onDialogDismiss(dialog)
                // Closing the dialog in any way ends the activity, since no gateway is available
                // to continue with.
                finish()
            }
        })
    }


}
