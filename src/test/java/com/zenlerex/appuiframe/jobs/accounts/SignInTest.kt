/*
 * Drives the sign-in, phone and email registration and password-reset screens against the cloud
 * that IoTCloud.get() returns, asserting on the signed-in state and on what each screen shows or
 * starts. Each test reaches AliLoginActivity through mainScreen() and next(), then fills it in and
 * sends it with submit(). Accounts are made either with IoTCloud.get().register or through the
 * register screens. Config.area, ALinkSdk.appArea and Config.appSdkType are static and shared by
 * all tests, so the tests that switch them to the overseas area or to substep initialisation
 * depend on chinaAgain() to restore them after each test.
 */
package com.zenlerex.appuiframe.jobs.accounts

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import com.aliyun.iot.aep.sdk.cloud.IoTCloud
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView
import com.zenlerex.alinklibrary.AliEmailRegisterActivity
import com.zenlerex.alinklibrary.AliEmailResetPasswordActivity
import com.zenlerex.alinklibrary.AliLoginActivity
import com.zenlerex.alinklibrary.AliPhoneRegisterActivity
import com.zenlerex.alinklibrary.AliPhoneResetPasswordActivity
import com.zenlerex.alinklibrary.Aenum.ALiSdkInitTypeEnum
import com.zenlerex.alinklibrary.Aenum.ALinkArea
import com.zenlerex.alinklibrary.config.Config
import com.zenlerex.alinklibrary.manager.ALinkProductManager
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.views.ui.device.DeviceShareListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog

/** Sign in, register and reset the password through the sign-in screens the app opens. */
class SignInTest : AccountsTestBase() {

    /**
     * Restores the China area and unified initialisation after every test. The overseas tests
     * change these static settings, and a later test in the same JVM would otherwise still see
     * them.
     */
    @After
    fun chinaAgain() {
        // Both area settings are reset because the overseas tests set both of them.
        Config.area = ALinkArea.CHINA
        ALinkSdk.appArea = ALinkArea.CHINA
        Config.appSdkType = ALiSdkInitTypeEnum.UnifiedInitalization
    }


    @Test
    fun signedOutDeviceTabOpensSignInWhichRefusesBadEntriesThenLoadsTheDevices() {
        // Sets up an account that owns one bound device, so that after a fresh sign-in the device
        // list has exactly one row to show.
        signIn("13800000001")
        val device = ALinkSdk.aLinkDevice
        // Takes the first product that getProductsForCategory returns; the test only needs some
        // device to bind.
        val product = ALinkProductManager.getProductsForCategory().first()
        // The calls must run in this order. configWifiDevice yields the productKey and deviceName,
        // discoverDevice turns them into the token, and bindWifiDevice needs all three.
        val info = await(device.configWifiDevice(app, "", product, "home-wifi", "wifi-pass"))
        val token = await(device.discoverDevice(info.productKey, info.deviceName, app))
        // createHome is awaited inside the bind call, so the device is bound to the home it has
        // just made.
        await(device.bindWifiDevice(await(device.createHome("My Home")), info.productKey, info.deviceName, token))
        // Signing out leaves the binding in place. The device tab must then ask for sign-in, and
        // the device appears again only after signing in once more.
        LoginBusiness.logout(null)
        idle()

        val main = mainScreen()
        val login = next(AliLoginActivity::class.java)
        // An unregistered number gets the does-not-exist message and a wrong password gets the
        // wrong-credentials message. Neither one closes the screen or signs the user in.
        submit(login, "13899999999", PASSWORD)
        assertTrue(texts(login).contains("This account does not exist"))
        submit(login, "13800000001", "wrong-pass")
        assertTrue(texts(login).contains("Wrong account or password"))
        assertFalse(login.isFinishing || LoginBusiness.isLogin())

        // The right password finishes the login screen. The main screen, already open behind it,
        // then loads the one bound device, so itemCount is 1.
        submit(login, "13800000001", PASSWORD)
        assertTrue(login.isFinishing && LoginBusiness.isLogin())
        val list = main.findViewById<SwipeMenuRecyclerView>(R.id.recyclerView)
        assertEquals(1, list.originAdapter.itemCount)
    }

