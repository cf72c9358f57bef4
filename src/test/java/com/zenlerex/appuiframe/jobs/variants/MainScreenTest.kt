package com.zenlerex.appuiframe.jobs.variants

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.support.v4.view.ViewPager
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.views.ui.MainActivity
import com.zenlerex.appuiframe.views.ui.citylist.activity.CityListActivity
import com.stx.xhb.xbanner.XBanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** MainActivity, the screen the own sign-in opens: IndexFragment's weather header and the city picker. */
class MainScreenTest : VariantsTestBase() {

    private fun weather(main: MainActivity): String {
        idle()
        return main.findViewById<TextView>(R.id.tv_weather).text.toString().substringBefore(' ')
    }

    @Test
    fun headerShowsTheWeatherOfTheLocatedCityThenOfThePickedOne() {
        val main = launch(MainActivity::class.java)
        // this machine's address has no place on the map, so the code's fallback city is asked
        assertEquals("佛山", weather(main))
        // the banner's last page is a picture of the weather header
        val banner = views(main.window.decorView).filterIsInstance<ViewPager>().single { it.parent is XBanner }
        assertEquals(4, banner.adapter!!.count)
        banner.currentItem = 3
        idle()
        assertTrue(views(banner).any { it is ImageView && it.scaleType == ImageView.ScaleType.FIT_START && it.drawable is BitmapDrawable })
        val picker = launch(CityListActivity::class.java, Intent().putExtra("city", "佛山"))
        val list = picker.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == "北京" }
        list.performItemClick(null, position, position.toLong())
        assertEquals("北京", weather(main))
        assertEquals("北京", weather(launch(MainActivity::class.java)))
    }
}
