/*
 * Lists the user's devices, keeps those with one fixed product key, and returns the tapped device
 * to the calling screen. initViews sets up a pull-to-refresh header whose callback runs loadData.
 * initData builds the adapter and starts an automatic refresh, and initListeners hooks item
 * clicks. Each step reads lateinit fields that the step before it assigns, so the three must run
 * in that order. A click finishes the activity with result code 10000 and the item's iotId and
 * productKey as extras.
 */
package com.zenlerex.appuiframe.views.ui.device

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.aliyun.alink.linksdk.tmp.data.devdetail.DevDTO
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.databinding.ActivityGatewaySelectViewBinding
import com.zenlerex.appuiframe.frame.base.BaseActivity
import com.zenlerex.appuiframe.views.adapter.GatewaySelectAdapter
import com.zenlerex.appuiframe.views.adapter.baseadapter.OnItemClickListener
import com.zenlerex.baselibrary.rxjava.RxUtils
import com.zenlerex.baselibrary.utils.LogUtil
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import io.reactivex.disposables.Disposable

class GatewaySelectActivity : BaseActivity<ActivityGatewaySelectViewBinding>() {
    lateinit var adapter: GatewaySelectAdapter
    lateinit var refreshLayout: RefreshLayout



    // 创建一个Disposable，用于管理RxJava的订阅
    lateinit var dis:Disposable



    /**
     * Reused on every refresh and cleared before each fill, so matches from an earlier load never
     * pile up.
     */
    var gatewayList:MutableList<DevDTO> = mutableListOf<DevDTO>();
    override fun setLayoutId(): Int {
        println("layout打印: ${R.layout.activity_gateway_select_view}")
        return R.layout.activity_gateway_select_view

    }

    override fun initViews(savedInstanceState: Bundle?) {
        title = getString(R.string.gateway_devicelist)
        refreshLayout = binding.refreshLayout
        refreshLayout.setEnableLoadMore(false)
        // 下拉时内容不跟随头部平移
        refreshLayout.setEnableHeaderTranslationContent(false)
        refreshLayout.setRefreshHeader(MaterialHeader(this))
        refreshLayout.setOnRefreshListener {
            loadData()
            // Ends the spinner after a fixed 1000 ms, whether or not the asynchronous request
            // started by loadData has finished.
            it.finishRefresh(1000)
        }
    }

    override fun initData() {
        adapter = GatewaySelectAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Fires the refresh listener set in initViews, so the first load also goes through
        // loadData; refreshLayout must already be assigned or the lateinit read throws.
        refreshLayout.autoRefresh()
    }

    override fun initListeners() {
        adapter.setOnItemClickListener(object : OnItemClickListener<DevDTO> {
            override fun onClick(item: DevDTO, position: Int) {
                val resultIntent = Intent()
                resultIntent.putExtra("iotId", item.iotId)
                resultIntent.putExtra("productKey", item.productKey)
                // The caller must check for result code 10000 before reading the iotId and
                // productKey extras.
                setResult(10000, resultIntent) // 第一个参数是resultCode，用于标识子页面的返回结果
                finish() // 关闭子页面，返回父页面
            }

        })
    }

    /**
     * Each call replaces dis with a new subscription and hands it to addDisposable. An empty
     * result clears the list and shows the empty message. A failure clears the list, shows a
     * snackbar and shows the error state.
     */
    private fun loadData() {
        // 使用RxJava进行异步请求
            dis = ALinkSdk.aLinkDevice.getDeviceList()
            .compose(RxUtils.applyIOToMainThreadSchedulers())
            .subscribe({
                if (it.isEmpty()) {
                    adapter.clear()
                    adapter.notifyDataSetChanged()
                    binding.emptyLayout.setEmptyMessage(getString(R.string.no_device_share_data))
                    binding.emptyLayout.showEmpty(true)
                } else {
                    binding.emptyLayout.hide()
                    // ProductKey: a1xOsqIiKqc 为网关类型
                    gatewayList.clear()
                    for (item in it) {
                        // Exact string match, so every device with any other product key is
                        // dropped.
                        if(item.productKey == "a1xOsqIiKqc"){
                            gatewayList.add(item)
                        }
                    }
                    adapter.set(gatewayList)
                }
            }, {
                adapter.clear()
                adapter.notifyDataSetChanged()
                showSnackBarToast(it.localizedMessage)
                binding.emptyLayout.setErrorMessage(getString(R.string.go_woring_and_refresh))
                binding.emptyLayout.showError(true)

                LogUtil.e(it.toString())
            })
        addDisposable(dis)
    }
}
