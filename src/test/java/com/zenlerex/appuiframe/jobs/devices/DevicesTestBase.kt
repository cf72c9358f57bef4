package com.zenlerex.appuiframe.jobs.devices

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenlerex.appuiframe.AppTestBase
import com.zenlerex.appuiframe.views.adapter.DeviceAdapter
import com.zenlerex.appuiframe.views.ui.Main2Activity
import com.zenlerex.appuiframe.views.ui.index.DeviceFragment
import org.robolectric.android.controller.ActivityController

/** The app's main screen and its device tab. */
abstract class DevicesTestBase : AppTestBase() {
    lateinit var mainController: ActivityController<Main2Activity>

    fun mainScreen(): Main2Activity {
        mainController = controller(Main2Activity::class.java)
        return mainController.get()
    }

    fun deviceTab(main: Main2Activity) = main.supportFragmentManager.fragments.filterIsInstance<DeviceFragment>().single()

    /** Each device row's title and state text. */
    fun rows(main: Main2Activity): List<String> {
        val list = laidOut(deviceTab(main).binding.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }
                .mapNotNull { row -> row.findViewById<TextView>(com.zenlerex.appuiframe.R.id.tv_one_title)?.let { "${it.text} ${row.findViewById<TextView>(com.zenlerex.appuiframe.R.id.tv_state).text}" } }
    }

    /** The list with its rows made, as the screen would draw it. */
    fun <T : View> laidOut(list: T): T {
        idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        return list
    }

    /** The row (its swipe layout) of the device list that shows the given device. */
    fun row(main: Main2Activity, iotId: String): ViewGroup {
        val list = laidOut(deviceTab(main).binding.recyclerView)
        val data = (list.originAdapter as DeviceAdapter).data
        return (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }
                .single { list.getChildAdapterPosition(it) > 0 && data[list.getChildAdapterPosition(it) - 1].iotId == iotId }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T = launch(Class.forName(intent.component!!.className) as Class<T>, intent)

    /** The shown view under root whose text is the given one. */
    fun withText(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) withText(root.getChildAt(i), text)?.let { return it }
        return null
    }
}
