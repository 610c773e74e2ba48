/*
 * Horizontal tab strip of TabBar items. Each item's isSelected flag holds the selection. convert
 * draws a selected tab as white text on the bg_rect_ff9898_14 background and the others as #333333
 * text with no background. setSelected marks the new tab, clears the tab stored in curSelected,
 * and refreshes every row.
 */
package com.ixvera.pinkparty.dynamic.adapter

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.pinkparty.dynamic.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 我的动态顶部栏
 *
 */
class MyDynamicTabBarAdapter(mRecyclerView: RecyclerView?) : CommonQuickAdapter<TabBar>(R.layout.item_type) {

    /**
     * -1 means setSelected has not been called yet. Tabs already flagged in the data before that
     * call are not tracked here.
     */
    private var curSelected = -1

    init {
        mRecyclerView?.adapter = this
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        mRecyclerView?.layoutManager = manager
        mRecyclerView?.itemAnimator = null
        mRecyclerView?.isNestedScrollingEnabled = false
        addChildClickViewIds(R.id.tv_title)
    }


    override fun convert(holder: BaseViewHolder, item: TabBar) {
        holder.setText(R.id.tv_title, item.title)
        if (item.isSelected) {
            holder.setTextColor(R.id.tv_title, Color.WHITE)
            holder.setBackgroundResource(R.id.tv_title, R.drawable.bg_rect_ff9898_14)
        } else {
            holder.setTextColor(R.id.tv_title, Color.parseColor("#333333"))
            // Color 0 is fully transparent, which removes any highlight left over from a recycled
            // row.
            holder.setBackgroundColor(R.id.tv_title, 0)
        }
    }


    /**
     * 设置选中
     */
    fun setSelected(pos: Int) {
        // A pos at or past the data size is ignored. Example: with curSelected 0, setSelected(2)
        // sets data[2] to true, sets data[0] to false and stores 2.
        if (data.size > pos) {
            data[pos].isSelected = true
            // Calling again with the same pos skips the clear, so that tab stays selected.
            if (curSelected != -1 && pos != curSelected) {
                data[curSelected].isSelected = false
            }
            curSelected = pos
            notifyDataSetChanged()
        }
    }

}
