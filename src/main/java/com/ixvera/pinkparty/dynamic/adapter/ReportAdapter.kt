/*
 * Lists Report entries as a vertical list of titles on the RecyclerView passed in. The adapter
 * configures that view itself, with no item animations and no nested scrolling. Taps on a title
 * are reported as child clicks for the owner to handle.
 */
package com.ixvera.pinkparty.dynamic.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.pinkparty.dynamic.R
import com.ixvera.pinkparty.dynamic.Report
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ReportAdapter(
        private val mRecyclerView: RecyclerView?
) : CommonQuickAdapter<Report>(R.layout.item_report) {

    init {
        mRecyclerView?.adapter = this
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        mRecyclerView?.layoutManager = layoutManager
        mRecyclerView?.itemAnimator = null
        mRecyclerView?.isNestedScrollingEnabled = false

        addChildClickViewIds(R.id.tv_title)
    }

    override fun convert(holder: BaseViewHolder?, item: Report) {
        holder?.setText(R.id.tv_title, item.title)
    }

}
