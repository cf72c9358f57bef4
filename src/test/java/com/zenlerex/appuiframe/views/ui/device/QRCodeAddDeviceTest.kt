package com.zenlerex.appuiframe.views.ui.device

import android.Manifest
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.appuiframe.views.ViewsTestBase
import com.zenlerex.appuiframe.views.dialog.LoadingDialogFragment
import com.zenlerex.appuiframe.views.dialog.PromptDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class QRCodeAddDeviceTest : ViewsTestBase() {

    @Test
    fun scannedShareCodeBindsTheDeviceAndClosesTheLoadingDialog() {
        val iotId = addDevice("13900000001")
        val qrKey = await(ALinkSdk.aLinkDevice.getDeviceQRKey(listOf(iotId)))
        signIn("13900000002")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val screen = launch(QRCodeAddDeviceAcvitity::class.java)

        screen.analyzeCallback.onAnalyzeSuccess(null, qrKey)
        idle()

        assertEquals(iotId, await(ALinkSdk.aLinkDevice.getDeviceList()).single().iotId)
        val dialogs = screen.supportFragmentManager.fragments
        assertTrue(dialogs.none { it is LoadingDialogFragment })
        assertTrue(dialogs.any { it is PromptDialogFragment })
    }
}
