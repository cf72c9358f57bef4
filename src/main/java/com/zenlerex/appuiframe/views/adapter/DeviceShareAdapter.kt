/*
 * Shows DevDTO items in item_device_share_list rows. Each ViewHolder only sets the device variable
 * on the generated ItemDeviceShareListBinding and fills no views in code.
 */
package com.zenlerex.appuiframe.views.adapter

import android.databinding.ViewDataBinding
import android.view.ViewGroup
import com.aliyun.alink.linksdk.tmp.data.devdetail.DevDTO
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.databinding.ItemDeviceShareListBinding
import com.zenlerex.appuiframe.views.adapter.baseadapter.BaseRecyclerViewAdapter
import com.zenlerex.appuiframe.views.adapter.baseadapter.BaseRecyclerViewHolder

class DeviceShareAdapter : BaseRecyclerViewAdapter<DevDTO>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*, out ViewDataBinding> {
        return  ViewHolder(parent, R.layout.item_device_share_list)
    }

    class ViewHolder(viewGroup: ViewGroup?, layoutId: Int) : BaseRecyclerViewHolder<DevDTO, ItemDeviceShareListBinding>(viewGroup, layoutId) {

        override fun onBindViewHolder(device: DevDTO?, position: Int) {
            // A null device skips binding, so a recycled row keeps whatever device it held before.
            if (device != null) {
                binding.device = device
            }
        }
    }
}
