/*
 * Drives the sign-up, password-reset and sign-in activities against the replacement server that
 * the base class starts before each test. fill takes a form from account to submit, using the
 * verification code the server recorded for the lowercased account. It then checks that confirming
 * the success dialog finishes the form, opens LoginActivity and stores the lowercased user name.
 * Each form test then signs in through UserModule with the new password, where blockingFirst makes
 * any error from that call fail the test. The last test checks the messages the forms show for bad
 * input.
 */
package com.zenlerex.appuiframe.jobs.variants

import android.support.design.widget.TextInputLayout
import android.view.inputmethod.EditorInfo
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.EditText
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.module.UserModule
import com.zenlerex.appuiframe.views.ui.MainActivity
import com.zenlerex.appuiframe.views.ui.user.ForgotByEmailActivity
import com.zenlerex.appuiframe.views.ui.user.ForgotByPhoneActivity
import com.zenlerex.appuiframe.views.ui.user.LoginActivity
import com.zenlerex.appuiframe.views.ui.user.RegisterByEmailActivity
import com.zenlerex.appuiframe.views.ui.user.RegisterByPhoneActivity
import com.zenlerex.appuiframe.frame.base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app's own sign-in, sign-up and password-reset screens against the replacement Bmob server. */
class UserScreensTest : VariantsTestBase() {

    /** Account (an address is used in lower case), code (sent by the send-code button), password, then submit; confirming the success dialog opens login. */
    private fun fill(activity: BaseActivity<*>, account: String, password: String) {
        val root = activity.binding.root
        // The forms use one of these two ids for the account field; mapNotNull keeps whichever the
        // layout has, and single() fails if neither or both are found.
        val fields = listOf(R.id.login_account_textview, R.id.tv_username).mapNotNull { root.findViewById<EditText>(it) }
        fields.single().setText(account)
        root.findViewById<View>(R.id.register_send_verify_code_button).performClick()
        idle()
        root.findViewById<EditText>(R.id.tv_verify_code).setText(server.lastCodeSentTo(account.lowercase()))
        // The password field is found the same way, under either of two ids.
        listOf(R.id.login_password_textview, R.id.tv_password).mapNotNull { root.findViewById<EditText>(it) }.single().setText(password)
        root.findViewById<View>(R.id.login_sign_in_button).performClick()
        idle()
        // Confirming the success dialog is what the three asserts below depend on: it must start
        // LoginActivity and finish the form.
        dialogText<View>(activity, R.id.comfirm_button).performClick()
        idle()
        assertEquals(listOf(LoginActivity::class.java.name), startedNames())
        assertTrue(activity.isFinishing)
        assertEquals(account.lowercase(), UserModule.getUser().username)
    }

    /** Send code with the account field untouched: the prompt shows the server's refusal and no code is sent. */
    private fun sendUntouched(activity: BaseActivity<*>): BaseActivity<*> {
        // The click comes before any text is set, so the request goes out with an empty account.
        activity.binding.root.findViewById<View>(R.id.register_send_verify_code_button).performClick()
        idle()
        assertTrue(dialogText<TextView>(activity).text.contains("mobilePhoneNumber or email is required."))
        // null from lastCodeSentTo("") shows that no code was recorded for the empty account.
        assertEquals(null, server.lastCodeSentTo(""))
        return activity
    }

    @Test
    fun signUpByPhoneWithTheSentCode() {
        fill(sendUntouched(launch(RegisterByPhoneActivity::class.java)), "13700000001", "secret1")
        // Signing in with the new password shows that the account exists on the server with that
        // password.
        UserModule(app).singin("13700000001", "secret1").blockingFirst()
    }

    @Test
    fun signUpByEmailWithTheSentCode() {
        fill(sendUntouched(launch(RegisterByEmailActivity::class.java)), "Mia@Home.cn", "secret1")
        // The sign-in uses the lowercased address, matching the user name fill checks.
        UserModule(app).singin("mia@home.cn", "secret1").blockingFirst()
    }

    @Test
    fun resetPasswordByPhone() {
        // account() creates the user through UserModule first, so the reset form has an existing
        // account to change.
        account("13700000002", "secret1")
        fill(launch(ForgotByPhoneActivity::class.java), "13700000002", "secret2")
        UserModule(app).singin("13700000002", "secret2").blockingFirst()
    }

