/*
 * Binds a list of DevDTO devices to item_device rows. Each row shows a title and a status label,
 * and taps on its share view go to a registered listener. updateDeviceStatus and updateDeviceName
 * find the stored device whose iotId matches an incoming ADevice, copy one field across, then
 * redraw every row. Until setOnItemButtonClickListener is called, the listener stays null and
 * share taps do nothing.
 */
package com.zenlerex.appuiframe.views.adapter

import android.content.Context
import android.databinding.ViewDataBinding
import android.view.ViewGroup
import com.aliyun.alink.linksdk.tmp.data.devdetail.DevDTO
import com.zenlerex.alinklibrary.model.ADevice
import com.zenlerex.appuiframe.AliIotApp
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.databinding.ItemDeviceBinding
import com.zenlerex.appuiframe.views.adapter.baseadapter.BaseRecyclerViewAdapter
import com.zenlerex.appuiframe.views.adapter.baseadapter.BaseRecyclerViewHolder

class DeviceAdapter(context: Context) : BaseRecyclerViewAdapter<DevDTO>() {

    private var onItemButtonClickListener: OnItemButtonClickListener? = null

    interface OnItemButtonClickListener{
        fun onShareClick(device: DevDTO?, position: Int)
    }

    fun setOnItemButtonClickListener(onItemButtonClickListener: OnItemButtonClickListener ) {
        this.onItemButtonClickListener = onItemButtonClickListener
    }

    /**
     * 刷新设备状态
     */
    fun updateDeviceStatus(device : ADevice) {
        // Only the first match is changed. If no iotId matches, nothing is changed and no redraw
        // happens.
        val deviceInfo = data.filter {
            it.iotId == device.iotId
        }
        if (deviceInfo.isNotEmpty()) {
            deviceInfo.get(0).status = device.status
            // notifyDataSetChanged rebinds every visible row, not only the one that changed.
            notifyDataSetChanged()
        }
    }
    fun updateDeviceName(device : ADevice) {
        val deviceInfo = data.filter {
            it.iotId == device.iotId
        }
        if (deviceInfo.isNotEmpty()) {
            deviceInfo.get(0).nickName = device.nickName
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceAdapter.ViewHolder {
        return  DeviceAdapter.ViewHolder(parent, R.layout.item_device)
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<*, out ViewDataBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds only because onCreateViewHolder returns this adapter's ViewHolder; any
        // other holder type would throw ClassCastException here.
        var viewHolder = holder as DeviceAdapter.ViewHolder
        val binding = viewHolder.binding
        // The click lambda keeps the position from bind time and reads getData() only when the
        // click happens.
        binding.tvShare.setOnClickListener {
            onItemButtonClickListener?.onShareClick(getData()[position], position)
        }
    }

    /**
     * Fills one ItemDeviceBinding from a DevDTO. A null device leaves the row exactly as it was
     * last bound.
     */
    class ViewHolder(viewGroup: ViewGroup?, layoutId: Int) : BaseRecyclerViewHolder<DevDTO, ItemDeviceBinding>(viewGroup, layoutId) {

        override fun onBindViewHolder(device: DevDTO?, position: Int) {
            if (device != null) {
                binding.device = device
                // With no nickname, the title is productName, a dash, then the last four
                // characters of deviceName. For example, "Lamp" and "ABC12345" give "Lamp-2345". A
                // deviceName shorter than four characters makes substring throw.
                binding.tvOneTitle.text = if (device.nickName == null) device.productName + "-" + device.deviceName.substring(device.deviceName.length - 4, device.deviceName.length) else device.nickName
                val tvState = binding.tvState
                val status = device.status
                // Status codes other than 0, 1, 3 and 8 leave tvState untouched, so a recycled row
                // keeps its earlier label.
                when (status) {
                    //离线
                    3 -> tvState.setText(AliIotApp.application.getString(R.string.device_offline_text))
                    //禁用
                    8 -> tvState.setText(AliIotApp.application.getString(R.string.device_ban))
                    //未激活
                    0 -> tvState.setText(AliIotApp.application.getString(R.string.device_unactive))
                    //在线
                    1 -> tvState.setText(AliIotApp.application.getString(R.string.device_online_text))
                }
            }
        }
    }



}
