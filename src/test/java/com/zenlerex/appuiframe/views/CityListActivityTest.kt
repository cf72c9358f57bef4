/*
 * Checks that CityListActivity lists its cities in pinyin order and that PingYinUtil turns a name
 * into its initials.
 */
package com.zenlerex.appuiframe.views

import android.view.ViewGroup
import android.widget.ListView
import com.zenlerex.appuiframe.AppTestBase
import com.zenlerex.appuiframe.views.ui.citylist.activity.CityListActivity
import com.zenlerex.appuiframe.views.ui.citylist.utils.PingYinUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CityListActivityTest : AppTestBase() {

    @Test
    fun citiesAreListedByPinyin() {
        val activity = launch(CityListActivity::class.java)
        val list = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        // Positions start after the header views, so only city names are read.
        val cities = (list.headerViewsCount until list.adapter.count).map { list.adapter.getItem(it) as String }
        assertEquals("澳门", cities.first())
        // Beijing, Chengdu and Dalian have the initials B, C and D, so their order shows
        // alphabetical pinyin ordering.
        assertTrue(cities.indexOf("北京") < cities.indexOf("成都") && cities.indexOf("成都") < cities.indexOf("大连"))
    }

    @Test
    fun aNameWithFullWidthPunctuationGetsItsInitials() {
        // Full-width brackets are kept as they are, while each character gets its initial: 东城
        // gives DC.
        assertEquals("BJ（DC）", PingYinUtil.converterToFirstSpell("北京（东城）"))
    }
}
