/*
 * Shows the replies under one top-level comment, using the second-level row layout. CommentAdapter
 * creates one for each bound row, and the constructor attaches it to that row's RecyclerView as a
 * vertical list with no item animator and nested scrolling off. It registers no child-click ids,
 * so taps on a reply raise no child-click events. convert sets only the avatar and the three text
 * fields.
 */
package com.ixvera.pinkparty.dynamic.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.pinkparty.base.utils.StringUtils
import com.ixvera.pinkparty.dynamic.Comment
import com.ixvera.pinkparty.dynamic.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 评论
 *
 */
class CommentChildAdapter(var mRecyclerView: RecyclerView?) : CommonQuickAdapter<Comment>(R.layout.item_dynamic_comment_scond) {


    init {
        mRecyclerView?.adapter = this
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView?.itemAnimator = null
        mRecyclerView?.isNestedScrollingEnabled = false
        mRecyclerView?.layoutManager = manager
    }


    override fun convert(helper: BaseViewHolder, item: Comment) {
        ImageLoader.loadNetImage(context, item.avatar, R.mipmap.ic_logo, helper.getView(R.id.iv_logo))
        // Each text passes through StringUtils.transitionValue, with this adapter as its first
        // argument, before it is shown.
        helper.setText(R.id.tv_title, StringUtils.transitionValue(this, item.nickname))
        helper.setText(R.id.tv_content, StringUtils.transitionValue(this, item.content))
        helper.setText(R.id.tv_time, StringUtils.transitionValue(this, item.create_time))

    }


}
