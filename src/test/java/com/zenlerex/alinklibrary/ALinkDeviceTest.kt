package com.zenlerex.alinklibrary

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice
import com.aliyun.iot.aep.sdk.cloud.IoTCloud
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.zenlerex.alinklibrary.Aenum.ALinkDeviceEvent
import com.zenlerex.alinklibrary.database.HomeIdData
import com.zenlerex.alinklibrary.model.ADSceneList
import com.zenlerex.alinklibrary.model.ADevice
import com.zenlerex.alinklibrary.model.ADeviceProperties
import com.zenlerex.alinklibrary.model.DataPoint
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.baselibrary.rxbus.RxBus
import com.zenlerex.baselibrary.rxbus.RxEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ALinkDeviceTest : ALinkTestBase() {
    private val device get() = ALinkSdk.aLinkDevice

    @Test
    fun homeIsCreatedWhenNoneExistsAndMadeCurrent() {
        signIn("13800000002")
        val userId = LoginBusiness.getUserInfo().userId
        // as DeviceFragment.queryHomeList does after sign-in
        assertTrue(await(device.queryHomeList()).isEmpty())
        val homeId = await(device.createHome("My Home"))
        HomeIdData.get().setHomeId(userId, homeId)
        await(device.setUserCurrentHome(homeId))

        val home = await(device.queryHomeList()).single()
        assertEquals(homeId, home.homeId)
        assertEquals(true, home.currentHome)
        assertEquals(homeId, HomeIdData.get().getHomeId(userId))
    }

    @Test
    fun provisionedDeviceIsInTheDeviceList() {
        val iotId = addDevice("13800000003")
        val listed = await(device.getDeviceList()).single()
        assertEquals(iotId, listed.iotId)
        assertEquals(1, listed.owned)
    }

    @Test
    fun renamedDeviceIsListedUnderItsNewName() {
        val iotId = addDevice("13800000004")
        await(device.renameDevice(iotId, "Baby bed"))
        assertEquals("Baby bed", await(device.getDeviceList()).single().nickName)
    }

    @Test
    fun deviceSharedByQrKeyIsBoundFromASecondAccount() {
        val iotId = addDevice("13800000005")
        val qrKey = await(device.getDeviceQRKey(listOf(iotId)))
        signIn("13800000006")
        assertEquals(iotId, await(device.bindDeviceByQrKey(qrKey)))
        val listed = await(device.getDeviceList()).single()
        assertEquals(iotId, listed.iotId)
        assertEquals(0, listed.owned)
    }

    @Test
    fun ownerListsWhoTheDeviceIsSharedWithAndRevokes() {
        val iotId = addDevice("13800000007")
        val qrKey = await(device.getDeviceQRKey(listOf(iotId)))
        signIn("13800000008")
        await(device.bindDeviceByQrKey(qrKey))
        val guest = LoginBusiness.getUserInfo().userId
        signIn("13800000007")

        assertEquals(listOf(guest), await(device.getSharedDevice(iotId)).map { it.identityId })
        await(device.cancelShareDevice(guest, iotId))
        assertTrue(await(device.getSharedDevice(iotId)).isEmpty())
    }

    @Test
    fun deletedDeviceLeavesTheList() {
        val iotId = addDevice("13800000009")
        await(device.deleteDevice(iotId))
        assertTrue(await(device.getDeviceList()).isEmpty())
    }

    @Test
    fun sceneIsCreatedListedAndFired() {
        val iotId = addDevice("13800000010")
        val actions = JSONArray.parseArray(
            """[{"uri":"action/device/setProperty","params":{"iotId":"$iotId","propertyName":"Switch","propertyValue":1}}]"""
        )
        val sceneId = await(device.createScene(name = "Night", icon = "icon", actions = actions, caConditions = null)).data as String

        val lists = ArrayList<ADSceneList>()
        val listening = RxBus.getDefault().toFlowableUI(ADSceneList::class.java).subscribe { lists.add(it) }
        device.querySenceList()
        idle()
        listening.dispose()
        assertTrue(lists.single().sceneList.contains(sceneId))

        await(device.excuteScene(sceneId))
        idle()
        assertEquals(1, IoTCloud.get().devices[iotId]!!.properties["Switch"]!!.get("value"))
    }

    @Test
    fun statusChangePushedByTheCloudReachesTheApp() {
        val iotId = addDevice("13800000011")
        // as Main2Activity does once the user is signed in
        ALinkSdk.aLinkchannelSdk.startConnect(ALinkSdk.aLinkidentifySdk)
        idle()
        val events = ArrayList<RxEvent.EnumEvent>()
        val listening = RxBus.getDefault().toFlowableUI(RxEvent.EnumEvent::class.java).subscribe { events.add(it) }
        IoTCloud.get().setStatus(iotId, 3)
        idle()
        listening.dispose()
        val changed = events.single { it.type == ALinkDeviceEvent.ON_DEVICE_STATUS_CHANGE }.data as ADevice
        assertEquals(iotId, changed.iotId)
        assertEquals(3, changed.status)
    }

    @Test
    fun propertySetFromThePanelIsReadBack() {
        val iotId = addDevice("13800000012")
        // as BaseFlutterDeviceActivity.initDevice and AliIotPlugin's setProperties do
        device.initDevice(ADevice.getADeviceByDevDTO(await(device.getDeviceList()).single())) {}
        device.currentPanelDevice = PanelDevice(device.getDevice().iotId)
        device.setDeviceProperties(listOf(DataPoint("Switch", 1)))
        idle()
        val read = ArrayList<ADeviceProperties>()
        val listening = RxBus.getDefault().toFlowableUI(ADeviceProperties::class.java).subscribe { read.add(it) }
        device.getDeviceProperties()
        idle()
        listening.dispose()
        assertEquals(iotId, read.single().iotId)
        assertEquals(1, (read.single().items as JSONObject).getJSONObject("Switch").getIntValue("value"))
    }
}
