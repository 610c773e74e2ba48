/*
 * Binds each string into the title of an item_tag row and, when constructed, attaches itself to
 * the given RecyclerView as a horizontal list with no item animator and no nested scrolling.
 */
package com.ixvera.pinkparty.home.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.pinkparty.home.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeTagAdapter(private val mRecyclerView: RecyclerView?) : CommonQuickAdapter<String>(R.layout.item_tag) {

    init {
        // Attached first because the adapter's context is read from the RecyclerView it is
        // attached to.
        mRecyclerView?.adapter = this

        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        mRecyclerView?.layoutManager = manager
        mRecyclerView?.itemAnimator = null
        mRecyclerView?.isNestedScrollingEnabled = false
    }

    override fun convert(holder: BaseViewHolder?, item: String?) {
        holder?.setText(R.id.tv_title, item)
    }
}
