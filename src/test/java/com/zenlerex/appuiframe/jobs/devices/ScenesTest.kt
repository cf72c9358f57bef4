/*
 * Drives the scenes tab, a Flutter page inside the main screen, by sending calls on the AliIot
 * channel and reading the pushes the app sends back. It then checks the scenes stored in IoTCloud.
 * call() always wraps its argument under a "data" key, and scene() builds the field map that
 * createScene and updateExistScene take. The cases cover creating, listing, editing, deleting,
 * firing and switching off scenes, plus the device picker queries and the router pages opened from
 * the page, the toolbar and the Me tab. One case calls ALinkSdk directly to check the enable flag
 * a scene keeps through create and update.
 */
package com.zenlerex.appuiframe.jobs.devices

import android.content.Intent
import android.widget.FrameLayout
import com.aliyun.iot.aep.component.router.RouterPageActivity
import com.aliyun.iot.aep.sdk.cloud.IoTCloud
import com.alibaba.fastjson.JSONArray
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.views.ui.Main2Activity
import com.zenlerex.appuiframe.views.ui.me.MeFragment
import io.flutter.plugin.common.MethodCall
import io.flutter.view.FlutterView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.fakes.RoboMenuItem

/** Main2Activity's scenes tab (the Flutter route routerSence) and the SDK's router pages. */
class ScenesTest : DevicesTestBase() {
    private val aliIot = "com.gdlnkjob.aliiot.flutter.plugins/AliIotPlugin"
    private lateinit var main: Main2Activity

    /**
     * Signs in, builds main and taps ll_sence; the tab's Flutter view is then the first child of
     * the container.
     */
    private fun scenesTab(phone: String): FlutterView {
        signIn(phone)
        main = mainScreen()
        main.findViewById<android.view.View>(R.id.ll_sence).performClick()
        idle()
        return main.findViewById<FrameLayout>(R.id.container).getChildAt(0) as FlutterView
    }

    /**
     * The argument goes under "data" even when it is null. The reply stays null if nothing answers
     * before idle() returns.
     */
    private fun FlutterView.call(method: String, data: Any? = null): Any? {
        var reply: Any? = null
        send(aliIot, MethodCall(method, mapOf("data" to data))) { reply = it }
        idle()
        return reply
    }

    /**
     * Each push's arguments are turned into text, so the checks can use contains on names and ids.
     */
    private fun FlutterView.pushed(method: String) =
            getPushes(aliIot).map { it as MethodCall }.filter { it.method == method }.map { it.arguments.toString() }

    /**
     * Builds a scene with group "0", mode "all" and no description. sceneId is added only when
     * given, so one map serves create and update: scene("Bedtime") has seven entries, while
     * scene("Nap", sceneId = id) has eight.
     */
    private fun scene(name: String, actions: String = "[]", sceneId: String? = null) = mapOf("groupId" to "0", "name" to name,
            "icon" to "bed.png", "iconColor" to "#FFFFFF", "description" to "", "actions" to actions, "mode" to "all") +
            (if (sceneId == null) emptyMap() else mapOf("sceneId" to sceneId))

    private fun FlutterView.created(name: String, actions: String = "[]"): String {
        assertEquals(listOf("createScene success"), call("createScene", scene(name, actions)))
        // The new scene's id is read back from the cloud by its name; single() fails if two scenes
        // share that name.
        return IoTCloud.get().scenes.values.single { it.optString("name") == name }.optString("sceneId")
    }

    @Test
    fun aCreatedSceneIsListed() {
        val page = scenesTab("13900000041")
        page.created("Bedtime")
        // The listing arrives as a senceBean push rather than in the reply.
        page.call("querySceneList")
        assertTrue(page.pushed("senceBean").last().contains("Bedtime"))
    }

    @Test
    fun anEditedSceneShowsItsNewNameInItsDetail() {
        val page = scenesTab("13900000042")
        val id = page.created("Bedtime")
        assertEquals(listOf("updateExistScene success"), page.call("updateExistScene", scene("Nap", sceneId = id)))
        assertEquals(listOf("querySceneDetail success"), page.call("querySceneDetail", mapOf("sceneId" to id, "groupId" to "0")))
        // querySceneDetail replies with a status text and pushes the detail itself, which must
        // carry the new name.
        assertTrue(page.pushed("querySceneDetail").single().contains("Nap"))
    }

    @Test
    fun aDeletedSceneIsGoneFromTheNewList() {
        val page = scenesTab("13900000043")
        val id = page.created("Bedtime")
        // The id is passed bare as data. After deletion, a fresh senceBean list is pushed without
        // the scene, and the cloud holds no scenes.
        assertEquals(listOf("deleteSenceView  success"), page.call("deleteSenceView", id))
        assertFalse(page.pushed("senceBean").last().contains("Bedtime"))
        assertTrue(IoTCloud.get().scenes.isEmpty())
    }

