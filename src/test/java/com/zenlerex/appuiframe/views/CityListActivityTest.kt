package com.zenlerex.appuiframe.views

import android.content.Intent
import android.view.ViewGroup
import android.widget.ListView
import com.zenlerex.appuiframe.model.WeatherEven
import com.zenlerex.appuiframe.views.ui.citylist.activity.CityListActivity
import com.zenlerex.appuiframe.views.ui.citylist.db.DatabaseHelper
import com.zenlerex.baselibrary.rxbus.RxBus
import com.zenlerex.baselibrary.rxbus.RxEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CityListActivityTest : ViewsTestBase() {

    private fun pick(city: String) {
        val activity = launch(CityListActivity::class.java, Intent().putExtra("city", "佛山"))
        val list = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == city }
        list.performItemClick(null, position, position.toLong())
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun chosenCityIsKeptNewestFirstAndSentToTheWeather() {
        val posted = mutableListOf<RxEvent.EnumEvent>()
        val subscription = RxBus.getDefault().toFlowableUI(RxEvent.EnumEvent::class.java).subscribe { posted += it }
        pick("北京")
        Thread.sleep(5)
        pick("上海")
        subscription.dispose()

        assertEquals(listOf("上海", "北京"), DatabaseHelper(app).getRecentCities(3))
        // the weather header reads the newest row's column 1
        val db = DatabaseHelper(app).readableDatabase
        val cursor = db.rawQuery("select * from recent_city order by date desc limit 0, 1", null)
        cursor.moveToNext()
        assertEquals("上海", cursor.getString(1))
        cursor.close()
        assertEquals(listOf("北京", "上海"), posted.filter { it.type == WeatherEven.ON_WEATHER_LOAD }.map { it.data })
    }

    @Test
    fun citiesAreListedByPinyin() {
        val activity = launch(CityListActivity::class.java)
        val list = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        val cities = (list.headerViewsCount until list.adapter.count).map { list.adapter.getItem(it) as String }
        assertEquals("澳门", cities.first())
        assertTrue(cities.indexOf("北京") < cities.indexOf("成都") && cities.indexOf("成都") < cities.indexOf("大连"))
    }
}