    @Test
    fun resetPasswordByEmail() {
        account("leo@home.cn", "secret1")
        fill(launch(ForgotByEmailActivity::class.java), "Leo@Home.cn", "secret2")
        UserModule(app).singin("leo@home.cn", "secret2").blockingFirst()
    }

    @Test
    fun signInShowsTheRefusalThenOpensTheMainScreen() {
        account("13700000003", "secret1")
        val login = launch(LoginActivity::class.java)
        val password = login.binding.loginPasswordTextview
        // The login screen is expected to open with the account created above already in its first
        // field, without the test typing it.
        assertEquals("13700000003", login.binding.root.first<EditText>()!!.text.toString())
        password.setText("secret9")
        // IME_ACTION_DONE on the password field submits the form, as the keyboard's done key
        // would.
        password.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
        // The wrong password must leave the screen open with a dialog whose text contains 101.
        assertTrue(dialogText<TextView>(login).text.contains("101"))
        password.setText("secret1")
        password.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
        assertEquals(listOf(MainActivity::class.java.name), startedNames())
        // A non-empty token shows that the sign-in was stored, not only that MainActivity was
        // started.
        assertTrue(UserModule.getToken().isNotEmpty())
    }

    @Test
    fun signUpAndForgotLinksOfferPhoneOrEmail() {
        val login = launch(LoginActivity::class.java)
        // Clicks a link, then the phone or email choice in the dialog it opens, and returns the
        // activities started by that choice.
        fun choose(link: View, way: Int): List<String> {
            link.performClick()
            idle()
            dialogText<View>(login, way).performClick()
            idle()
            return startedNames()
        }
        // Each link is tried with a different choice: email for sign-up, phone for the forgotten
        // password.
        assertEquals(listOf(RegisterByEmailActivity::class.java.name), choose(login.binding.loginRegisterTextview, R.id.ll_email))
        assertEquals(listOf(ForgotByPhoneActivity::class.java.name), choose(login.binding.loginForgotPasswordTextview, R.id.ll_phone))
    }

    /** Each form checks its fields in order and shows the first failure; the fields show theirs as typed. */
    @Test
    fun inputChecksShowTheirMessages() {
        // Sets the given fields, clicks login_sign_in_button (or the first Button where the form
        // has none with that id) and returns the text of the dialog that comes up.
        fun submit(activity: BaseActivity<*>, vararg values: Pair<Int, String>): String {
            values.forEach { (id, text) -> activity.binding.root.findViewById<EditText>(id).setText(text) }
            (activity.binding.root.findViewById(R.id.login_sign_in_button) ?: activity.binding.root.first<Button>()!!).performClick()
            idle()
            return dialogText<TextView>(activity).text.toString()
        }
        val invalid = app.getString(R.string.register_account_or_pwd_invalid_hint)

        val login = launch(LoginActivity::class.java)
        val account = login.binding.root.first<EditText>()!!
        // The field is checked as it is typed: 13700 alone makes the first TextInputLayout show
        // prompt_invalid_account, with no submit.
        account.setText("13700")
        idle()
        assertEquals(app.getString(R.string.prompt_invalid_account), login.binding.root.first<TextInputLayout>()!!.error)
        assertEquals(invalid, submit(login, R.id.login_password_textview to "secret1"))
        account.setText("a@b.cn")
        // A well-formed address still fails when the password is 17 characters long, and the same
        // hint is shown.
        assertEquals(invalid, submit(login, R.id.login_password_textview to "x".repeat(17)))

        val phone = launch(RegisterByPhoneActivity::class.java)
        assertEquals(app.getString(R.string.prompt_empty_phone), submit(phone, R.id.login_account_textview to "12345678901"))
        // Fields keep their text between submits, so each call adds to what the earlier ones set.
        // Here a 5-character password gives the invalid hint; below, a 6-character one passes that
        // check and the 7-digit code fails.
        assertEquals(invalid, submit(phone, R.id.login_account_textview to "13700000004", R.id.login_password_textview to "12345"))
        assertEquals(app.getString(R.string.error_invalid_verify_code),
                submit(phone, R.id.login_password_textview to "123456", R.id.tv_verify_code to "1234567"))

        val email = launch(ForgotByEmailActivity::class.java)
        assertEquals(app.getString(R.string.prompt_invaild_email), submit(email, R.id.tv_username to "leo@home"))
    }
}
