/*
 * Pairs a child device through a gateway. On start it asks for fine location and loads the
 * account's device list, keeping devices whose product key matches either of two hard-coded keys
 * as gateways. Tapping next step shows a tip, opens a gateway chooser when there is more than one
 * gateway, or takes the only one. It then asks that gateway to permit joins for 60 seconds behind
 * a progress dialog, while bus events with status 0 for the intent's product trigger one bind into
 * the user's home. gatewayIotId and gatewayProductKey must be set before startConfigWifi runs,
 * because the permit request reads them.
 */
package com.zenlerex.appuiframe.views.ui.device.configWifi

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import com.aliyun.alink.linksdk.tmp.data.devdetail.DevDTO
import com.aliyun.alink.linksdk.tools.ALog
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.dhh.rxlifecycle2.RxLifecycle
import com.zenlerex.alinklibrary.database.HomeIdData
import com.zenlerex.alinklibrary.model.ADeviceAddStatus
import com.zenlerex.alinklibrary.model.ALinkProduct
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.databinding.ActivityConfigChildrenGatewayBinding
import com.zenlerex.appuiframe.frame.base.BaseActivity
import com.zenlerex.appuiframe.frame.base.BaseDialogFragment
import com.zenlerex.appuiframe.frame.core.AbsFrame
import com.zenlerex.appuiframe.frame.permission.OnPermissionCallback
import com.zenlerex.appuiframe.frame.permission.PermissionManager
import com.zenlerex.appuiframe.utils.BindIntent
import com.zenlerex.appuiframe.views.dialog.ConfigGatewayDialogFragment
import com.zenlerex.appuiframe.views.dialog.ConfigGatewayErrorDialogFragment
import com.zenlerex.appuiframe.views.dialog.ConfigWifiDoneDialogFragment
import com.zenlerex.appuiframe.views.dialog.DialogHelper
import com.zenlerex.appuiframe.views.ui.device.GatewaySelectActivity
import com.zenlerex.baselibrary.rxbus.RxBus
import com.zenlerex.baselibrary.rxjava.RxUtils
import com.zenlerex.baselibrary.utils.LogUtil

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import org.json.JSONObject

class ConfigChildrenDeviceActivity : BaseActivity<ActivityConfigChildrenGatewayBinding>() {

    /**
     * Filled under the key product through BindIntent; its id filters add events and its nameStr
     * is the default name in the done dialog.
     */
    @BindIntent("product")
    private lateinit var product: ALinkProduct

    /**
     * Cleared each time startConfigWifi runs and set to true when an add event reports status 0.
     */
    var isUseNormalBind : Boolean=false

    private lateinit var configGatewayDialogFragment: ConfigGatewayDialogFragment

    /**
     * Armed by startConfigWifi and cleared after the first add event for the intent's product, so
     * later matching events in the same run do not bind again.
     */
    var isFirstBind: Boolean = false //是否第一次绑定标志位

    //选择的网关id
    var gatewayIotId: String = ""

    /**
     * Set together with gatewayIotId, either from the single gateway or from the chooser's result,
     * and sent with it as the permit request's params; both stay empty until then.
     */
    var gatewayProductKey: String = ""

    var timerCount:Int = 60

    /**
     * Read once when the activity is constructed, from the logged-in user's id; it is the home
     * passed to bindSubDevice.
     */
    val homeId: String = HomeIdData.get().getHomeId(LoginBusiness.getUserInfo().userId)

    /**
     * Disposed and nulled at the start of startConfigWifi, and disposed again in onDestroy.
     */
    internal var disposable: Disposable? = null

    lateinit var errorAlertDialog: AlertDialog

    override fun setLayoutId(): Int = R.layout.activity_config_children_gateway

