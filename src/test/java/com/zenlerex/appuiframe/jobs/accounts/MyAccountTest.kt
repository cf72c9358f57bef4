/*
 * Covers the Me tab's user label, UserInfoActivity's nickname and password dialogs, and logging
 * out from settings. userInfo signs in, opens the Me tab and follows its user row to the started
 * screen. Other tests edit the IoTCloud session and announce the change with
 * ALinkUser.postUserChanged so that the label refreshes.
 */
package com.zenlerex.appuiframe.jobs.accounts

import android.widget.EditText
import android.widget.TextView
import com.aliyun.iot.aep.sdk.cloud.IoTCloud
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.zenlerex.alinklibrary.AliLoginActivity
import com.zenlerex.alinklibrary.sdk.ALinkUser
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.views.dialog.ConfirmDialogFragment
import com.zenlerex.appuiframe.views.dialog.InputDialogFragment
import com.zenlerex.appuiframe.views.dialog.PwdInputDialogFragment
import com.zenlerex.appuiframe.views.ui.me.SettingActivity
import com.zenlerex.appuiframe.views.ui.me.UserInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The Me tab, the user info screen (nickname, password) and logging out. */
class MyAccountTest : AccountsTestBase() {

    private fun userInfo(phone: String): UserInfoActivity {
        signIn(phone)
        val main = mainScreen()
        click(main, R.id.ll_me)
        click(main, R.id.ll_user)
        return next(UserInfoActivity::class.java)
    }

    @Test
    fun meTabNamesTheUserByNickElsePhoneElseEmailElseAccount() {
        val main = mainScreen()
        click(main, R.id.ll_me)
        val label = main.findViewById<TextView>(R.id.tv_level)
        assertEquals(main.getString(R.string.user_status_Not_logged_in), label.text.toString())
        signIn("13800000011")
        assertEquals("13800000011", label.text.toString())
        val account = IoTCloud.get().session()
        account.nickName = "Kate"
        ALinkUser.postUserChanged()
        idle()
        assertEquals("Kate", label.text.toString())
        // The text "null" counts as no nickname, and with the phone cleared the label falls back
        // to the email.
        account.nickName = "null"
        account.phone = null
        account.email = "kate@example.com"
        ALinkUser.postUserChanged()
        idle()
        assertEquals("kate@example.com", label.text.toString())
        // An empty email leaves only the generic label "Account".
        account.email = ""
        ALinkUser.postUserChanged()
        idle()
        assertEquals("Account", label.text.toString())
    }

    @Test
    fun userInfoShowsTheAccountAndTakesANewNicknameButNotAnEmptyOne() {
        // The failure message is the printed list of visible texts, so a miss shows what the
        // screen held instead.
        val info = userInfo("13800000012")
        assertTrue(texts(info).toString(), texts(info).contains("13800000012"))
        click(info, R.id.ll_nick_name)
        // Confirming with an empty field must not set a nickname, so it stays null.
        confirm(info, InputDialogFragment::class.java)
        assertNull(IoTCloud.get().session().nickName)

        click(info, R.id.ll_nick_name)
        dialog(info, InputDialogFragment::class.java).dialog!!.findViewById<EditText>(R.id.msg_textview).setText("Bob")
        confirm(info, InputDialogFragment::class.java)
        assertEquals("Bob", IoTCloud.get().session().nickName)
        assertTrue(texts(info).containsAll(listOf("Bob", info.getString(R.string.userinfo_change_nickname_success))))
    }

    @Test
    fun changePasswordRefusesAnEmptyOrMismatchedPairAndAGoodPairChangesWhatSignInTakes() {
        val info = userInfo("13800000013")
        // An empty pair and a mismatched pair are both refused with the same error text, and the
        // stored password stays PASSWORD.
        for (pair in listOf("" to "", "new-pass1" to "new-pass2")) {
            click(info, R.id.ll_password)
            // dialog runs the looper first, so the fragment's Dialog exists before its fields are
            // filled.
            val box = dialog(info, PwdInputDialogFragment::class.java).dialog!!
            box.findViewById<EditText>(R.id.msg_textview).setText(pair.first)
            box.findViewById<EditText>(R.id.confirm_textview).setText(pair.second)
            confirm(info, PwdInputDialogFragment::class.java)
            assertTrue(texts(info).contains(info.getString(R.string.userinfo_password_error)))
        }
        assertEquals(PASSWORD, IoTCloud.get().session().password)

        click(info, R.id.ll_password)
        val box = dialog(info, PwdInputDialogFragment::class.java).dialog!!
        box.findViewById<EditText>(R.id.msg_textview).setText("new-pass1")
        box.findViewById<EditText>(R.id.confirm_textview).setText("new-pass1")
        confirm(info, PwdInputDialogFragment::class.java)
        assertTrue(texts(info).toString(), texts(info).contains(info.getString(R.string.userinfo_change_password_success)))

        // Signing out and back in on the same sign-in form shows that the change reached the
        // cloud: the old password fails and the new one succeeds.
        LoginBusiness.logout(null)
        idle()
        val login = Robolectric.buildActivity(AliLoginActivity::class.java).setup().get()
        submit(login, "13800000013", PASSWORD)
        assertFalse(LoginBusiness.isLogin())
        submit(login, "13800000013", "new-pass1")
        assertTrue(LoginBusiness.isLogin())
    }

    @Test
    fun logOutFromSettingsEndsTheSessionAndOpensSignIn() {
        signIn("13800000014")
        val main = mainScreen()
        click(main, R.id.ll_me)
        shadowOf(main).clickMenuItem(R.id.action_add_device)
        val settings = next(SettingActivity::class.java)
        // Confirming the logout closes settings, starts sign-in and resets the label on the
        // still-open main screen.
        click(settings, R.id.ll_logout)
        confirm(settings, ConfirmDialogFragment::class.java)
        assertFalse(LoginBusiness.isLogin())
        assertTrue(settings.isFinishing)
        assertTrue(AliLoginActivity::class.java.name in startedNames())
        assertEquals(main.getString(R.string.user_status_Not_logged_in), main.findViewById<TextView>(R.id.tv_level).text.toString())

        // A second logout while signed out needs no confirmation and starts sign-in exactly once.
        // The earlier startedNames call already drained the previous starts.
        shadowOf(main).clickMenuItem(R.id.action_add_device)
        click(next(SettingActivity::class.java), R.id.ll_logout)
        assertEquals(listOf(AliLoginActivity::class.java.name), startedNames())
    }
}
