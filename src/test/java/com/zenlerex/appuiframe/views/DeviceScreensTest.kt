package com.zenlerex.appuiframe.views

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.zenlerex.aliiot.yihong.YihongBabybedView
import com.zenlerex.alinklibrary.database.HomeIdData
import com.zenlerex.alinklibrary.manager.ALinkProductManager
import com.zenlerex.alinklibrary.model.ADevice
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.views.dialog.ConfirmDialogFragment
import com.zenlerex.appuiframe.views.ui.Main2Activity
import com.zenlerex.appuiframe.views.ui.device.DeviceShareDetailListActivity
import com.zenlerex.appuiframe.views.ui.device.configWifi.ConfigWifiActivity
import com.zenlerex.appuiframe.views.ui.device.configWifi.ConfigWifiRadarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DeviceScreensTest : ViewsTestBase() {

    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        idle()
        return list
    }

    @Test
    fun tappingADeviceRowOpensItsControlPage() {
        addDevice("13900000011")
        val main = launch(Main2Activity::class.java)
        idle()
        started()
        val row = laidOut(main.findViewById(R.id.recyclerView)).getChildAt(1) as ViewGroup
        row.getChildAt(0).performClick()
        idle()
        assertEquals(listOf(YihongBabybedView::class.java.name), started().map { it.component!!.className })
    }

    @Test
    fun ownerRevokesASharedUser() {
        val iotId = addDevice("13900000012")
        val qrKey = await(ALinkSdk.aLinkDevice.getDeviceQRKey(listOf(iotId)))
        signIn("13900000013")
        await(ALinkSdk.aLinkDevice.bindDeviceByQrKey(qrKey))
        signIn("13900000012")
        val owned = await(ALinkSdk.aLinkDevice.getDeviceList()).single()
        val screen = launch(DeviceShareDetailListActivity::class.java,
                Intent().putExtra("device", ADevice.getADeviceByDevDTO(owned)))
        idle()

        laidOut(screen.findViewById(R.id.recyclerView)).getChildAt(0).performClick()
        idle()
        val confirm = screen.supportFragmentManager.fragments.single { it is ConfirmDialogFragment } as ConfirmDialogFragment
        confirm.dialog!!.findViewById<TextView>(R.id.comfirm_button).performClick()
        idle()

        assertTrue(await(ALinkSdk.aLinkDevice.getSharedDevice(iotId)).isEmpty())
    }

    @Test
    fun wifiSetupThroughTheScreensBindsTheNewDevice() {
        signIn("13900000014")
        HomeIdData.get().setHomeId(LoginBusiness.getUserInfo().userId, await(ALinkSdk.aLinkDevice.createHome("My Home")))
        // the main screen comes first (it also starts Bugly, whose context the discovery step uses)
        launch(Main2Activity::class.java)
        val product = ALinkProductManager.getProduct(BABY_BED)!!
        val wifi = launch(ConfigWifiActivity::class.java, Intent().putExtra("product", product))
        wifi.findViewById<TextView>(R.id.ed_wifi_ssid).text = "home-wifi"
        wifi.findViewById<TextView>(R.id.ed_wifi_password).text = "wifi-pass"
        wifi.findViewById<TextView>(R.id.btn_next_step).performClick()
        idle()
        val radar = started().first { it.component?.className == ConfigWifiRadarView::class.java.name }
        launch(ConfigWifiRadarView::class.java, radar)
        idle()

        assertEquals(BABY_BED, await(ALinkSdk.aLinkDevice.getDeviceList()).single().productKey)
    }
}
