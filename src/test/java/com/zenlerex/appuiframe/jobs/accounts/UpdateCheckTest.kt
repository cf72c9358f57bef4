package com.zenlerex.appuiframe.jobs.accounts

import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.views.ui.me.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast

/**
 * Settings → check for update, through the real Bugly package. Bugly starts its upgrade part only in
 * the app's main process, which it finds by the name in /proc/<pid>/cmdline; Robolectric's pid 0 has none, so
 * the test lends it a process named as the app. A class of its own: Bugly starts once a JVM.
 */
class UpdateCheckTest : AccountsTestBase() {

    @Test
    fun settingsChecksForAnUpdateThroughBugly() {
        val named = ProcessBuilder("bash", "-c", "exec -a " + app.packageName + " sleep 60").start()
        ShadowProcess.setPid(named.pid().toInt())
        try {
            val main = mainScreen()
            click(main, R.id.ll_me)
            shadowOf(main).clickMenuItem(R.id.action_add_device)
            val settings = next(SettingActivity::class.java)
            click(settings, R.id.ll_update)
            // Bugly first says it is checking, then gives its answer: with its servers out of reach, no new version.
            // A tap while its own start-up check is still out stays unanswered, so the user taps again.
            for (i in 0 until 300) if (ShadowToast.getTextOfLatestToast() in listOf(null, "Checking upgrade...")) {
                Thread.sleep(100); idle()
                if (i % 20 == 19) click(settings, R.id.ll_update)
            }
            assertEquals("You have no new version", ShadowToast.getTextOfLatestToast())
        } finally {
            named.destroy()
        }
    }
}