    @Test
    fun firingASceneSetsItsDevicesProperties() {
        val iotId = addDevice("13900000044")
        val page = scenesTab("13900000044")
        // actions is a JSON array whose entry names the URI and the device property to set, with
        // its value.
        val id = page.created("Lights on", """[{"uri":"action/device/setProperty","params":{"iotId":"$iotId","propertyName":"BedLight","propertyValue":1}}]""")
        assertEquals(listOf("excuteScene success"), page.call("excuteScene", id))
        // Firing is checked by the property value it leaves in the device record.
        assertEquals(1, IoTCloud.get().devices[iotId]!!.properties["BedLight"]!!.get("value"))
    }

    @Test
    fun aSwitchedOffSceneIsDisabledAndItsStateAnswers() {
        val page = scenesTab("13900000045")
        val id = page.created("Bedtime")
        // The switch stores enable as false on the scene; its reply text differs from the method
        // name.
        assertEquals(listOf("get sceneSwitch data success"), page.call("sceneSwitch", mapOf("sceneId" to id, "enable" to false)))
        assertFalse(IoTCloud.get().scenes[id]!!.optBoolean("enable"))
        // The pushed state must contain "enable":true, the value sent in this call, though the
        // stored scene stays disabled.
        page.call("querySceneExcutedState", mapOf("sceneId" to id, "enable" to true))
        assertTrue(page.pushed("querySceneExcutedState").single().contains("\"enable\":true"))
    }

    @Test
    fun theScenePickerListsTheDevicesTheirPropertiesAndTheirModel() {
        val iotId = addDevice("13900000046")
        // BedLight is reported before the page opens, so the property and model queries have a
        // property to list.
        IoTCloud.get().reportProperties(iotId, mapOf("BedLight" to 0))
        val page = scenesTab("13900000046")
        val device = mapOf("flowType" to 1, "iotId" to iotId)
        // Each query below is answered by a push named for it, and each is expected once.
        page.call("querySceneDeviceList", 1)
        page.call("querySceneProperty", device)
        page.call("querySceneDeviceTSL", device)
        assertTrue(page.pushed("sceneDeviceList").single().contains(iotId))
        assertTrue(page.pushed("querySceneProperty").single().contains("BedLight"))
        assertTrue(page.pushed("querySceneDeviceTSL").single().contains("BedLight"))
    }

    @Test
    fun aSceneKeepsTheEnableItIsCreatedAndUpdatedWith() {
        signIn("13900000050")
        val device = ALinkSdk.aLinkDevice
        // Created disabled, with neither actions nor conditions.
        await(device.createScene(enable = false, name = "Away", icon = "bed.png", actions = null, caConditions = null))
        val id = IoTCloud.get().scenes.values.single().optString("sceneId")
        assertFalse(IoTCloud.get().scenes[id]!!.optBoolean("enable"))
        // The scene is switched on and then updated with enable false; the stored flag must follow
        // the later update.
        await(device.sceneSwitch(id, true))
        await(device.updateExistScene("0", id, false, "Away", "bed.png", actions = JSONArray(), caConditions = null))
        assertFalse(IoTCloud.get().scenes[id]!!.optBoolean("enable"))
    }

    @Test
    fun firingASwitchedOffSceneRepliesWithTheError() {
        val page = scenesTab("13900000049")
        val id = page.created("Bedtime")
        page.call("sceneSwitch", mapOf("sceneId" to id, "enable" to false))
        // Firing a disabled scene replies with the three-element list "error", "fail", null.
        assertEquals(listOf("error", "fail", null), page.call("excuteScene", id))
    }

    /**
     * Returns the newest started intent, after asserting that it targets RouterPageActivity.
     */
    private fun routerPage(): Intent = started().last().also {
        assertEquals(RouterPageActivity::class.java.name, it.component!!.className)
    }

    @Test
    fun thePageAndTheToolbarPlusOpenTheSdkScenePage() {
        val page = scenesTab("13900000047")
        started()
        page.call("goSenceView")
        assertEquals("link://router/scene", routerPage().getStringExtra(RouterPageActivity.EXTRA_URL))
        main.onOptionsItemSelected(RoboMenuItem(R.id.action_add_device))
        assertEquals("link://router/scene", routerPage().getStringExtra(RouterPageActivity.EXTRA_URL))
    }

    @Test
    fun meMessagesAndFeedbackOpenTheSdkPagesFeedbackWithItsDeviceBundle() {
        signIn("13900000048")
        main = mainScreen()
        val me = main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single().view!!
        started()
        me.findViewById<android.view.View>(R.id.ll_message).performClick()
        idle()
        assertEquals("link://router/devicenotices", routerPage().getStringExtra(RouterPageActivity.EXTRA_URL))
        me.findViewById<android.view.View>(R.id.ll_feedback).performClick()
        idle()
        val feedback = routerPage()
        assertEquals("link://router/feedback", feedback.getStringExtra(RouterPageActivity.EXTRA_URL))
        val bundle = feedback.getBundleExtra(RouterPageActivity.EXTRA_BUNDLE)!!
        // The feedback bundle carries exactly these three keys, with appVersion set to "1.0".
        assertEquals(setOf("mobileModel", "mobileSystem", "appVersion"), bundle.keySet())
        assertEquals("1.0", bundle.getString("appVersion"))
    }
}
