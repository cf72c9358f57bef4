package com.zenlerex.appuiframe.views

import android.view.KeyEvent
import android.view.View
import com.zenlerex.appuiframe.AppTestBase
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.views.dialog.ConfirmDialogFragment
import com.zenlerex.appuiframe.views.ui.GuideActivity
import com.zenlerex.appuiframe.views.ui.Main2Activity
import org.junit.Assert.assertTrue
import org.junit.Test

class Main2ActivityTest : AppTestBase() {

    @Test
    fun skipOnTheSplashOpensTheMainScreen() {
        val guide = launch(GuideActivity::class.java)
        guide.findViewById<View>(R.id.tv_jump).performClick()
        idle()
        assertTrue(Main2Activity::class.java.name in startedNames())
    }

    @Test
    fun backOnTheScenesTabAsksBeforeLeaving() {
        signIn("13900000004")
        val main = launch(Main2Activity::class.java)
        main.findViewById<View>(R.id.ll_sence).performClick()
        idle()
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        idle()
        assertTrue(main.supportFragmentManager.fragments.any { it is ConfirmDialogFragment })
    }
}
