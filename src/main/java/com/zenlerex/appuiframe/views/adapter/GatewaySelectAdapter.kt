/*
 * Presents DevDTO items in gateway_product_list rows. Each holder sets only the device variable on
 * the generated GatewayProductListBinding and assigns no view text in code.
 */
package com.zenlerex.appuiframe.views.adapter

import android.databinding.ViewDataBinding
import android.view.ViewGroup
import com.aliyun.alink.linksdk.tmp.data.devdetail.DevDTO
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.databinding.GatewayProductListBinding
import com.zenlerex.appuiframe.views.adapter.baseadapter.BaseRecyclerViewAdapter
import com.zenlerex.appuiframe.views.adapter.baseadapter.BaseRecyclerViewHolder

class GatewaySelectAdapter : BaseRecyclerViewAdapter<DevDTO>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*, out ViewDataBinding> {
        return  ViewHolder(parent, R.layout.gateway_product_list)
    }

    class ViewHolder(viewGroup: ViewGroup?, layoutId: Int) : BaseRecyclerViewHolder<DevDTO, GatewayProductListBinding>(viewGroup, layoutId) {
        override fun onBindViewHolder(device: DevDTO?, position: Int) {
            // A null device skips binding, which leaves a recycled row showing its previous
            // device.
            if (device != null) {
                binding.device = device
            }
        }
    }
}
