/*
 * Feeds a two-level expandable help list. Each HelpParentData in the constructor list is a group
 * row that shows its title, and its HelpChildData entries are child rows that show their content.
 * The base expandable adapter gets the group count and items from the overrides here and creates
 * and binds group and child holders through them. It also tells the group holder when the group
 * expands or collapses, so the arrow icon can switch.
 */
package com.zenlerex.appuiframe.views.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.model.HelpChildData
import com.zenlerex.appuiframe.model.HelpParentData
import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter

/**
 * 帮助信息
 */
class HelpAdapter(private val data: ArrayList<HelpParentData>) : BaseExpandableRecyclerViewAdapter<HelpParentData, HelpChildData, HelpAdapter.ParentVH, HelpAdapter.ChildVH>() {

    /**
     * Keeps a group row's title view and arrow image. The arrow changes only when
     * onExpandStatusChanged is called.
     */
    class ParentVH(itemView: View) : BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder(itemView) {
        val tvTitle : TextView = itemView.findViewById(R.id.tv_title)
        var foldIv: ImageView = itemView.findViewById(R.id.group_item_indicator)

        /**
         * Description: 根据点击状态，更新箭头的方向
         *
         * @param isExpanding 点击后是否展开
         */
        override fun onExpandStatusChanged(relatedAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?, isExpanding: Boolean) {
            foldIv.setImageResource(if (isExpanding) R.drawable.ic_arrow_expanding else R.drawable.ic_arrow_folding)
        }
    }

    class ChildVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvContent : TextView = itemView.findViewById(R.id.tv_content)
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup?, groupViewType: Int): ParentVH {
        // attachToRoot is false so that RecyclerView can attach the inflated row itself.
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_help_parent, parent, false)
        return  ParentVH(view)
    }

    override fun onBindChildViewHolder(holder: ChildVH?, groupBean: HelpParentData?, childBean: HelpChildData?) {
        // A null childBean sets the text to null and clears it. A null holder skips the
        // assignment.
        holder?.tvContent?.text = childBean?.content
    }

    override fun onCreateChildViewHolder(parent: ViewGroup?, childViewType: Int): ChildVH {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_help_child, parent, false)
        return  ChildVH(view)
    }

    override fun getGroupCount(): Int {
        // The count reads the constructor list directly, so changes to that list appear only after
        // the adapter is notified.
        return data.size
    }

    override fun getGroupItem(groupIndex: Int): HelpParentData {
        // An index outside 0 until data.size throws IndexOutOfBoundsException.
        return data.get(groupIndex)
    }

    override fun onBindGroupViewHolder(holder: ParentVH?, groupBean: HelpParentData?, isExpand: Boolean) {
        // A null groupBean clears the title text instead of leaving the old one.
        holder?.tvTitle?.text = groupBean?.title
    }

}
