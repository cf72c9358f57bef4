/*
 * Checks the main screen's device tab against IoTCloud: how rows are titled and marked, how status
 * changes reach a row through the mobile channel, and whether a home is created or reused on the
 * first load. It also covers the empty and signed-out states, the retry button and
 * pull-to-refresh. Each case signs in with its own account, and most read the tab through rows(),
 * which lays out the list and joins each row's title and state text.
 */
package com.zenlerex.appuiframe.jobs.devices

import android.os.SystemClock
import android.view.MotionEvent
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel
import com.aliyun.iot.aep.sdk.cloud.IoTCloud
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.zenlerex.alinklibrary.database.HomeIdData
import com.zenlerex.alinklibrary.manager.ALinkProductManager
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.views.ui.device.ProductListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Main2Activity's device tab against the stand-in cloud. */
class DeviceListTest : DevicesTestBase() {

    @Test
    fun rowsShowTheNickNameOrTheProductNameWithTheDeviceNameEndAndTheState() {
        // Both devices go to one account, and only the second is renamed, so the first keeps the
        // product-name title and the second shows its nick name.
        val plain = addDevice("13900000011")
        val named = addDevice("13900000011")
        val device = IoTCloud.get().devices[plain]!!
        IoTCloud.get().defineProduct(device.productKey, "Baby bed")
        await(ALinkSdk.aLinkDevice.renameDevice(named, "Nursery"))
        // Only the renamed device gets this status; its row must read Offline while the other
        // reads Online.
        IoTCloud.get().setStatus(named, 3)

        val main = mainScreen()

        // For example, if deviceName ends in "A1B2", the plain row reads "Baby bed-A1B2 Online".
        // The rows are compared as a set, so their order does not matter.
        assertEquals(setOf("Baby bed-${device.deviceName.takeLast(4)} Online", "Nursery Offline"), rows(main).toSet())
    }

    @Test
    fun aStatusChangeInTheCloudReachesTheRowThroughTheChannel() {
        val iotId = addDevice("13900000012")
        val main = mainScreen()
        // The status changes after the screen has loaded, so the row can only learn of it through
        // the channel, not through the first load.
        IoTCloud.get().setStatus(iotId, 3)
        assertTrue(rows(main).single().endsWith("Offline"))
    }

    @Test
    fun aChannelThatConnectsAfterStartBindsTheAccountAndSubscribesTheStatus() {
        addDevice("13900000018")
        val channel = MobileChannel.getInstance()
        // The channel is reset and connected only after startConnect. The account binding and the
        // status topic checked below must therefore come from the connect, not from an earlier
        // start.
        channel.reset()
        ALinkSdk.aLinkchannelSdk.startConnect(ALinkSdk.aLinkidentifySdk)
        channel.connect(true, null)
        idle()
        assertEquals(IoTCloud.get().accounts["13900000018"]!!.identityId, channel.boundIdentityId)
        assertTrue("/thing/status" in channel.topics)
    }

    @Test
    fun theHomeDetailCountsTheHomesDevices() {
        addDevice("13900000019")
        // single() holds because addDevice left one home for this account; its deviceCnt must
        // count the one bound device.
        val home = await(ALinkSdk.aLinkDevice.getHomeDetail(IoTCloud.get().homes.values.single().homeId))
        assertEquals(1, home.deviceCnt)
    }

    @Test
    fun anEmptyListShowsItsAddButtonWhichOpensTheProductList() {
        signIn("13900000013")
        val main = mainScreen()
        // the loads at start and at resume both find no home: one is created
        assertEquals(1, IoTCloud.get().homes.size)
        val empty = deviceTab(main).binding.emptyLayout
        assertTrue(withText(empty, main.getString(R.string.device_list_empty)) != null)
        // The discarded started() call leaves only the add button's intent for last() to pick up.
        started()
        withText(empty, main.getString(R.string.mine_view_add_device))!!.performClick()
        idle()
        val list = started().last()
        assertEquals(ProductListActivity::class.java.name, list.component!!.className)
        // The intent must carry the only category as mainCategory. 0 is the default when the extra
        // is absent, so a missing extra fails unless that category is itself 0.
        assertEquals(ALinkProductManager.getCategoryList().single(), list.getIntExtra("mainCategory", 0))
    }

    @Test
    fun signedOutTheListShowsTheErrorAndRetryLoadsItAfterSignIn() {
        val iotId = addDevice("13900000014")
        // Signing out before the screen is built makes its first load find no session and show the
        // signed-out text with a retry button.
        LoginBusiness.logout(null)
        idle()
        val main = mainScreen()
        val error = deviceTab(main).binding.emptyLayout
        val retry = withText(error, main.getString(R.string.dialog_retry))!!
        assertTrue(withText(error, main.getString(R.string.emptylayout_unlog_text)) != null)

        // Retry is pressed while still signed out; the rows check after signIn shows the list
        // loads once a session exists. The title starts with the productKey because no product
        // name is defined in this case.
        retry.performClick()
        signIn("13900000014")
        assertTrue(rows(main).single().startsWith(IoTCloud.get().devices[iotId]!!.productKey))
    }

    @Test
    fun pullToRefreshShowsADeviceBoundMeanwhile() {
        signIn("13900000015")
        val main = mainScreen()
        // The device is bound after the screen's first load, so only the refresh below can show
        // it.
        addDevice("13900000015")
        val layout = deviceTab(main).binding.refreshLayout
        val time = SystemClock.uptimeMillis()
        // A press at y=10 moves to 120 and then 400 before release, which makes a 390-pixel
        // downward pull at x=100. All four events share one down time and one event time.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f)
                .forEach { (action, y) -> layout.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 100f, y, 0)) }
        assertEquals(1, rows(main).size)
    }

    @Test
    fun aHomeIsCreatedAndSetCurrentWhenTheAccountHasNone() {
        signIn("13900000016")
        mainScreen()
        val account = IoTCloud.get().session()
        // currentHome maps an identity id to a home id. The home it names must be called "My Home"
        // and must also be saved in HomeIdData under the user's id.
        val current = IoTCloud.get().homes[IoTCloud.get().currentHome[account.identityId]]!!
        assertEquals("My Home", current.name)
        assertEquals(current.homeId, HomeIdData.get().getHomeId(LoginBusiness.getUserInfo().userId))
    }

    @Test
    fun anExistingHomeIsFoundAndSetCurrentWithoutCreatingAnother() {
        signIn("13900000017")
        // The home exists before the main screen loads; the key list holding just this id shows
        // that loading reused it and made no second home.
        val homeId = await(ALinkSdk.aLinkDevice.createHome("Flat"))
        mainScreen()
        assertEquals(listOf(homeId), IoTCloud.get().homes.keys.toList())
        assertEquals(homeId, IoTCloud.get().currentHome[IoTCloud.get().session().identityId])
        assertEquals(homeId, HomeIdData.get().getHomeId(LoginBusiness.getUserInfo().userId))
    }
}
