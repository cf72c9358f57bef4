/*
 * Tests MainYouxikeActivity's device tab and the navigation drawer that both it and Main2Activity
 * open. The open helper launches a main screen and discards the starts made while launching, so
 * each later startedNames assert sees only what its own action started. The drawer helper runs
 * once per screen, each time under its own signed-in account, and ends by logging out.
 */
package com.zenlerex.appuiframe.jobs.variants

import android.os.Looper
import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import com.zenlerex.alinklibrary.AliLoginActivity
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView
import com.zenlerex.aliiot.yihong.YihongBabybedView
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.views.adapter.DeviceAdapter
import com.zenlerex.appuiframe.views.ui.Main2Activity
import com.zenlerex.appuiframe.views.ui.MainYouxikeActivity
import com.zenlerex.appuiframe.views.ui.device.DeviceShareListActivity
import com.zenlerex.appuiframe.views.ui.index.DeviceYouxikeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** MainYouxikeActivity's device tab, and the drawer of both main screens opened by the title menu button. */
class MainYouxikeTest : VariantsTestBase() {

    private fun <T : AppCompatActivity> open(type: Class<T>): T {
        val main = launch(type)
        idle()
        startedNames()
        return main
    }

    @Test
    fun deviceTabListsTheAccountsDevicesAndOneOpensItsPage() {
        // addDevice returns the iotId the tab's list is expected to hold as its only device.
        val iotId = addDevice("13900000010")
        val failures = mutableListOf<Throwable>()
        // Errors RxJava sends to its global handler are collected instead of raised, so the next
        // assert reports any failed load of the tab as a list of throwables.
        RxJavaPlugins.setErrorHandler { failures += it }
        val main = open(MainYouxikeActivity::class.java)
        assertEquals(emptyList<Throwable>(), failures)
        val tab = main.supportFragmentManager.fragments.filterIsInstance<DeviceYouxikeFragment>().single()
        val list = tab.view!!.findViewById<SwipeMenuRecyclerView>(R.id.recyclerView)
        // The data is read from originAdapter, the adapter handed to the SwipeMenuRecyclerView,
        // rather than from list.adapter.
        assertEquals(listOf(iotId), (list.originAdapter as DeviceAdapter).data.map { it.iotId })
        (list.findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup).getChildAt(0).performClick() // the row inside its swipe menu
        idle()
        assertEquals(listOf(YihongBabybedView::class.java.name), startedNames())
    }

    /** The title menu button opens the drawer; its items are handled (share, then log out). */
    private fun drawer(main: AppCompatActivity) {
        main.findViewById<View>(R.id.iv_title_menu).performClick()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Each pass advances the drawer's scroll and 50 ms of main-looper time; 20 passes give it
        // 1000 ms to finish sliding before isDrawerOpen is checked.
        repeat(20) { // the drawer slides as it is drawn
            drawer.computeScroll()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        val menu = main.findViewById<NavigationView>(R.id.nav_view).menu
        // performIdentifierAction runs the item's handler as a selection would, without the menu
        // being shown; the flags argument 0 asks for no extra behaviour.
        menu.performIdentifierAction(R.id.nav_share, 0)
        idle()
        assertEquals(listOf(DeviceShareListActivity::class.java.name), startedNames())
        // Log out comes after share because it ends the session; the asserts then expect isLogin
        // to be false and the login activity among the starts.
        menu.performIdentifierAction(R.id.nav_logout, 0)
        idle()
        assertFalse(LoginBusiness.isLogin())
        // Checked with in rather than equality, so other starts made during logout do not fail the
        // test.
        assertTrue(AliLoginActivity::class.java.name in startedNames())
    }

    @Test
    fun drawerOfMainYouxike() {
        signIn("13900000011")
        drawer(open(MainYouxikeActivity::class.java))
    }

    @Test
    fun drawerOfMain2() {
        signIn("13900000012")
        drawer(open(Main2Activity::class.java))
    }
}
