/*
 * Lists the accounts a device has been shared with and lets the user revoke each share. initViews
 * sets up a pull-to-refresh header whose listener calls loadData, and initData then builds the
 * adapter and calls autoRefresh, so the first load runs through that listener and needs
 * refreshLayout already assigned. Tapping a row confirms and cancels that share, then reloads the
 * list. Each Rx subscription is passed to addDisposable.
 */
package com.zenlerex.appuiframe.views.ui.device

import android.content.DialogInterface
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuItem

import com.aliyun.alink.linksdk.tmp.data.devdetail.DevDTO
import com.zenlerex.alinklibrary.model.ADevice
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.databinding.ActivityDeviceShareDetailListBinding
import com.zenlerex.appuiframe.frame.base.BaseActivity
import com.zenlerex.appuiframe.frame.base.BaseDialogFragment
import com.zenlerex.appuiframe.utils.BindIntent
import com.zenlerex.appuiframe.views.adapter.DeviceShareDetailAdapter
import com.zenlerex.appuiframe.views.adapter.baseadapter.OnItemClickListener
import com.zenlerex.appuiframe.views.dialog.DialogHelper
import com.zenlerex.baselibrary.rxjava.RxUtils
import com.zenlerex.baselibrary.utils.LogUtil
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import skin.support.content.res.SkinCompatResources

class DeviceShareDetailListActivity : BaseActivity<ActivityDeviceShareDetailListBinding>() {

    /**
     * Filled through the BindIntent annotation with the key "device"; being lateinit, any read
     * before that happens throws.
     */
    @BindIntent("device")
    private lateinit var device: ADevice

    override fun setLayoutId(): Int {
        return R.layout.activity_device_share_detail_list
    }

    /**
     * Assigned only in initData; initListeners and loadData both use it, so they must not run
     * before initData.
     */
    lateinit var adapter: DeviceShareDetailAdapter

    /**
     * Holds only the most recent load subscription, since each loadData call overwrites it;
     * earlier ones are still tracked by addDisposable.
     */
    lateinit var dis: Disposable

    lateinit var refreshLayout: RefreshLayout

    override fun initViews(savedInstanceState: Bundle?) {
        title = application.getString(R.string.device_list)
        refreshLayout = binding.refreshLayout
        // Load-more is off because getSharedDevice returns the whole list in one call.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableHeaderTranslationContent(false)
        refreshLayout.setRefreshHeader(MaterialHeader(this))
        refreshLayout.setOnRefreshListener { refreshLayout ->
            loadData()
            // The header closes after a fixed 1000 ms delay, whether or not the request started by
            // loadData has finished by then.
            refreshLayout.finishRefresh(1000)
        }
    }

    override fun initData() {
        adapter = DeviceShareDetailAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        //开始自动刷新
        refreshLayout.autoRefresh()
    }

    override fun initListeners() {
        adapter.setOnItemClickListener(object : OnItemClickListener<DevDTO> {
            override fun onClick(dto: DevDTO, position: Int) {
                // Only the confirm button does anything; cancelling the dialog leaves the share
                // untouched.
                DialogHelper(this@DeviceShareDetailListActivity).showConfirmDialog(
                    getString(R.string.confirm_operate),
                    getString(R.string.cancel_user_permission)
                )
                    .setDialogFragmentListener(object : BaseDialogFragment.DialogFragmentListener() {
                        override fun onDialogConfirm(dialog: DialogInterface?) {
                            super.onDialogConfirm(dialog)
                            // Revokes the tapped row's share using its identityId and iotId; on
                            // success the list is reloaded so the entry disappears, on failure
                            // only the error message is shown and the list stays as it was.
                            var disposable = ALinkSdk.aLinkDevice.cancelShareDevice(
                                dto.identityId,
                                dto.iotId
                            )
                                .compose(RxUtils.applyIOToMainThreadSchedulers<String>())
                                .subscribe(object : Consumer<String> {
                                    override fun accept(t: String) {
                                        showSnackBarToast(getString(R.string.share_cancel_success))
                                        loadData()
                                    }
                                }, object : Consumer<Throwable> {
                                    override fun accept(t: Throwable) {
                                        showSnackBarToast(t.localizedMessage)
                                    }
                                })
                            addDisposable(disposable)
                        }
                    })
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        // Tints the add icon with the current skin's primary text color; if the menu, item or icon
        // is null the tint is skipped.
        menu?.findItem(R.id.action_add_device)?.icon?.setColorFilter(
            SkinCompatResources.getInstance().getColor(R.color.uiframe_text_default_primary),
            PorterDuff.Mode.MULTIPLY
        );
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.action_add_device -> {
                // Only owned == 1 may open the share screen; any other value, such as 0, gets a
                // no-permission prompt instead, and the item is reported as handled in both cases.
                if (device.owned == 1) {
                    DeviceShareActivity.open(this, device.iotId, device.deviceName)
                } else {
                    DialogHelper(this).showPromptDialog(
                        getString(R.string.device_shared_error_not_have_permission2))
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * 加载设备数据
     */
    fun loadData() {
        // Fetches the shares of this device by iotId, running the work on the IO thread and
        // delivering results on the main thread.
        dis = ALinkSdk.aLinkDevice.getSharedDevice(device.iotId)
            .compose(RxUtils.applyIOToMainThreadSchedulers<List<DevDTO>>())
            .subscribe(object : Consumer<List<DevDTO>> {
                override fun accept(t: List<DevDTO>) {
                    // An empty result clears the adapter and shows the empty-state message; a
                    // non-empty one hides that layout and replaces the adapter's data with the new
                    // list.
                    if (t.isNullOrEmpty()) {
                        adapter.clear()
                        adapter.notifyDataSetChanged()

                        binding.emptyLayout.setEmptyMessage(application.getString(R.string.no_device_share_data))
                        binding.emptyLayout.showEmpty(true)
                    } else {
                        binding.emptyLayout.hide()
                        adapter.set(t)
                    }
                }
            }, object : Consumer<Throwable> {
                // On failure the old rows are cleared, so stale shares are not left on screen, and
                // the error state prompts the user to pull to refresh.
                override fun accept(t: Throwable) {
                    adapter.clear()
                    adapter.notifyDataSetChanged()

                    showSnackBarToast(t.localizedMessage)

                    binding.emptyLayout.setErrorMessage(application.getString(R.string.go_woring_and_refresh))
                    binding.emptyLayout.showError(true)

                    LogUtil.e(t.toString())
                }
            })
        addDisposable(dis)
    }
}
