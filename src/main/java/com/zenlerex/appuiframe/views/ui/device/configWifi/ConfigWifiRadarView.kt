/*
 * Runs one Wi-Fi provisioning attempt for a product, with a radar animation and a countdown label
 * while it runs. startScanDevice, called from initData, starts the animation, a countdown timer
 * and a ConfigWifiContext strategy chosen by the intent-supplied ConfigType. The strategy reports
 * back through the ConfigResultListener and ConfigDialogListener callbacks implemented here.
 * configSuccess and configFailed stop the timer and the SDK add and discovery work, and the
 * dialogs can restart the attempt or open the new device's page. The disposable field is the only
 * timer handle and is cleared before each restart and on destroy.
 */
package com.zenlerex.appuiframe.views.ui.device.configWifi

import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.provider.Settings
import android.support.annotation.ColorInt
import android.support.v4.content.ContextCompat
import com.aliyun.alink.business.devicecenter.api.add.AddDeviceBiz
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.zenlerex.alinklibrary.Aenum.OpenType
import com.zenlerex.alinklibrary.database.HomeIdData
import com.zenlerex.alinklibrary.manager.ALinkProductManager
import com.zenlerex.alinklibrary.model.ADevice
import com.zenlerex.alinklibrary.model.ALinkProduct
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.databinding.ActivityConfigWifiRadarViewBinding
import com.zenlerex.appuiframe.frame.base.BaseActivity
import com.zenlerex.appuiframe.frame.base.BaseDialogFragment
import com.zenlerex.appuiframe.frame.core.AbsFrame
import com.zenlerex.appuiframe.utils.BindIntent
import com.zenlerex.appuiframe.views.dialog.ConfigWifiDoneDialogFragment
import com.zenlerex.appuiframe.views.dialog.ConfigWifiErrorDialogFragment
import com.zenlerex.appuiframe.views.dialog.ConfirmDialogFragment
import com.zenlerex.appuiframe.views.ui.Main2Activity
import com.zenlerex.appuiframe.views.ui.device.BaseDeviceActivity
import com.zenlerex.appuiframe.views.ui.device.BaseFlutterDeviceActivity
import com.zenlerex.appuiframe.views.ui.device.configWifi.strategy.ConfigDialogListener
import com.zenlerex.appuiframe.views.ui.device.configWifi.strategy.ConfigResultListener
import com.zenlerex.appuiframe.views.ui.device.configWifi.strategy.ConfigType
import com.zenlerex.appuiframe.views.ui.device.configWifi.strategy.ConfigWifiContext
import com.zenlerex.appuiframe.widgets.RadarView
import com.zenlerex.baselibrary.utils.LogUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import skin.support.content.res.SkinCompatResources
import java.util.concurrent.TimeUnit

