/*
 * Shows a horizontal row of TabBar titles with one highlighted item. The init block attaches the
 * adapter and a horizontal layout manager to the given RecyclerView. convert styles each title
 * from its isSelected flag, and setSelected moves that flag while curSelected remembers the
 * previous choice.
 */
package com.ixvera.pinkparty.home

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvera.base.adapter.CommonQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MyDynamicTabBarAdapter(mRecyclerView: RecyclerView?) : CommonQuickAdapter<TabBar>(R.layout.item_type) {

    init {
        mRecyclerView?.adapter = this
        val manager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        mRecyclerView?.layoutManager = manager
        mRecyclerView?.itemAnimator = null
        mRecyclerView?.isNestedScrollingEnabled = false
        addChildClickViewIds(R.id.tv_title)
    }

    /**
     * Index of the highlighted item, or -1 before any selection.
     */
    private var curSelected = -1
    override fun convert(holder: BaseViewHolder, item: TabBar) {
        holder.setText(R.id.tv_title, item.title)
        if (item.isSelected) {
            holder.setTextColor(R.id.tv_title, Color.WHITE)
            holder.setBackgroundResource(R.id.tv_title, R.drawable.bg_rect_ff9898_14)
        } else {
            holder.setTextColor(R.id.tv_title, Color.parseColor("#333333"))
            holder.setBackgroundColor(R.id.tv_title, 0)
        }
    }

    fun setSelected(pos: Int) {
        if (data.size > pos) {
            data[pos].isSelected = true
            // Example: with 2 selected, setSelected(4) marks 4, clears 2 and stores 4; an index at
            // or past data.size changes nothing.
            if (curSelected != -1 && pos != curSelected) {
                data[curSelected].isSelected = false
            }
            curSelected = pos
            notifyDataSetChanged()
        }
    }

}
