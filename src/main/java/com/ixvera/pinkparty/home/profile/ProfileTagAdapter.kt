/*
 * Shows a list of strings as tags that run left to right and wrap onto new rows, one
 * item_profile_info view per string with the text in tv_title. The constructor attaches both the
 * adapter and a Flexbox layout manager to the given RecyclerView, so callers only need to supply
 * data.
 */
package com.ixvera.pinkparty.home.profile

import androidx.recyclerview.widget.RecyclerView
import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.pinkparty.home.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

/**
 * 个人资料上面的Item列表
 */
class ProfileTagAdapter(private val mRecyclerView: RecyclerView?) :
    CommonQuickAdapter<String>(R.layout.item_profile_info) {

    /**
     * When mRecyclerView is null nothing is attached, and the manager is built but left unused.
     */
    init {
        mRecyclerView?.let {
            mRecyclerView.adapter = this
        }
        val manager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            flexWrap = FlexWrap.WRAP
        }
        mRecyclerView?.let {
            mRecyclerView.layoutManager = manager
        }
    }

    override fun convert(holder: BaseViewHolder?, item: String?) {
        holder?.setText(R.id.tv_title, item)
    }

}
