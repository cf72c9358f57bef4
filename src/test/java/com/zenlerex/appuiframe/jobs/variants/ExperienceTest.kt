/*
 * Drives the experience screens under Robolectric. tapFirstRow taps the single row of a product
 * list, then checks that the started intent targets the product page and carries the experience
 * flag. The product test relaunches that intent and sends method calls over the page's Flutter
 * view; the nested call helper collects each reply. The Resources shadow is applied only to the
 * test that names it in @Config, so the signed-in main screen shows the experience-list entry.
 */
package com.zenlerex.appuiframe.jobs.variants

import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import android.support.v7.widget.RecyclerView
import com.zenlerex.aliiot.yihong.YihongBabybedView
import com.zenlerex.alinklibrary.manager.ALinkProductManager
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.views.ui.Main2Activity
import com.zenlerex.appuiframe.views.ui.device.BaseFlutterDeviceActivity
import com.zenlerex.appuiframe.views.ui.device.ExperienceDeviceActivity
import com.zenlerex.appuiframe.views.ui.device.ExperienceListActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.view.FlutterView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowResources
import org.robolectric.Shadows.shadowOf

/** Experience (demo) mode: the product lists open the product page, which serves only playSound and changeColor. */
class ExperienceTest : VariantsTestBase() {
    /**
     * Joined with a plugin name to make each channel name; the trailing slash is part of it, so
     * plugins + "Application" gives the full channel.
     */
    private val plugins = "com.gdlnkjob.aliiot.flutter.plugins/"

    /** Taps the first row of the screen's list and returns the page it opens. */
    private fun tapFirstRow(screen: android.app.Activity): Intent {
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerview)
        // Exactly one row is expected, so a change in how many products the list holds fails here,
        // before any click.
        assertEquals(1, rows.adapter!!.itemCount)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // nextStartedActivity takes the intent off the shadow application's queue, so the caller
        // holds the only record of this start.
        val page = shadowOf(app).nextStartedActivity
        assertEquals(YihongBabybedView::class.java.name, page.component!!.className)
        // The default false makes a missing extra fail the check, just as an extra set to false
        // would.
        assertTrue(page.getBooleanExtra(BaseFlutterDeviceActivity.EXTRA_DATA_EXPERIENCE, false))
        return page
    }

    @Test
    fun productPageInExperienceModeAnswersOnlyTheDemoCalls() {
        // The captured intent is launched by hand because Robolectric only records started
        // activities and does not create them.
        val page = launch(YihongBabybedView::class.java, tapFirstRow(launch(ExperienceDeviceActivity::class.java)))
        val flutter = page.window.decorView.first<FlutterView>()!!
        fun call(channel: String, method: String, args: Any? = null): Any? {
            // Sentinel that differs from null, so an assert expecting null passes only when the
            // callback really ran and answered null.
            var reply: Any? = "no answer"
            flutter.send(plugins + channel, MethodCall(method, args)) { reply = it }
            idle()
            return reply
        }
        // In these expectations, a one-element list is a success result (listOf(null) for a method
        // with no value). A plain null is the answer for a method the experience page does not
        // serve.
        assertEquals(listOf("true"), call("Application", "changeColor", mapOf("color" to "#FFFFFF", "alpha" to 0)))
        assertEquals(listOf(null), call("Application", "playSound"))
        assertEquals(null, call("Application", "getApplicationName"))
        assertEquals(null, call("AliIotPlugin", "getDeviceCloudData"))
        assertEquals(listOf(null), call("AliIotPlugin", "playSound"))
        // listen is sent only for its effect; the check reads what the page pushed back on the
        // same channel, a single true.
        call("ExperiencePlugin", "listen")
        assertEquals(listOf<Any>(true), flutter.getPushes(plugins + "ExperiencePlugin"))
    }

    @Test
    fun categoryListOpensTheProductInExperienceMode() {
        // The category is taken from the first product the manager returns, so that category's
        // list is expected to hold the one row tapFirstRow requires.
        val category = ALinkProductManager.getProductsForCategory().first().mainCategory
        tapFirstRow(launch(ExperienceListActivity::class.java, Intent().putExtra("mainCategory", category)))
    }

    /** The resource type_of_header_view reads 3, the experience header. */
    @Implements(Resources::class)
    class ExperienceHeaderResources : ShadowResources() {
        /**
         * RealObject injects the Resources being shadowed, so ids other than the header type still
         * resolve through it.
         */
        @field:RealObject
        private lateinit var real: Resources

        /**
         * Other ids read the raw TypedValue data with references resolved; for an integer resource
         * this is its value, so only type_of_header_view changes.
         */
        @Implementation
        fun getInteger(id: Int): Int =
                if (id == R.integer.type_of_header_view) 3 else TypedValue().also { real.getValue(id, it, true) }.data
    }

    @Test
    @Config(shadows = [ExperienceHeaderResources::class])
    fun deviceListHeaderOfTypeThreeOpensTheExperienceList() {
        signIn("13900000020")
        val main = launch(Main2Activity::class.java)
        idle()
        // The result is discarded. The call takes the starts made while launching, so the final
        // assert compares only what the click starts.
        startedNames()
        val label = views(main.window.decorView).filterIsInstance<TextView>()
                .first { it.text == app.getString(R.string.experience_device_list) }
        (label.parent as View).performClick()
        assertEquals(listOf(ExperienceDeviceActivity::class.java.name), startedNames())
    }
}
