/*
 * Lists DevDTO items in item_device_detail_share_list rows. Each holder sets the device on the
 * binding and fills two texts itself: a title and a share time.
 */
package com.zenlerex.appuiframe.views.adapter

import android.view.ViewGroup
import com.aliyun.alink.linksdk.tmp.data.devdetail.DevDTO
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.databinding.ItemDeviceDetailShareListBinding
import com.zenlerex.appuiframe.views.adapter.baseadapter.BaseRecyclerViewAdapter
import com.zenlerex.appuiframe.views.adapter.baseadapter.BaseRecyclerViewHolder
import com.zenlerex.baselibrary.utils.TimeConvert

class DeviceShareDetailAdapter : BaseRecyclerViewAdapter<DevDTO>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceShareDetailAdapter.ViewHolder {
        return  DeviceShareDetailAdapter.ViewHolder(parent, R.layout.item_device_detail_share_list)
    }

    class ViewHolder(viewGroup: ViewGroup?, layoutId: Int) : BaseRecyclerViewHolder<DevDTO, ItemDeviceDetailShareListBinding>(viewGroup, layoutId) {

        override fun onBindViewHolder(device: DevDTO?, position: Int) {
            // A null device skips every assignment, so a recycled row shows its previous title and
            // time.
            if (device != null) {
                binding.device = device
                // The title comes from identityAlias, not from nickName or deviceName.
                binding.tvOneTitle.text = device.identityAlias
                // gmtModified is turned into a string and passed to TimeConvert.stampToDate, whose
                // result is shown as the share time.
                binding.tvShareTime.text = TimeConvert.stampToDate(device.gmtModified.toString())
            }
        }
    }
}
