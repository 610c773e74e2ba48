/*
 * Shows the users the current user follows, using the same paging, empty-state and follow-button
 * flow as the fans screen. Rows are keyed by user_id instead of fans_id. FollowsPresenter loads
 * pages and sends follows, and its CallBack results drive FollowsOrFansAdapter and the refresh
 * layout. A successful follow reloads the list from page one.
 */
package com.ixvera.pinkparty.mine.follows

import android.os.Bundle
import android.view.View
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.mine.FollowsFans
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.databinding.ActivityFollowsBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 功能介绍：关注
 */
class FollowsActivity : BaseActivity<ActivityFollowsBinding>(), FollowsPresenter.CallBack {

    private val mAdapter: FollowsOrFansAdapter by lazy {
        FollowsOrFansAdapter(binding.rvContent)
    }

    /**
     * Page last requested. It is raised on load-more, reset to 1 on refresh, and lowered when a
     * page returns no rows.
     */
    private var page = 1

    private val mPresenter: FollowsPresenter by lazy {
        FollowsPresenter(this, this)
    }

    override fun initViewsAndEvents() {
        initTitle("我的关注")
        mPresenter.loadData(page)

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as FollowsFans
            when (view.id) {
                R.id.ll_follows -> {
                    // The overlay stays visible until submitFollowsComplete runs.
                    binding.flAvi.visibility = View.VISIBLE
                    binding.createAvi.show()
                    mPresenter.follows(item.user_id?.toString())
                }

                R.id.iv_header -> {
                    val bundle = Bundle()
                    // The profile route receives user_id as a string under the key "id".
                    bundle.putString("id", item.user_id.toString())
                    routeActivity("/home/profile_activity", bundle)
                }
            }
        }

        binding.srlRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                mPresenter.loadData(page)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                mPresenter.loadData(page)
            }
        })
    }

    override fun onClickEvent(view: View) {
    }

    /**
     * A null list, delivered when the request fails, is handled like an empty page.
     */
    override fun loadDataComplete(datas: List<FollowsFans>?) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()

        val list = mutableListOf<FollowsFans>()
        datas?.forEach {
            list.add(it)
        }

        if (page == 1) {
            // A null first page leaves the existing rows untouched, while an empty list replaces
            // them with nothing.
            if (datas != null) mAdapter.setList(list)
        } else {
            mAdapter.addData(mAdapter.itemCount, list)
        }

        // Example: refreshing page 1 with zero rows calls finishRefreshWithNoMoreData and then
        // decrements page, leaving it at 0.
        if (list.size > 0) {
            if (page == 1) {
                binding.srlRefresh.finishRefresh()
            } else {
                binding.srlRefresh.finishLoadMore()
            }
        } else {
            if (page == 1) {
                binding.srlRefresh.finishRefreshWithNoMoreData()
            } else {
                binding.srlRefresh.finishLoadMoreWithNoMoreData()
            }
            // 没有数据时回退页码
            page--
        }

        // The placeholder is shown only when the adapter holds no rows at all.
        val noData = mAdapter.itemCount <= 0
        binding.tvNoData.visibility = if (noData) View.VISIBLE else View.GONE
        binding.rvContent.visibility = if (noData) View.GONE else View.VISIBLE
    }

    override fun submitFollowsComplete(isComplete: Boolean) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()

        // On failure, the list is left as it is.
        if (isComplete) {
            page = 1
            mPresenter.loadData(page)
        }
    }
}
