/*
 * Shows a help list of seven fixed question-and-answer entries built from string resources.
 * initViews sets the title and a vertical LinearLayoutManager on the RecyclerView. initData builds
 * the entries and installs a HelpAdapter over them.
 */
package com.zenlerex.appuiframe.views.ui.me

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.databinding.ActivityHelpBinding
import com.zenlerex.appuiframe.frame.base.BaseActivity
import com.zenlerex.appuiframe.model.HelpChildData
import com.zenlerex.appuiframe.model.HelpParentData
import com.zenlerex.appuiframe.views.adapter.HelpAdapter

/**
 * 帮助中心
 */
class HelpActivity : BaseActivity<ActivityHelpBinding>() {

    override fun setLayoutId(): Int {
        return R.layout.activity_help
    }

    override fun initListeners() {

    }

    /**
     * Assigned only in initData, and reading it before that throws.
     */
    private lateinit var adapter: HelpAdapter

    override fun initViews(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.help_center))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        val list = ArrayList<HelpParentData>()

        // Each parent takes a one-element list holding its answer first, then its question text,
        // and each qN resource is paired with the aN of the same number.
        list.add(HelpParentData(arrayListOf(HelpChildData(getString(R.string.help_center_a1))),getString(R.string.help_center_q1)))
        list.add(HelpParentData(arrayListOf(HelpChildData(getString(R.string.help_center_a2))),getString(R.string.help_center_q2)))
        list.add(HelpParentData(arrayListOf(HelpChildData(getString(R.string.help_center_a3))),getString(R.string.help_center_q3)))
        list.add(HelpParentData(arrayListOf(HelpChildData(getString(R.string.help_center_a4))),getString(R.string.help_center_q4)))
        list.add(HelpParentData(arrayListOf(HelpChildData(getString(R.string.help_center_a5))),getString(R.string.help_center_q5)))
        list.add(HelpParentData(arrayListOf(HelpChildData(getString(R.string.help_center_a6))),getString(R.string.help_center_q6)))
        list.add(HelpParentData(arrayListOf(HelpChildData(getString(R.string.help_center_a7))),getString(R.string.help_center_q7)))
        // The list goes to the adapter as built, and nothing here changes it later.
        adapter = HelpAdapter(list)
        binding.recyclerView.adapter = adapter

    }

}
