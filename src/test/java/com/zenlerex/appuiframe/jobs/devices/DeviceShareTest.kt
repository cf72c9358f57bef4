/*
 * Covers sharing a device by QR code. The owner's share icon opens a screen showing a QR image,
 * and a second account picks that image on the scan screen to bind the device. Guests get
 * permission prompts, and the owner can see and revoke who holds a share. Images are written to
 * temporary PNG files and handed back to the scan screen as a gallery result. Several cases make a
 * guest binding without the UI by getting a key from getDeviceQRKey and passing it to
 * bindDeviceByQrKey. GraphicsMode NATIVE gives Robolectric bitmaps real pixels, so a code can be
 * drawn and read back.
 */
package com.zenlerex.appuiframe.jobs.devices

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import com.aliyun.iot.aep.sdk.cloud.IoTCloud
import com.zenlerex.alinklibrary.model.ADevice
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.uuzuche.lib_zxing.activity.CodeUtils
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.views.adapter.DeviceShareAdapter
import com.zenlerex.appuiframe.views.dialog.ConfirmDialogFragment
import com.zenlerex.appuiframe.views.dialog.LoadingDialogFragment
import com.zenlerex.appuiframe.views.dialog.PromptDialogFragment
import com.zenlerex.appuiframe.views.ui.Main2Activity
import com.zenlerex.appuiframe.views.ui.device.DeviceShareActivity
import com.zenlerex.appuiframe.views.ui.device.DeviceShareDetailListActivity
import com.zenlerex.appuiframe.views.ui.device.DeviceShareListActivity
import com.zenlerex.appuiframe.views.ui.device.QRCodeAddDeviceAcvitity
import com.zenlerex.appuiframe.views.ui.me.MeFragment
import com.zenlerex.baselibrary.utils.TimeConvert
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** Sharing a device by QR code, binding it on a second account, and revoking the share. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceShareTest : DevicesTestBase() {

    /**
     * Writes the bitmap as PNG into a new temporary file and returns its file Uri; the quality
     * value 100 has no effect on lossless PNG.
     */
    private fun saved(bitmap: Bitmap): Uri {
        val file = File.createTempFile("picked", ".png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** The second account opens the scan screen and picks the image from the gallery. */
    private fun pickOnScanScreen(image: Uri): QRCodeAddDeviceAcvitity {
        // Both permissions are granted before launch, so the scan screen and its gallery pick run
        // without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        val scan = launch(QRCodeAddDeviceAcvitity::class.java)
        scan.findViewById<android.view.View>(R.id.ll_image).performClick()
        // Answers the gallery pick: the intent the click started for a result gets RESULT_OK, with
        // the image Uri as its data.
        shadowOf(scan).receiveResult(shadowOf(scan).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(image))
        idle()
        return scan
    }

    /**
     * Returns the message text of the single prompt dialog on the activity, and fails if there is
     * none or more than one.
     */
    private fun prompt(activity: android.support.v4.app.FragmentActivity) =
            activity.supportFragmentManager.fragments.filterIsInstance<PromptDialogFragment>().single().dialog!!
                    .findViewById<TextView>(R.id.msg_textview).text.toString()

    @Test
    fun theOwnersShareIconShowsAQrCodeThatASecondAccountBindsFromAPickedImage() {
        val iotId = addDevice("13900000031")
        val main = mainScreen()
        started()
        row(main, iotId).findViewById<TextView>(R.id.tv_share).performClick()
        idle()
        val share = open<DeviceShareActivity>(started().single())
        // The code is taken from the bitmap in the shown image view, so what gets scanned is
        // exactly what the owner sees.
        val qr = (share.findViewById<ImageView>(R.id.iv_qcode).drawable as BitmapDrawable).bitmap

        // The account switches after the share screen has made its code, and that code must still
        // bind for the second account.
        signIn("13900000032")
        val scan = pickOnScanScreen(saved(qr))

        assertEquals(main.getString(R.string.device_add_for_qrode_success), prompt(scan))
        // The loading dialog must be gone once the result prompt shows.
        assertTrue(scan.supportFragmentManager.fragments.none { it is LoadingDialogFragment })
        started()
        scan.supportFragmentManager.fragments.filterIsInstance<PromptDialogFragment>().single().dialog!!
                .findViewById<TextView>(R.id.comfirm_button).performClick()
        idle()
        // Confirming the success prompt starts the main screen, and the guest's device list must
        // then hold only the shared device.
        assertEquals(Main2Activity::class.java.name, started().single().component!!.className)
        assertEquals(iotId, await(ALinkSdk.aLinkDevice.getDeviceList()).single().iotId)
    }

    @Test
    fun aPickedImageWithoutACodeGivesTheInvalidPrompt() {
        signIn("13900000033")
        // A plain white 200x200 image holds no code, so decoding finds nothing and the invalid
        // prompt shows.
        val blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val scan = pickOnScanScreen(saved(blank))
        assertEquals(scan.getString(R.string.device_add_for_qrode_invalid), prompt(scan))
    }

    @Test
    fun aSharedDevicesIconGivesTheNoPermissionPromptToItsGuest() {
        val iotId = addDevice("13900000034")
        val key = await(ALinkSdk.aLinkDevice.getDeviceQRKey(listOf(iotId)))
        signIn("13900000035")
        await(ALinkSdk.aLinkDevice.bindDeviceByQrKey(key))
        val main = mainScreen()
        started()
        row(main, iotId).findViewById<TextView>(R.id.tv_share).performClick()
        idle()
        // The guest's share icon gives the no-permission prompt instead of opening the share
        // screen.
        assertEquals(main.getString(R.string.device_shared_error_not_have_permission), prompt(main))
        // No activity may start, which confirms the share screen stayed closed.
        assertTrue(started().isEmpty())
    }

    @Test
    fun theOwnerSeesWhoHasTheDeviceAndRevokesOneAfterConfirming() {
        val iotId = addDevice("13900000036")
        val key = await(ALinkSdk.aLinkDevice.getDeviceQRKey(listOf(iotId)))
        signIn("13900000037")
        await(ALinkSdk.aLinkDevice.bindDeviceByQrKey(key))
        // Signing back in as the owner makes the share list show the owner's device and its guest.
        signIn("13900000036")
        val main = mainScreen()
        started()
        main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single().view!!
                .findViewById<TextView>(R.id.tv_share_device).performClick()
        idle()
        val devices = open<DeviceShareListActivity>(started().single())
        // The owner's only device is row 0, and clicking it opens the list of users who hold a
        // share.
        laidOut(devices.findViewById<RecyclerView>(R.id.recyclerView)).getChildAt(0).performClick()
        idle()
        val detail = open<DeviceShareDetailListActivity>(started().single())
        val users = laidOut(detail.findViewById<RecyclerView>(R.id.recyclerView))
        assertEquals("13900000037", users.getChildAt(0).findViewById<TextView>(R.id.tv_one_title).text.toString())
        // The guest binding is the only one with owned 0. Its gmtModified, formatted by
        // TimeConvert.stampToDate, is the share time the row must show.
        val shared = IoTCloud.get().bindings.single { it.owned == 0 }.gmtModified
        assertEquals(TimeConvert.stampToDate(shared.toString()), users.getChildAt(0).findViewById<TextView>(R.id.tv_share_time).text.toString())

        // Tapping a user only asks for confirmation; the share is revoked after the confirm click,
        // leaving no row and no guest binding for the device.
        users.getChildAt(0).performClick()
        idle()
        detail.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single().dialog!!
                .findViewById<TextView>(R.id.comfirm_button).performClick()
        idle()
        assertEquals(0, laidOut(users).childCount)
        assertTrue(IoTCloud.get().bindings.none { it.iotId == iotId && it.owned == 0 })
    }

    @Test
    fun aRefreshThatFindsNoDeviceLeavesNoRowInTheShareList() {
        val iotId = addDevice("13900000029")
        val devices = launch(DeviceShareListActivity::class.java)
        val list = laidOut(devices.findViewById<RecyclerView>(R.id.recyclerView))
        assertEquals(1, list.childCount)
        await(ALinkSdk.aLinkDevice.deleteDevice(iotId))
        // Advancing the main looper by one second lets the refresh begun when the screen opened
        // end before another is asked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the first refresh ends
        // autoRefresh reloads from the cloud, which now holds no device, so the list must drop its
        // one row.
        devices.refreshLayout.autoRefresh()
        assertEquals(0, laidOut(list).childCount)
    }

    @Test
    fun theShareScreenShowsTheErrorWhenTheCloudGivesNoKey() {
        signIn("13900000038")
        // A device key the account doesn't own gets no share key, so the hint must show
        // device_shared_error.
        val share = launch(DeviceShareActivity::class.java, Intent().putExtra(DeviceShareActivity.EXTRA_DEVICEKEY, "not-my-device"))
        assertEquals(share.getString(R.string.device_shared_error), share.findViewById<TextView>(R.id.tv_share_hint).text.toString())
    }

    @Test
    fun aCodeTheCloudRefusesGivesItsMessageAndClosesTheScanScreen() {
        signIn("13900000039")
        // A real QR code whose text is no known key: the cloud refuses it, and its message must be
        // non-empty in the prompt.
        val scan = pickOnScanScreen(saved(CodeUtils.createImage("no-such-key", 400, 400, null)))
        val prompt = scan.supportFragmentManager.fragments.filterIsInstance<PromptDialogFragment>().single()
        assertTrue(prompt.dialog!!.findViewById<TextView>(R.id.msg_textview).text.isNotEmpty())
        prompt.dialog!!.findViewById<TextView>(R.id.comfirm_button).performClick()
        idle()
        // Confirming that prompt closes the scan screen, and no binding may have been made.
        assertTrue(scan.isFinishing)
        assertTrue(IoTCloud.get().bindings.isEmpty())
    }

    @Test
    fun aRowAfterOneTakenOutOfTheShareListOpensItsOwnDevice() {
        addDevice("13900000041")
        addDevice("13900000041")
        val devices = launch(DeviceShareListActivity::class.java)
        started()
        val list = laidOut(devices.findViewById<RecyclerView>(R.id.recyclerView))
        val adapter = list.adapter as DeviceShareAdapter
        // Records the device at position 1 before position 0 is removed, so that device moves up
        // to position 0.
        val kept = adapter.data[1].iotId
        adapter.remove(0)
        adapter.notifyItemRemoved(0)
        // Clicking the row now at position 0 must open the kept device, read back from the
        // "device" extra. This checks that the click uses the row's current position.
        laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(kept, (started().single().getSerializableExtra("device") as ADevice).iotId)
    }

    @Test
    fun aGuestOpeningASharedDeviceInTheShareListGetsTheNoPermissionPrompt() {
        val iotId = addDevice("13900000040")
        val key = await(ALinkSdk.aLinkDevice.getDeviceQRKey(listOf(iotId)))
        signIn("13900000030")
        await(ALinkSdk.aLinkDevice.bindDeviceByQrKey(key))
        val devices = launch(DeviceShareListActivity::class.java)
        started()
        // The guest's shared device is row 0; opening it must give the second no-permission prompt
        // and start nothing.
        laidOut(devices.findViewById<RecyclerView>(R.id.recyclerView)).getChildAt(0).performClick()
        idle()
        assertEquals(devices.getString(R.string.device_shared_error_not_have_permission2), prompt(devices))
        assertTrue(started().isEmpty())
    }
}
