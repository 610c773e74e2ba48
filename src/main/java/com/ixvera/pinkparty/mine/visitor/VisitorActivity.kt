/*
 * Shows a paged, pull-to-refresh list of visitors from which the user can open a visitor's profile
 * or follow them. The activity keeps a page counter and asks VisitorPresenter for each page. The
 * presenter answers through the CallBack methods, which fill or extend the adapter and close the
 * refresh or load-more state. A successful follow reloads the list from page 1.
 */
package com.ixvera.pinkparty.mine.visitor

import android.os.Bundle
import android.view.View

import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.mine.FollowsFans
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.databinding.ActivityVisitorBinding
import com.ixvera.pinkparty.mine.follows.FollowsOrFansAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class VisitorActivity : BaseActivity<ActivityVisitorBinding>(), VisitorPresenter.CallBack {

    private val mAdapter by lazy {
        FollowsOrFansAdapter(binding.rvContent)
    }
    private val mPresenter by lazy {
        VisitorPresenter(this, this)
    }
    /**
     * Last requested page, starting at 1; loadDataComplete reads it to choose between replacing
     * and appending, and steps it back when a page comes back empty.
     */
    private var page = 1

    override fun onClickEvent(view: View?) {
    }

    override fun initViewsAndEvents() {
        initTitle("我的访客")
        mPresenter.loadData(page)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as FollowsFans
            when (view.id) {
                R.id.iv_header -> {//头像
                    val bundle = Bundle()
                    bundle.putString("id", bean.fans_id.toString())
                    routeActivity("/home/profile_activity", bundle)
                }
                R.id.ll_follows -> {//关注
                    binding.apply {
                        flAvi.visibility = View.VISIBLE
                        createAvi.show()
                    }
                    // The loading overlay shown just above stays up until submitFollowsComplete
                    // hides it.
                    mPresenter.follows(bean.fans_id?.toString())
                }
            }
        }
        binding?.srlRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                mPresenter.loadData(page)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes loadDataComplete replace the whole list rather than append
                // to it.
                page = 1
                mPresenter.loadData(page)
            }
        })
    }

    override fun loadDataComplete(datas: List<FollowsFans>?) {
        binding.apply {
            flAvi.visibility = View.GONE
            createAvi.hide()
        }
        val list = mutableListOf<FollowsFans>()
        datas?.forEach {
            list.add(it)
        }
        // Page 1 replaces the list, but a null result leaves the old items in place; later pages
        // are appended after the current last item.
        if (page == 1) {
            if (datas != null) mAdapter.setList(list)
        } else {
            mAdapter.addData(mAdapter.itemCount, list)
        }
        if (list.isNotEmpty()) {
            if (page == 1) {
                binding?.srlRefresh?.finishRefresh()
            } else {
                binding?.srlRefresh?.finishLoadMore()
            }
        } else {
            if (page == 1) {
                binding?.srlRefresh?.finishRefreshWithNoMoreData()
            } else {
                binding?.srlRefresh?.finishLoadMoreWithNoMoreData()
            }
            // Undoes the load-more increment so the next swipe asks for the same page again: if
            // page 3 comes back empty, page returns to 2 and the next load-more requests 3.
            page--
        }
        var isNoData = false
        // This test uses all items the adapter holds, not this response, so an empty later page
        // keeps the list visible.
        if (mAdapter.itemCount > 0) {
            isNoData = false
        } else {
            isNoData = true
        }
        binding?.tvNoData?.visibility = if (isNoData) View.VISIBLE else View.GONE
        binding?.rvContent?.visibility = if (isNoData) View.GONE else View.VISIBLE
    }

    override fun submitFollowsComplete(isComplete: Boolean) {
        binding.apply {
            flAvi.visibility = View.GONE
            createAvi.hide()
        }
        // Reloading page 1 replaces the list so the follow result is shown; a failed follow
        // changes nothing.
        if (isComplete) {
            page = 1
            mPresenter.loadData(page)
        }
    }
}
