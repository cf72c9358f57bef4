/*
 * Covers the splash screen's skip and back paths, page replacement in MyFragmentPagerAdapter, and
 * the back key on Main2Activity's scenes tab. The countdown test swaps RxJava's computation
 * scheduler for a TestScheduler, so time moves only when the test advances it.
 */
package com.zenlerex.appuiframe.views

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.view.ViewPager
import android.view.KeyEvent
import android.view.View
import com.zenlerex.appuiframe.AppTestBase
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.views.adapter.MyFragmentPagerAdapter
import com.zenlerex.appuiframe.views.dialog.ConfirmDialogFragment
import com.zenlerex.appuiframe.views.ui.GuideActivity
import com.zenlerex.appuiframe.views.ui.Main2Activity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit

class Main2ActivityTest : AppTestBase() {

    @Test
    fun skipOnTheSplashOpensTheMainScreen() {
        val guide = launch(GuideActivity::class.java)
        guide.findViewById<View>(R.id.tv_jump).performClick()
        idle()
        assertTrue(Main2Activity::class.java.name in startedNames())
    }

    @Test
    fun backOnTheSplashBeforeTheCountdownEndsOpensNothingLater() {
        val clock = TestScheduler()
        // Installed before the activity is built, so any timer it starts on the computation
        // scheduler runs on this clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val guide = controller(GuideActivity::class.java)
        // Back is pressed and the activity torn down before the clock moves. A countdown that
        // outlived destruction would start Main2Activity once the 3 seconds pass.
        guide.get().onBackPressed()
        guide.pause().stop().destroy()
        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        idle()
        assertFalse(Main2Activity::class.java.name in startedNames())
    }

    @Test
    fun pagesReplacedInThePagerShowTheNewFragments() {
        val host = launch(FragmentActivity::class.java)
        // The pager gets a generated id because the fragment manager places pages into their
        // container by its view id.
        val pager = ViewPager(host).apply { id = View.generateViewId() }
        host.setContentView(pager)
        val adapter = MyFragmentPagerAdapter(host.supportFragmentManager, mutableListOf(Fragment(), Fragment()))
        pager.adapter = adapter
        idle()
        val pages = mutableListOf(Fragment(), Fragment())
        // Only the second pair of fragments is checked: each must be attached once the queue
        // drains.
        adapter.addFragmentList(pages)
        idle()
        assertTrue(pages.all { it.isAdded })
    }

    @Test
    fun backOnTheScenesTabAsksBeforeLeaving() {
        signIn("13900000004")
        val main = launch(Main2Activity::class.java)
        main.findViewById<View>(R.id.ll_sence).performClick()
        idle()
        // onKeyDown must return true, meaning the back key was consumed and a confirm dialog is
        // expected instead.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        idle()
        assertTrue(main.supportFragmentManager.fragments.any { it is ConfirmDialogFragment })
    }
}
