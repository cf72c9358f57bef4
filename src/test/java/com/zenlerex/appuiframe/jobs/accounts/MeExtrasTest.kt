/*
 * Drives the Me tab's secondary screens on top of AccountsTestBase. Each test reaches a screen
 * from the main screen with click and next, or builds it directly. It then checks visible texts,
 * started intents, web view loads and the IoTCloud session. In the account-link tests, the
 * authorize page's result is handed back to the help screen by hand with receiveResult or
 * callOnActivityResult.
 */
package com.zenlerex.appuiframe.jobs.accounts

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.aliyun.iot.aep.sdk.cloud.IoTCloud
import com.stx.xhb.xbanner.XBanner
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.views.dialog.ConfirmDialogFragment
import com.zenlerex.appuiframe.views.ui.me.AboutActivity
import com.zenlerex.appuiframe.views.ui.me.HelpActivity
import com.zenlerex.appuiframe.views.ui.me.SettingActivity
import com.zenlerex.appuiframe.views.ui.me.TmallGenieHelpActivity
import com.zenlerex.appuiframe.views.ui.me.TmallGenieWebViewActivity
import com.zenlerex.appuiframe.widgets.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The Me tab's Tmall Genie, help, about and settings screens, the web pages and leaving the app. */
class MeExtrasTest : AccountsTestBase() {

    /**
     * Exactly one WebView must be in the tree, or single() fails the test.
     */
    private fun page(root: View) = views(root).filterIsInstance<android.webkit.WebView>().single()

    /**
     * Opens the Me tab on a fresh main screen and then presses the given entry; the test reads the
     * started activity afterwards with next.
     */
    private fun meEntry(id: Int) = mainScreen().also { click(it, R.id.ll_me); click(it, id) }

    private fun settings(): SettingActivity {
        val main = mainScreen()
        click(main, R.id.ll_me)
        // The settings screen is reached through the menu item with id action_add_device, pressed
        // after switching to the Me tab.
        shadowOf(main).clickMenuItem(R.id.action_add_device)
        return next(SettingActivity::class.java)
    }

