/*
 * Shows a list of strings as one horizontal row of tag items, each string set into tv_title. The
 * adapter wires itself into the given RecyclerView when it is built.
 */
package com.ixvera.pinkparty.mine

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixvera.base.adapter.CommonQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MineTagAdapter(private val mRecyclerView: RecyclerView?) :
    CommonQuickAdapter<String>(R.layout.item_tag) {
    init {
        // The adapter is attached before context is read for the layout manager. With a null list,
        // only a layout manager is created and nothing is attached.
        mRecyclerView?.let { mRecyclerView.setAdapter(this) }
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        mRecyclerView?.setLayoutManager(manager)
        mRecyclerView?.setItemAnimator(null)
        // Turning off nested scrolling leaves scroll handling to an enclosing scrolling parent.
        mRecyclerView?.setNestedScrollingEnabled(false)
    }

    override fun convert(holder: BaseViewHolder?, item: String?) {
        holder?.setText(R.id.tv_title, item)
    }
}
