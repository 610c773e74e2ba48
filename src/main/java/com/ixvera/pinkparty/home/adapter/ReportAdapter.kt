/*
 * Shows report entries as a vertical list of titles with no item animator and no nested scrolling,
 * attaching itself to the given RecyclerView; taps on a title are reported as child clicks.
 */
package com.ixvera.pinkparty.home.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.pinkparty.home.R
import com.ixvera.pinkparty.home.Report
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ReportAdapter(private val mRecyclerView: RecyclerView?) :
    CommonQuickAdapter<Report>(R.layout.item_report) {

    init {
        mRecyclerView?.adapter = this

        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView?.layoutManager = manager
        mRecyclerView?.itemAnimator = null
        mRecyclerView?.isNestedScrollingEnabled = false

        addChildClickViewIds(R.id.tv_title)
    }

    /**
     * A null holder skips binding.
     */
    override fun convert(holder: BaseViewHolder?, item: Report) {
        holder?.setText(R.id.tv_title, item.title)

    }
}