    @Test
    fun tmallGenieBindsWithTheCodeOfTheAuthorizePageAndUnbindsAfterAsking() {
        signIn("13800000031")
        meEntry(R.id.tv_scence_device)
        val help = next(TmallGenieHelpActivity::class.java)
        val button = help.findViewById<TextView>(R.id.btn_bind_account)
        assertEquals(help.getString(R.string.bind_account_text), button.text.toString())
        button.performClick()
        // The bind button starts the web page for a result. Its request intent is reused both to
        // build the page and to route the result back.
        val request = shadowOf(help).nextStartedActivityForResult
        val web = Robolectric.buildActivity(TmallGenieWebViewActivity::class.java, request.intent).setup().get()
        val page = page(web.window.decorView)
        assertTrue(shadowOf(page).lastLoadedUrl.startsWith("https://oauth.taobao.com/authorize?"))
        // Feeding the page a redirect that carries code=AUTH42 is expected to finish it with a
        // result.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "http://www.appvendor.example/?code=AUTH42&state=1")
        assertTrue(web.isFinishing)
        // Hands the finished page's result code and intent to the help screen, as the system
        // would, so that its bind request runs.
        shadowOf(help).receiveResult(request.intent, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        idle()
        assertEquals(help.getString(R.string.unbind_text), button.text.toString())
        assertTrue(texts(help).contains(help.getString(R.string.bind_success)))

        // A newly built help screen reads the binding state from the cloud. Its unbind label
        // therefore shows that the binding outlived the first screen.
        val again = Robolectric.buildActivity(TmallGenieHelpActivity::class.java).setup().get()
        idle()
        val unbind = again.findViewById<TextView>(R.id.btn_bind_account)
        assertEquals(again.getString(R.string.unbind_text), unbind.text.toString())
        unbind.performClick()
        confirm(again, ConfirmDialogFragment::class.java)
        assertEquals(again.getString(R.string.bind_account_text), unbind.text.toString())
        assertTrue(texts(again).contains(again.getString(R.string.unbind_success)))
        assertEquals("", IoTCloud.get().session().taobaoLinkId)
    }

    @Test
    fun tmallGenieAuthorizePageReturnsACodeThatEndsTheAddress() {
        val intent = Intent().putExtra("mUrl", "https://oauth.taobao.com/authorize?response_type=code")
        val web = Robolectric.buildActivity(TmallGenieWebViewActivity::class.java, intent).setup().get()
        val page = page(web.window.decorView)
        // Here code comes after state in the query, the reverse of the first test, so the page
        // must find it by name. The page returns it in the AuthCode extra.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "http://www.appvendor.example/?state=1&code=AUTH44")
        assertTrue(web.isFinishing)
        assertEquals("AUTH44", shadowOf(web).resultIntent.getStringExtra("AuthCode"))
    }

    @Test
    fun tmallGenieSaysWhenTheCloudRefusesTheStatusOrTheBinding() {
        signIn("13800000035")
        val help = Robolectric.buildActivity(TmallGenieHelpActivity::class.java).setup().get()
        // help was built while signed in. Logging out afterwards makes the second screen's status
        // request fail, and later the bind request made from help.
        IoTCloud.get().logout()
        val failed = Robolectric.buildActivity(TmallGenieHelpActivity::class.java).setup().get()
        idle()
        assertTrue(texts(failed).contains(failed.getString(R.string.get_data_faild)))
        // Delivers an auth code straight to onActivityResult. The session has ended, so binding
        // fails and the button keeps its bind label.
        shadowOf(help).callOnActivityResult(1001, 1001, Intent().putExtra("AuthCode", "AUTH43"))
        idle()
        assertTrue(texts(help).contains(help.getString(R.string.bind_timall_faild)))
        assertEquals(help.getString(R.string.bind_account_text), help.findViewById<TextView>(R.id.btn_bind_account).text.toString())
    }

    @Test
    fun helpCentreListsSevenQuestionsThatOpenOnTheirAnswers() {
        meEntry(R.id.tv_help_device)
        val help = next(HelpActivity::class.java)
        idle()
        val list = help.findViewById<RecyclerView>(R.id.recyclerView)
        // The seven questions start collapsed. Opening the first adds one row for its answer,
        // giving eight.
        assertEquals(7, list.adapter!!.itemCount)
        assertTrue(texts(help).containsAll(listOf(help.getString(R.string.help_center_q1), help.getString(R.string.help_center_q7))))
        list.getChildAt(0).performClick()
        idle()
        assertEquals(8, list.adapter!!.itemCount)
        assertTrue(texts(help).contains(help.getString(R.string.help_center_a1)))
    }

    @Test
    fun aboutShowsTheVersionDialsOpensTheWebsiteAndCopiesTheWeChatName() {
        meEntry(R.id.tv_about)
        val about = next(AboutActivity::class.java)
        assertEquals(about.getString(R.string.app_name) + " 1.0", about.findViewById<TextView>(R.id.tv_version).text.toString())
        // Each contact entry opens a dialog; yes presses that dialog's confirm button and runs the
        // looper.
        val yes = { id: Int -> click(about, id); ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_btn).performClick(); idle() }
        yes(R.id.our_phone)
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:" + about.getString(R.string.about_phone), dial.action to dial.dataString)
        yes(R.id.our_offical_web)
        assertEquals("http://" + about.getString(R.string.about_website), shadowOf(app).nextStartedActivity.dataString)

        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // checkActivities(true) makes starting an intent that nothing resolves fail. The first
        // copy attempt therefore shows the failure toast and leaves the clipboard empty.
        shadowOf(app).checkActivities(true)
        yes(R.id.our_wechat)
        assertEquals(about.getString(R.string.dialog_jump_wechat_fail_tips), ShadowToast.getTextOfLatestToast())
        assertFalse(clipboard.hasPrimaryClip())
        val weChat = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Registering a resolver for the launcher intent lets the second attempt go through, which
        // copies the account name to the clipboard.
        shadowOf(app.packageManager).addResolveInfoForIntent(weChat, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.tencent.mm"; name = "com.tencent.mm.ui.LauncherUI" }
        })
        yes(R.id.our_wechat)
        assertEquals(about.getString(R.string.about_public_wechat), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun settingsClearTheCache() {
        val settings = settings()
        // A nested folder holding a file checks that clearing reaches below top-level entries.
        File(settings.cacheDir, "pages").mkdirs()
        File(settings.cacheDir, "pages/old.html").writeText("old")
        click(settings, R.id.ll_clear_cache)
        // The cache folder itself remains, with nothing in it.
        assertEquals(0, settings.cacheDir.listFiles()!!.size)
        assertTrue(texts(settings).contains(settings.getString(R.string.clean_data_success)))
    }

    @Test
    fun discoveryTabAndBannerOpenTheirPages() {
        signIn("13800000033")
        val main = mainScreen()
        click(main, R.id.ll_discovery)
        assertEquals(main.getString(R.string.discovery_url), shadowOf(page(main.window.decorView)).lastLoadedUrl)

        click(main, R.id.ll_home)
        idle()
        val banner = views(main.window.decorView).filterIsInstance<XBanner>().single()
        // Pressing the banner's first image should start WebViewActivity loading the shop address.
        views(banner).filterIsInstance<ImageView>().first().performClick()
        val shop = next(WebViewActivity::class.java)
        assertEquals(main.getString(R.string.shop_url), shadowOf(page(shop.window.decorView)).lastLoadedUrl)
    }

    @Test
    fun backOnTheDiscoveryTabGoesBackInThePageThenAsksToLeave() {
        signIn("13800000034")
        val main = mainScreen()
        click(main, R.id.ll_discovery)
        val page = shadowOf(page(main.window.decorView))
        // While the page has history, Back navigates the page and no leave dialog appears.
        page.setCanGoBack(true)
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        idle()
        assertEquals(1, page.goBackInvocations)
        assertNull(main.supportFragmentManager.fragments.firstOrNull { it is ConfirmDialogFragment })

        page.setCanGoBack(false)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        confirm(main, ConfirmDialogFragment::class.java)
        // Confirming the leave dialog moves the task to the back.
        assertTrue(shadowOf(main).isTaskMovedToBack)
    }
}
