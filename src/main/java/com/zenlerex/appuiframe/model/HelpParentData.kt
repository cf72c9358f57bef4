/*
 * Help group with a title that supplies its child rows to an expandable recycler adapter.
 */
package com.zenlerex.appuiframe.model

import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter

data class HelpParentData(val list : ArrayList<HelpChildData>, val title :String): BaseExpandableRecyclerViewAdapter.BaseGroupBean<HelpChildData> {
    override fun getChildCount() = list.size
    /**
     * An index at or past the end yields null.
     */
    override fun getChildAt(childIndex: Int) = if (list.size <= childIndex) null else list[childIndex]
    override fun isExpandable() = list.isNotEmpty()
}