    /**
     * Runtime permissions only apply from API 23, so older systems skip the check. Granting does
     * nothing further; denying shows a prompt whose dismissal closes the screen.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.wifi_config_view_title2))
        if (Build.VERSION.SDK_INT >= 23) {
            if (!checkPermission(ACCESS_FINE_LOCATION)) {
                PermissionManager.getInstance().requestPermission(this, object : OnPermissionCallback {
                    override fun onSuccess(vararg permissions: String) {

                    }

                    override fun onFail(vararg permissions: String) {
                        val dialog = DialogHelper(this@ConfigChildrenDeviceActivity).showPromptDialog(this@ConfigChildrenDeviceActivity.getString(R.string.text_tip), this@ConfigChildrenDeviceActivity.getString(R.string.device_for_location_no_permission))
                        dialog!!.setDialogFragmentListener(object : BaseDialogFragment.DialogFragmentListener() {
                            override fun onDialogDismiss(dialog: DialogInterface) {
                                super.onDialogDismiss(dialog)
                                finish()
                            }
                        })
                    }
                }, ACCESS_FINE_LOCATION)
            }
        }
    }


    /**
     * Returns false at the first permission not held and true when all are held, so a call with no
     * arguments returns true.
     */
    fun checkPermission(vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (!PermissionManager.getInstance().checkPermission(this, permission)) {
                return false
            }
        }
        return true
    }

    override fun initData() {

        // The list arrives asynchronously and is filled on the main thread. A tap on next step
        // before it arrives sees empty lists and shows the tip dialog; a failed request shows its
        // cause in that dialog.
        ALinkSdk.aLinkDevice.getDeviceList().compose(RxUtils.applyIOToMainThreadSchedulers()).subscribe(object: Consumer<List<DevDTO>>{
            override fun accept(t: List<DevDTO>) {

                // Product key and name go into parallel lists; a device whose key matches either
                // gateway key is also kept whole in gatewayList, which supplies the iotId later.
                for (dev in t) {
                    deviceIdList.add(dev.productKey)
                    deviceNameList.add(dev.deviceName)
                    System.out.println("打印一下device")
                    if (dev.productKey.equals("a1nVboBsSDI") || dev.productKey.equals("a1xOsqIiKqc")) {
                        gatewayList.add(dev)
                    }
                }
                // The extra entry makes deviceNameList one longer than deviceIdList; for example,
                // three devices give three ids and four names.
                deviceNameList.add("empty")
                for (deviceId in deviceIdList) {
                    System.out.println("deviceid: " + deviceId)
                }
                System.out.println("deviceIdList包含网关id ：a1nVboBsSDI" + ": " + deviceIdList.contains("a1nVboBsSDI") + " a1xOsqIiKqc"+":" +deviceIdList.contains("a1xOsqIiKqc")+" ")
                System.out.println("打印一下device: deviceIdList: " + deviceIdList.size + "ge  deviceNameList: " + deviceNameList.size + "ge  gatewayList: " + gatewayList.size + "ge")
            }
        }, object : Consumer<Throwable>{
            override fun accept(t: Throwable) {
                System.out.println("GatewaySelectView throw")
                // Without the list no gateway is known: the cause is shown and the screen closes.
                showTipDialog(t.message)
            }
        })
        //展示deviceIdList
        System.out.println("打印一下deviceIdList:" + deviceIdList)
    }

    /**
     * These lists are filled only by the initData subscriber and read by the next-step handler.
     */
    var deviceNameList = mutableListOf<String>()
    var deviceIdList = mutableListOf<String>()

    var gatewayList = mutableListOf<DevDTO>()

    override fun initListeners() {
        binding.btnNextStep.setOnClickListener {
            //判断网关列表
            if (!deviceIdList.contains("a1nVboBsSDI") && !deviceIdList.contains("a1xOsqIiKqc")) {
                // Neither gateway key was found, or the list has not arrived yet: the tip is shown
                // and dismissing it closes the screen.
                showTipDialog()
            } else {
                //当网关数量大于1则选择网关
                if (gatewayList.size > 1) {
                    // Request code 0 is what onActivityResult checks before it continues with the
                    // chosen gateway.
                    startActivityForResult(Intent(this@ConfigChildrenDeviceActivity, GatewaySelectActivity::class.java), 0)
                } else if (gatewayList.size > 0) {
                    // Exactly one gateway: its iotId and product key are used directly, with no
                    // chooser.
                    gatewayIotId = gatewayList.get(0).iotId
                    gatewayProductKey = gatewayList.get(0).productKey
                    //调用配网接口  // 启动配网
                    startConfigWifi()
                }
            }
        }
    }

    //启动设备探测接口
    private val PATH = "/thing/gateway/permit"

    /**
     * Wraps a single permit call to PATH, sending the gateway iotId, productKey and a time of 60
     * with API version 1.0.2 under iotAuth. A transport failure becomes onError. Code 200 with
     * JSONObject data emits "Start". Any other code shows a toast with the localized message and
     * emits nothing.
     */
    private fun bindChildrenGateway(): Observable<String> {
        return Observable.create(object : ObservableOnSubscribe<String> {
            override fun subscribe(emitter: ObservableEmitter<String>) {
                System.out.println("bindChildrenGateway() gatewayIotId ： " + gatewayIotId + " , gatewayProductKey: " + gatewayProductKey)
                val params: Map<String, Any> = mapOf("iotId" to gatewayIotId, "productKey" to gatewayProductKey, "time" to 60)
                val ioTRequest = IoTRequestBuilder()
                        .setApiVersion("1.0.2")
                        .setPath(PATH)
                        .setAuthType("iotAuth")
                        .setParams(params)
                        .build()
                val apiClient = IoTAPIClientFactory().client
                apiClient.send(ioTRequest, object : IoTCallback {
                    override fun onFailure(ioTRequest: IoTRequest, e: Exception) {
                        emitter.onError(e)
                        ALog.d(TAG, "onFailure")
                    }

                    override fun onResponse(ioTRequest: IoTRequest, ioTResponse: IoTResponse) {
                        val code = ioTResponse.code
                        val localizedMsg = ioTResponse.localizedMsg
                        if (code != 200) {
                            Toast.makeText(this@ConfigChildrenDeviceActivity, localizedMsg, Toast.LENGTH_SHORT).show()
                        } else {
                            val data: Any? = ioTResponse.data

                            if (data != null && data is JSONObject) {
                                try {
                                    emitter.onNext("Start")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                })
            }
        })
    }

    /**
     * Resets the bind flags, shows the progress dialog, sends the permit request and subscribes to
     * add events. Dismissing the dialog stops configuration through stopConfigWIfi, and a "Start"
     * emission moves the dialog to step 1.
     */
    @SuppressLint("CheckResult")
    private fun startConfigWifi() {
        isUseNormalBind=false
        isFirstBind = true
        disposable?.let {
            it.dispose()
            disposable = null
        }
        configGatewayDialogFragment = ConfigGatewayDialogFragment.newInstance().setDialogFragmentListener(object : BaseDialogFragment.DialogFragmentListener() {
            override fun onDialogDismiss(dialog: DialogInterface?) {
                super.onDialogDismiss(dialog)
                ALinkSdk.aLinkDevice.stopConfigWIfi()
            }
        }).show(supportFragmentManager) as ConfigGatewayDialogFragment

        bindChildrenGateway().compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe(object : Consumer<String> {
                    @Throws(Exception::class)
                    override fun accept(f: String) {
                        System.out.println("json的数据: " + f)
                        configGatewayDialogFragment.setStep(1)

                    }
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        // A failed permit request offers the retry, as a failed bind does.
                        showErrorDialog()
                    }
                }
                )

        // Add events arrive on the UI thread, and the subscription lasts until the activity is
        // destroyed.
        RxBus.getDefault().toFlowableUI(ADeviceAddStatus::class.java)
                .compose(RxLifecycle.with(this).bindOnDestroy<ADeviceAddStatus>())
                .subscribe(
                        {
                            // A null or non-zero status is only logged; only status 0 leads on to
                            // a bind.
                            if (it.status == null || it.status != 0) {
                                LogUtil.d("status获取值打印输出:" + it.status)
                            } else {
                                isUseNormalBind = true
                                // At status 0 the sub product key and device name must be present,
                                // because !! throws on null.
                                var productKey=it.subProductKey!!
                                var deviceName=it.subDeviceName!!
                                LogUtil.d("status获取值打印输出:" + it.status +", 传入的key: "+product.id + ", 收到的staut key :" +productKey )
                                LogUtil.d("status获取值打印输出:productKey == product.id :"+ (productKey==product.id))

                                // Only events for the intent's product count. For example, if two
                                // status-0 events arrive for that product, the first binds and the
                                // second only clears isFirstBind again.
                                if(productKey ==product.id){
                                    if(isFirstBind) {
                                        // 发现设备成功 进行正常绑定
                                        normalBindDevice(productKey, deviceName)
                                    }
                                    isFirstBind=false
                                }
                            }
                        })
    }

    /**
     * 正常的方式绑定设备
     */
    @SuppressLint("CheckResult")
    private fun normalBindDevice(productKey: String, deviceName: String) {
        // Binds the sub device into homeId. Success moves the dialog to step 2 and shows the done
        // dialog with this device name; failure shows the retry dialog and a long toast carrying
        // the error message.
        ALinkSdk.aLinkDevice.bindSubDevice(homeId ,productKey,deviceName)
                .compose(RxUtils.applyIOToMainThreadSchedulers()).subscribe({ s ->
                    LogUtil.d("discover device success deviceId: $s")
                    configGatewayDialogFragment.setStep(2)

                    showDoneDialog(deviceName)

                }, { throwable ->
                    showErrorDialog()

                    LogUtil.d("bind device fail " + throwable.message)

                    Toast.makeText(applicationContext, this@ConfigChildrenDeviceActivity.getString(R.string.bind_device_faild) + ":" + throwable.message,
                            Toast.LENGTH_LONG).show()
                })
    }

    /**
     * With no argument the product's nameStr is shown; confirming finishes every activity through
     * AbsFrame.
     */
    private fun showDoneDialog(devName: String = product.nameStr) {
        ConfigWifiDoneDialogFragment.newInstance(getString(R.string.config_wifi_success), devName, getString(R.string.dialog_done))
                .setDialogFragmentListener(object : BaseDialogFragment.DialogFragmentListener() {
                    override fun onDialogConfirm(dialog: DialogInterface?) {
                        super.onDialogConfirm(dialog)

                        AbsFrame.getInstance().finishAllActivity()
                    }
                })
                .show(supportFragmentManager)
    }

    /**
     * With no argument the gateway tip string is shown; a null message from a failed request is
     * passed through as is. Dismissing the dialog closes the screen.
     */
    private fun showTipDialog(message: String? = getString(R.string.config_children_gateway_tip)){
        var dialog=DialogHelper(this@ConfigChildrenDeviceActivity).showPromptDialog(getString(R.string.text_tip),message)

        dialog!!.setDialogFragmentListener(object : BaseDialogFragment.DialogFragmentListener() {
            override fun onDialogDismiss(dialog: DialogInterface) {
                super.onDialogDismiss(dialog)
                finish()
            }
        })
    }
    /**
     * Confirming reruns startConfigWifi with the gateway fields that are already set, so the retry
     * targets the same gateway.
     */
    private fun showErrorDialog(){
        ConfigGatewayErrorDialogFragment.newInstance().setDialogFragmentListener(object : BaseDialogFragment.DialogFragmentListener(){
            override fun onDialogConfirm(dialog: DialogInterface?) {
                super.onDialogConfirm(dialog)
                startConfigWifi()
            }
        }).show(supportFragmentManager)
    }

    /**
     * Only request 0 with result code 10000 continues. It reads the iotId and productKey extras,
     * and data!! throws if no intent came back; any other result leaves the screen waiting for
     * another tap.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0 && resultCode == 10000) {
            this@ConfigChildrenDeviceActivity.gatewayIotId = data!!.getStringExtra("iotId")
            this@ConfigChildrenDeviceActivity.gatewayProductKey = data!!.getStringExtra("productKey")
            System.out.println("gatewayId: " + this@ConfigChildrenDeviceActivity.gatewayIotId + " , gatewayProductkey : " + this@ConfigChildrenDeviceActivity.gatewayProductKey)
            // 启动配网
            startConfigWifi()
        }
    }

    /**
     * The add-event subscription is ended by its RxLifecycle binding; only this field is disposed
     * here.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.let {
            if (it!=null) {
                it.dispose()
            }
        }
    }

}
