/*
 * Opens a device's Flutter page from its list row and talks to the page through the FlutterView's
 * method channels. call() sends a MethodCall on a channel and returns whatever reply arrives by
 * the following idle(); pushed() reads back, by method name, the calls the app sent to the page on
 * the AliIot channel. The cases cover property and service calls, app info, back navigation,
 * rename, delete from the page and by swipe, dialogs, toasts, and a device unbound before its page
 * opens. openDevice sets the shared main, page and iotId fields that the later assertions read.
 */
package com.zenlerex.appuiframe.jobs.devices

import android.view.KeyEvent
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.aliyun.iot.aep.sdk.cloud.IoTCloud
import com.zenlerex.aliiot.yihong.YihongBabybedView
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.views.dialog.ConfirmDialogFragment
import com.zenlerex.appuiframe.views.dialog.InputDialogFragment
import com.zenlerex.appuiframe.views.dialog.PromptDialogFragment
import com.zenlerex.appuiframe.views.ui.Main2Activity
import com.zenlerex.appuiframe.views.ui.device.DeviceShareActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.view.FlutterView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** A device row opens the product's Flutter page; the page's calls are answered by the registered plugins. */
class DevicePageTest : DevicesTestBase() {
    /**
     * These are the channel names the page's plugins answer on; pushes to the page are read on
     * aliIot.
     */
    private val aliIot = "com.gdlnkjob.aliiot.flutter.plugins/AliIotPlugin"
    private val application = "com.gdlnkjob.aliiot.flutter.plugins/Application"
    private val dialogs = "com.gdlnkjob.aliiot.flutter.plugins/DialogPlugin"

    /**
     * Set by openDevice, or directly by a case that builds its own screen. Reading them before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var main: Main2Activity
    private lateinit var page: YihongBabybedView
    private lateinit var iotId: String

    /** A signed-in owner's device, opened from its row. */
    private fun openDevice(phone: String): FlutterView {
        iotId = addDevice(phone)
        main = mainScreen()
        // The discarded started() call makes the single() below see only the intent the row click
        // started.
        started()
        // The first child of the row's swipe layout is its content view, and clicking that is what
        // opens the page.
        row(main, iotId).getChildAt(0).performClick()
        idle()
        // The started intent is launched as a real activity so that its Flutter view exists.
        page = open(started().single())
        // The page's Flutter view is the first child of its container.
        return page.findViewById<FrameLayout>(R.id.container).getChildAt(0) as FlutterView
    }

    private fun FlutterView.call(channel: String, method: String, args: Any? = null): Any? {
        var reply: Any? = null
        // The callback stores the plugin's reply. If nothing answers, call() returns the initial
        // null.
        send(channel, MethodCall(method, args)) { reply = it }
        idle()
        return reply
    }

    /**
     * Pushes are kept in the order sent, so last() is the newest push of that method.
     */
    private fun FlutterView.pushed(method: String) = getPushes(aliIot).map { it as MethodCall }.filter { it.method == method }

    @Test
    fun aPropertySetFromThePageChangesTheDeviceAndComesBackAsAPush() {
        val view = openDevice("13900000021")
        // Opening the page pushes onlineStatus, and a freshly added device must report online as
        // 1.
        assertEquals(1, view.pushed("onlineStatus").last().argument<Int>("online"))

        // data is a JSON array string of name/value pairs, and each reply is a one-element list
        // holding the status text.
        assertEquals(listOf("set properties success"), view.call(aliIot, "setProperties", mapOf("data" to """[{"name":"BedLight","value":1}]""")))
        assertEquals(listOf("set service success"), view.call(aliIot, "setService", mapOf("identifier" to "Rock", "data" to """[{"name":"Speed","value":2}]""")))

        val device = IoTCloud.get().devices[iotId]!!
        // The set value is stored in the device's properties map under the property name, as its
        // value entry.
        assertEquals(1, device.properties["BedLight"]!!.get("value"))
        assertEquals("Rock", device.serviceCalls.single().get("identifier"))
        assertTrue(view.pushed("propertiesChange").last().argument<String>("properties")!!.contains("BedLight"))
        assertEquals(listOf("get device cloud data success"), view.call(aliIot, "getDeviceCloudData"))
        // An event reported from the cloud side reaches the page only as an eventChange push, once
        // idle() has run the delivery.
        IoTCloud.get().reportEvent(iotId, "Crying", mapOf("level" to 2))
        idle()
        assertTrue(view.pushed("eventChange").single().argument<String>("event")!!.contains("Crying"))
    }

    @Test
    fun thePageReadsTheAppNameAndTheCurrentDeviceAndSetsTheBarColour() {
        val view = openDevice("13900000022")
        // Replies wrap their value in a list; the current device's string form must include its
        // iotId.
        assertEquals(listOf("AliIot"), view.call(application, "getApplicationName"))
        assertTrue((view.call(application, "getCurrentDevice") as List<*>).single().toString().contains(iotId))
        assertEquals(listOf("true"), view.call(application, "changeColor", mapOf("color" to "#ffffff", "alpha" to 0)))
        // An unknown method gets no reply, so call() returns its initial null.
        assertEquals(null, view.call(application, "noSuchMethod"))
        started()
        // showShareDevice answers by starting the share screen, which is checked through the
        // started intents.
        view.call(application, "showShareDevice", mapOf("iotId" to iotId, "deviceName" to "Bed"))
        assertEquals(DeviceShareActivity::class.java.name, started().single().component!!.className)
    }