    @Test
    fun aLoginGatedActionRunsOnceSignedIn() {
        // The account exists but nobody is signed in, so the share action on the Me tab is gated
        // behind sign-in.
        IoTCloud.get().register("13800000002", PASSWORD)
        val main = mainScreen()
        // This first result is discarded; only the call made after sign-in is checked for
        // DeviceShareListActivity.
        startedNames()
        click(main, R.id.ll_me)
        click(main, R.id.tv_share_device)
        val login = next(AliLoginActivity::class.java)
        // Signing in from the gate lets the share action that asked for it go ahead, so the share
        // list is among the screens started afterwards.
        submit(login, "13800000002", PASSWORD)
        assertTrue(DeviceShareListActivity::class.java.name in startedNames())
    }

    @Test
    fun phoneRegisterAndResetFromTheSignInScreenChangeWhatItAccepts() {
        mainScreen()
        val login = next(AliLoginActivity::class.java)
        // In the China area the country picker row is hidden.
        assertEquals(View.GONE, login.findViewById<View>(R.id.ll_country).visibility)
        // registerTV and resetPasswordTV are clicked by field name; in this area they lead to the
        // phone register and phone reset screens.
        clickField(login, "registerTV")
        submit(next(AliPhoneRegisterActivity::class.java), "13800000003", "first-pass")
        clickField(login, "resetPasswordTV")
        submit(next(AliPhoneResetPasswordActivity::class.java), "13800000003", "second-pass")

        // The reset replaced the registered password, so first-pass is now refused and second-pass
        // is accepted. This shows that both screens changed the same account.
        submit(login, "13800000003", "first-pass")
        assertFalse(LoginBusiness.isLogin())
        submit(login, "13800000003", "second-pass")
        assertTrue(LoginBusiness.isLogin())
    }

    @Test
    fun overseasSignInPicksTheCountryAndOffersEmailRegisterAndReset() {
        // Both statics are switched to the overseas area; chinaAgain() puts them back.
        Config.area = ALinkArea.OTHER
        ALinkSdk.appArea = ALinkArea.OTHER
        mainScreen()
        val login = next(AliLoginActivity::class.java)
        // In the overseas area the country row is visible and opens a list dialog; choosing row 0
        // must put that entry's text into country_text.
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.ll_country).visibility)
        click(login, R.id.ll_country)
        val countries = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val first = countries.listView.adapter.getItem(0).toString()
        // performItemClick selects the first row as a tap would, and idle() follows so the choice
        // reaches the screen before it is read.
        countries.listView.performItemClick(null, 0, 0)
        idle()
        assertEquals(first, login.findViewById<TextView>(R.id.country_text).text.toString())

        // Overseas, register and reset first add a chooser fragment; the test takes the last added
        // fragment and clicks its ll_email row to reach the email screen.
        clickField(login, "registerTV")
        login.supportFragmentManager.fragments.last().view!!.findViewById<View>(R.id.ll_email).performClick()
        submit(next(AliEmailRegisterActivity::class.java), "ann@example.com", "first-pass")
        clickField(login, "resetPasswordTV")
        login.supportFragmentManager.fragments.last().view!!.findViewById<View>(R.id.ll_email).performClick()
        submit(next(AliEmailResetPasswordActivity::class.java), "ann@example.com", "second-pass")
        // Signing in with the email address and the reset password closes the chain from register
        // through reset.
        submit(login, "ann@example.com", "second-pass")
        assertTrue(LoginBusiness.isLogin())
    }

    @Test
    fun substepOverseasSignInGoesStraightToTheEmailScreens() {
        // With substep initialisation in the overseas area, the country row stays hidden and there
        // is no chooser. Each link starts its email screen at once, so the started set is exactly
        // the two email activities.
        Config.area = ALinkArea.OTHER
        ALinkSdk.appArea = ALinkArea.OTHER
        Config.appSdkType = ALiSdkInitTypeEnum.SubstepInitalization
        mainScreen()
        val login = next(AliLoginActivity::class.java)
        assertEquals(View.GONE, login.findViewById<View>(R.id.ll_country).visibility)
        clickField(login, "registerTV")
        clickField(login, "resetPasswordTV")
        assertEquals(setOf(AliEmailRegisterActivity::class.java.name, AliEmailResetPasswordActivity::class.java.name),
                startedNames().toSet())
    }
}
