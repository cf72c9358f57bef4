package com.zenlerex.appuiframe.views

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.views.dialog.ConfirmDialogFragment
import com.zenlerex.appuiframe.views.ui.GuideActivity
import com.zenlerex.appuiframe.views.ui.Main2Activity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class Main2ActivityTest : ViewsTestBase() {

    private fun started(): List<String> =
            generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()

    private fun mainScreen(): Main2Activity {
        val main = launch(Main2Activity::class.java, Intent())
        idle()
        return main
    }

    @Test
    fun skipOnTheSplashOpensTheMainScreen() {
        val guide = launch(GuideActivity::class.java)
        guide.findViewById<View>(R.id.tv_jump).performClick()
        idle()
        assertTrue(Main2Activity::class.java.name in started())
    }

    @Test
    fun backOnTheScenesTabAsksBeforeLeaving() {
        signIn("13900000004")
        val main = mainScreen()
        main.findViewById<View>(R.id.ll_sence).performClick()
        idle()
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        idle()
        assertTrue(main.supportFragmentManager.fragments.any { it is ConfirmDialogFragment })
    }
}
