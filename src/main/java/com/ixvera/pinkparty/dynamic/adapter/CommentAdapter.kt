/*
 * Shows top-level comments as a vertical list in which each row carries its own nested list of
 * replies. The constructor attaches the adapter to the given RecyclerView and registers the views
 * that report child clicks. convert fills in the avatar, name, content and time, then builds a
 * CommentChildAdapter on the row's inner RecyclerView from the comment's child list. The delete
 * control appears only on comments whose user_id equals the signed-in account's userId.
 */
package com.ixvera.pinkparty.dynamic.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.base.utils.StringUtils
import com.ixvera.pinkparty.dynamic.Comment
import com.ixvera.pinkparty.dynamic.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 评论
 *
 */
class CommentAdapter(var mRecyclerView: RecyclerView?) : CommonQuickAdapter<Comment>(R.layout.item_dynamic_comment_first) {


    init {
        // A null RecyclerView leaves the adapter unattached and skips every view setting below.
        mRecyclerView?.adapter = this
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView?.itemAnimator = null
        // With nested scrolling off, an enclosing scrolling container drives the scroll instead of
        // this list.
        mRecyclerView?.isNestedScrollingEnabled = false
        mRecyclerView?.layoutManager = manager
        // Taps on these ids go to the child-click listener set on the base adapter, not to the
        // item click listener.
        addChildClickViewIds(R.id.tv_delete, R.id.tv_content, R.id.tv_title, R.id.iv_logo)
    }


    override fun convert(helper: BaseViewHolder, item: Comment) {
        // The replies are copied into a new list, so a null child gives an empty list and the
        // nested view is hidden.
        val mList = ArrayList<Comment>()
        item.child?.let {
            mList.addAll(it)
        }

        val recyclerView = helper.getView<RecyclerView>(R.id.recycler_view)
        recyclerView.visibility = if (mList.size > 0) View.VISIBLE else View.GONE
        // Each bind creates a new child adapter that attaches itself to this row's RecyclerView,
        // replacing the adapter left there by an earlier row.
        val adapter = CommentChildAdapter(recyclerView)
        adapter.addNewData(mList)

        ImageLoader.loadNetImage(context, item.avatar, R.mipmap.ic_logo, helper.getView(R.id.iv_logo))
        helper.setText(R.id.tv_title, StringUtils.transitionValue(this, item.nickname))
        helper.setText(R.id.tv_content, StringUtils.transitionValue(this, item.content))
        helper.setText(R.id.tv_time, StringUtils.transitionValue(this, item.create_time))

        helper.getView<TextView>(R.id.tv_delete).visibility = if (item.user_id == AccountManger.getInstance().userId) View.VISIBLE else View.GONE

    }


}