class ConfigWifiRadarView : BaseActivity<ActivityConfigWifiRadarViewBinding>(), ConfigResultListener,
    ConfigDialogListener {
    @BindIntent("password")
    private lateinit var password: String

    @BindIntent("wifiSSid")
    private lateinit var wifiSSid: String

    @BindIntent("product")
    private lateinit var product: ALinkProduct

    /**
     * Selects the provisioning strategy in startScanDevice; type, wifiSSid, password and product
     * must all be set before initData runs.
     */
    @BindIntent("Type")
    private lateinit var type: ConfigType

    @BindIntent("gatewayProductKey")
    private lateinit var gatewayProductKey: String

    @BindIntent("gatewayIotId")
    private lateinit var gatewayIotId: String

    private lateinit var radarView: RadarView
    /**
     * Countdown length in seconds; the timer also takes timeout + 1 ticks, so the label runs from
     * 90s down to 0s.
     */
    private var timeout = 90
    /**
     * Holds the countdown subscription; disposeStop is the only place it is cleared, and
     * startScanDevice replaces it each time.
     */
    internal var disposable: Disposable? = null

    lateinit var configWifiContext: ConfigWifiContext

    /**
     * Read once when the activity object is built, from the logged-in user's id, and not refreshed
     * afterwards.
     */
    val homeId = HomeIdData.get().getHomeId(LoginBusiness.getUserInfo().userId)

    override fun setLayoutId(): Int {
        return R.layout.activity_config_wifi_radar_view
    }

    override fun initViews(savedInstanceState: Bundle?) {
        radarView = binding.radarView
    }

    override fun initListeners() {
    }

    override fun onResume() {
        super.onResume()
        setTitleBackgroundColor(ContextCompat.getColor(this, R.color.radar_theme_color))
        setTitleTextColor(ContextCompat.getColor(this, R.color.white))
    }

    /**
     * Multiplies the back icon by color and applies the same color to the title; nothing changes
     * when there is no action bar.
     */
    protected fun setTitleTextColor(@ColorInt color: Int) {
        val actionBar = supportActionBar
        if (actionBar != null) {
            val backIcon = SkinCompatResources.getInstance().getDrawable(R.mipmap.icon_back)
            backIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
            actionBar.setHomeAsUpIndicator(backIcon)
            setTitleColor(color)
        }
    }

    override fun initData() {
        startScanDevice()
    }


    private fun startScanDevice() {
        radarView.start()

        // Disposes any earlier timer first, so a retry from the error dialog does not leave two
        // countdowns writing the label.
        disposeStop()
        // interval emits 0, 1, 2 and so on each second, and the map turns them into 90, 89 and so
        // on; take(91) ends the stream after 0. When the value reaches 0, configFailed runs and
        // marks the attempt as failed.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .map { increaseTime -> timeout - increaseTime }
            .take((timeout + 1).toLong())
            .doOnNext { time -> if (time.toInt() == 0) configFailed() }
            .map { time -> "${time}s" }
            .subscribe {
                binding.countDownTime.text = it
            }
        // A new strategy is built on every attempt, with this activity passed for all three
        // parameters; the home id and Wi-Fi credentials are set before startConfig.
        configWifiContext = type.getStrategy(this, this, this)
        configWifiContext.setHomeId(homeId)
        configWifiContext.setWifiSSidAndPassword(wifiSSid, password)
        configWifiContext.startConfig(product)

    }

    /**
     * Shared by success and failure: stops the animation and the timer and halts the SDK's device
     * adding and local discovery.
     */
    private fun stopScanDevice() {
        radarView.stop()
        disposeStop()
        AddDeviceBiz.getInstance().stopAddDevice()
        LocalDeviceMgr.getInstance().stopDiscovery()
    }

    private fun disposeStop() {
        if (disposable != null) {
            disposable!!.dispose()
            disposable = null
        }
    }

    /**
     * Confirming the dialog opens the page of the device with this iotId.
     */
    override fun showDoneDialog(iotId: String, deviceName: String) {
        ConfigWifiDoneDialogFragment
            .newInstance(
                getString(R.string.config_wifi_success),
                deviceName,
                getString(R.string.dialog_done)
            )
            .setDialogFragmentListener(object : BaseDialogFragment.DialogFragmentListener() {
                override fun onDialogConfirm(dialog: DialogInterface?) {
                    super.onDialogConfirm(dialog)
                    gotoDevicePage(iotId)
                }
            }).show(supportFragmentManager)
    }

    /**
     * Confirm opens the system Wi-Fi settings screen; cancel does nothing beyond the base handler.
     */
    override fun goWifiDialog() {
        ConfirmDialogFragment
            .newInstance(
                getString(R.string.tips),
                getString(R.string.config_wifi_change_tip_text)
            )
            .setDialogFragmentListener(object : BaseDialogFragment.DialogFragmentListener() {
                override fun onDialogCancel(dialog: DialogInterface?) {
                    super.onDialogCancel(dialog)
                }

                override fun onDialogConfirm(dialog: DialogInterface?) {
                    super.onDialogConfirm(dialog)
                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }
            }).show(supportFragmentManager)
    }

    override fun configSuccess() {
        stopScanDevice()
        binding.countDownTime.text=getString(R.string.config_wifi_success)
    }

    override fun configFailed() {
        stopScanDevice()
        binding.countDownTime.text=getString(R.string.config_wifi_faild)
    }

    /**
     * Loads the whole device list and takes the first entry whose iotId matches. If none matches,
     * indexing the empty filtered list throws, which RxJava sends to the error callback: it logs
     * and opens Main2Activity. On a match, the device is initialised before its control screen
     * opens.
     */
    private fun gotoDevicePage(iotId: String) {
        addDisposable(
            ALinkSdk.aLinkDevice.getDeviceList().map { t -> t.filter { it.iotId == iotId }[0] }
                .subscribe({ devDTO ->
                    ALinkSdk.aLinkDevice.initDevice(ADevice.getADeviceByDevDTO(devDTO)) {
                        // This local product shadows the field and is looked up by the device's
                        // productKey; if it is null, the check below fails and the native branch
                        // runs.
                        val product = ALinkProductManager.getProduct(devDTO.productKey)

                        if (product?.controlType == OpenType.FLUTTER) {
                            BaseFlutterDeviceActivity.open(
                                this@ConfigWifiRadarView,
                                product?.getControlActivityClass(),
                                product
                            )
                        } else {
                            BaseDeviceActivity.open(
                                this@ConfigWifiRadarView,
                                product?.getControlActivityClass()
                            )
                        }
                        // Runs after the control activity is started and closes every activity
                        // AbsFrame tracks, including this one.
                        AbsFrame.getInstance().finishAllActivity()
                    }
                }, {
                    LogUtil.e("failed to find device: $iotId", it!!)
                    // device not in the list, fall back to the main page
                    startActivity(Intent(this@ConfigWifiRadarView, Main2Activity::class.java))
                })
        )
    }

    /**
     * Confirming the dialog restarts the whole attempt: timer, animation and a new strategy.
     */
    override fun showErrorDialog() {
        ConfigWifiErrorDialogFragment
            .newInstance()
            .setDialogFragmentListener(object : BaseDialogFragment.DialogFragmentListener() {
                override fun onDialogConfirm(dialog: DialogInterface?) {
                    super.onDialogConfirm(dialog)
                    startScanDevice()
                }
            }).show(supportFragmentManager)
    }


    /**
     * Also stops the timer and SDK work in case the user leaves before a result arrives.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposeStop()
        LocalDeviceMgr.getInstance().stopDiscovery()
        AddDeviceBiz.getInstance().stopAddDevice()
        LocalDeviceMgr.getInstance().stopDiscovery()
    }
}