    @Test
    fun backPopsThePageRoute() {
        val view = openDevice("13900000023")
        // onKeyDown must return true, consuming the key, after telling the page to pop its route
        // on the flutter/navigation channel.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertEquals("popRoute", (view.getPushes("flutter/navigation").last() as MethodCall).method)
    }

    @Test
    fun aRenameFromThePageReachesTheCloudAndTheRow() {
        val view = openDevice("13900000024")
        assertEquals(listOf("Crib"), view.call(application, "renameDevice", mapOf("iotId" to iotId, "newName" to "Crib")))
        assertEquals("Crib", IoTCloud.get().devices[iotId]!!.nickName)
        // main's list already shows the new nick name without main being resumed.
        assertEquals(listOf("Crib Online"), rows(main))
    }

    @Test
    fun aDeleteFromThePageUnbindsTheDeviceAndTheListFollowsOnReturn() {
        val view = openDevice("13900000025")
        assertEquals(listOf("delete device success"), view.call(application, "deleteDevice", mapOf("iotId" to iotId)))
        // The list drops the deleted device only after main pauses and resumes, as when coming
        // back from the page.
        mainController.pause().resume()
        assertEquals(emptyList<String>(), rows(main))
        assertTrue(IoTCloud.get().bindings.none { it.iotId == iotId })
    }

    @Test
    fun swipeDeleteAsksAndThenUnbindsTheDevice() {
        iotId = addDevice("13900000026")
        main = mainScreen()
        // The delete action is found by its visible text inside this device's row, because
        // withText only returns shown views.
        withText(row(main, iotId), main.getString(R.string.action_delete))!!.performClick()
        idle()
        val confirm = main.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        confirm.dialog!!.findViewById<TextView>(R.id.comfirm_button).performClick()
        idle()
        assertEquals(emptyList<String>(), rows(main))
        assertTrue(IoTCloud.get().bindings.none { it.iotId == iotId })
        // After unbinding, a prompt dialog is left on main.
        assertTrue(main.supportFragmentManager.fragments.any { it is PromptDialogFragment })
    }

    @Test
    fun pageDialogsReplyWithTheInputAndWithCancel() {
        val view = openDevice("13900000027")
        // The three sends below share this reply; each one overwrites it when its dialog closes.
        var reply: Any? = null
        view.send(dialogs, MethodCall("showInputDialog", mapOf("title" to "Name", "hint" to "bed"))) { reply = it }
        idle()
        // The dialog fragment exists only after idle() has let it be shown.
        val input = page.supportFragmentManager.fragments.filterIsInstance<InputDialogFragment>().single().dialog!!
        input.findViewById<EditText>(R.id.msg_textview).setText("Crib")
        input.findViewById<TextView>(R.id.comfirm_button).performClick()
        idle()
        assertEquals(listOf("Crib"), reply)

        view.send(dialogs, MethodCall("showConfirmDialog", mapOf("content" to "Reset?"))) { reply = it }
        idle()
        page.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single().dialog!!
                .findViewById<TextView>(R.id.cancel_button).performClick()
        idle()
        // Cancel on the confirm dialog replies with a list whose first element is "3000"; only
        // that element is checked.
        assertEquals("3000", (reply as List<*>)[0])

        view.send(dialogs, MethodCall("showPromptDialog", mapOf("content" to "Bed rocked"))) { reply = it }
        idle()
        page.supportFragmentManager.fragments.filterIsInstance<PromptDialogFragment>().single().dialog!!
                .findViewById<TextView>(R.id.comfirm_button).performClick()
        idle()
        assertEquals(listOf("dismiss"), reply)

        // The page keeps the error dialog in errorAlertDialog. Show and dismiss act on that same
        // instance, which isShowing checks.
        view.call(dialogs, "showErrorDialog", mapOf("message" to "Bed jammed"))
        assertTrue(page.errorAlertDialog!!.isShowing)
        view.call(dialogs, "dismissErrorDialog")
        assertTrue(!page.errorAlertDialog!!.isShowing)
    }

    @Test
    fun aToastFromThePageShowsItsMessage() {
        val view = openDevice("13900000028")
        // The toast plugin uses its own channel name, and its reply is a list holding null.
        assertEquals(listOf(null), view.call("com.zenlerex.aliiot.flutter.plugins/toast", "showToast", mapOf("message" to "Rocking", "duration" to 0)))
        assertEquals("Rocking", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDeviceUnboundMeanwhileFailsToInitAndItsPageCloses() {
        iotId = addDevice("13900000029")
        main = mainScreen()
        val row = row(main, iotId)
        // The device is unbound after its row is laid out, so the row is still there but the page
        // it opens cannot init the device. The page must toast device_init_fail and finish.
        await(ALinkSdk.aLinkDevice.deleteDevice(iotId))
        started()
        row.getChildAt(0).performClick()
        idle()
        page = open(started().single())
        assertEquals(main.getString(R.string.device_init_fail), ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
    }
}
