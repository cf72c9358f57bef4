/*
 * Shows the user's devices in a pull-to-refresh list and lets a device open its share management
 * screen. initData builds the adapter and calls autoRefresh, whose listener runs loadData.
 * loadData fetches the list through ALinkSdk with IO-to-main-thread schedulers, then either fills
 * the adapter or switches emptyLayout to its empty or error state. A click opens
 * DeviceShareDetailListActivity with an ADevice built from the DevDTO only when owned equals 1;
 * otherwise a prompt dialog is shown.
 */
package com.zenlerex.appuiframe.views.ui.device

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.aliyun.alink.linksdk.tmp.data.devdetail.DevDTO
import com.zenlerex.alinklibrary.model.ADevice
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.databinding.ActivityDeviceShareListBinding
import com.zenlerex.appuiframe.frame.base.BaseActivity
import com.zenlerex.appuiframe.views.adapter.DeviceShareAdapter
import com.zenlerex.appuiframe.views.adapter.baseadapter.OnItemClickListener
import com.zenlerex.appuiframe.views.dialog.DialogHelper
import com.zenlerex.baselibrary.rxjava.RxUtils
import com.zenlerex.baselibrary.utils.LogUtil
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class DeviceShareListActivity : BaseActivity<ActivityDeviceShareListBinding>() {

    lateinit var adapter: DeviceShareAdapter
    lateinit var refreshLayout: RefreshLayout
    /**
     * Holds only the latest load's subscription, since each refresh overwrites it; every
     * subscription is also passed to addDisposable.
     */
    lateinit var dis: Disposable

    override fun setLayoutId(): Int {
        return R.layout.activity_device_share_list;
    }

    /**
     * Assigns refreshLayout and its refresh listener, so it must run before initData, whose
     * autoRefresh call reads this lateinit field and needs the listener in place.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        title = getString(R.string.device_list)
        refreshLayout = binding.refreshLayout;
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableHeaderTranslationContent(false)
        refreshLayout.setRefreshHeader(MaterialHeader(this))
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData()
                // Closes the header after a fixed 1000 ms delay, whenever the asynchronous
                // loadData result arrives.
                refreshLayout.finishRefresh(1000);
            }
        })

    }

    override fun initData() {
        adapter = DeviceShareAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Starts the first load: autoRefresh triggers the onRefresh listener set in initViews,
        // which calls loadData.
        this.refreshLayout.autoRefresh();
    }

    /**
     * Uses adapter, which is assigned in initData, so initData must have run first.
     */
    override fun initListeners() {
        adapter.setOnItemClickListener(object : OnItemClickListener<DevDTO> {
            override fun onClick(device: DevDTO, position: Int) {
                // Only owned == 1 opens the detail screen; 0 or any other value shows the prompt
                // dialog instead.
                if (device.owned == 1) {

                    startActivity(
                        Intent(this@DeviceShareListActivity, DeviceShareDetailListActivity::class.java)
                            .putExtra("device", ADevice.getADeviceByDevDTO(device))
                    )

                } else {
                    DialogHelper(this@DeviceShareListActivity)
                        .showPromptDialog(getString(R.string.device_shared_error_not_have_permission2))
                }
            }
        })

    }

    private fun loadData() {
        dis = ALinkSdk.aLinkDevice
            .getDeviceList()
            .compose(RxUtils.applyIOToMainThreadSchedulers())
            .subscribe(object : Consumer<List<DevDTO>> {
                override fun accept(t: List<DevDTO>) {
                    if (t.isEmpty()) {
                        // Rows from an earlier load go too, so none stays behind the empty state.
                        adapter.clear()
                        adapter.notifyDataSetChanged()
                        binding.emptyLayout
                            .setEmptyMessage(
                                application
                                    .getString(R.string.no_device_share_data)
                            )
                        binding.emptyLayout.showEmpty(true)
                    } else {
                        binding.emptyLayout.hide()
                        adapter.set(t)
                    }
                }
            }, object : Consumer<Throwable> {
                // On failure the rows from an earlier load are dropped, the throwable's localized
                // message is shown as a snackbar, and emptyLayout switches to its error state
                // before the error is logged.
                override fun accept(t: Throwable) {
                    adapter.clear()
                    adapter.notifyDataSetChanged()
                    showSnackBarToast(t.localizedMessage)
                    binding.emptyLayout
                        .setErrorMessage(
                            application
                                .getString(R.string.go_woring_and_refresh))
                    binding.emptyLayout.showError(true)
                    LogUtil.e(t.toString())
                }
            })
        addDisposable(dis)
    }

}
