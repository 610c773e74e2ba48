/*
 * Adapter for first-level dynamic comment rows. Its init attaches the adapter to the given
 * RecyclerView and applies the supplied CustomLayoutManager. It also turns off item animation and
 * nested scrolling, and registers iv_more and tv_comment_num for child clicks. Each bound row only
 * sets its Banner's indicator gravity and style.
 */
package com.ixvera.pinkparty.dynamic

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.lib.tiktok.util.CustomLayoutManager
import com.ixvera.pinkparty.R
import com.ixvera.pinkparty.base.bean.DynamicDetails
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ms.banner.Banner

class CommentFirstAdapter(var mRecyclerView: RecyclerView?, manager: CustomLayoutManager) : CommonQuickAdapter<DynamicDetails>(R.layout.item_dynamic_comment_first) {


    init {
        mRecyclerView?.adapter=this
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView?.itemAnimator = null
        // 解决滑动冲突（就是用滑动到二级回复在滑动一级里面的时候）
        mRecyclerView?.isNestedScrollingEnabled = false
        mRecyclerView?.layoutManager = manager
        // Clicks on these two views go to the adapter's child click listener, which the owner
        // sets.
        addChildClickViewIds(R.id.iv_more,R.id.tv_comment_num)


    }

    override fun convert(holder: BaseViewHolder, item: DynamicDetails) {

        val banner: Banner = holder.getView(R.id.banner)
        //设置指示器
        banner.setIndicatorGravity(5)
        banner.setBannerStyle(0)

    }


}
