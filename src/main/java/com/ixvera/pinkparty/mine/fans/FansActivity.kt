/*
 * Shows the users who follow the current user, in a list paged through a pull-to-refresh layout.
 * The activity keeps the page counter and asks FansPresenter for each page. Results come back
 * through the CallBack methods, which fill FollowsOrFansAdapter and close the refresh or load-more
 * state. Tapping an item's follow control sends a follow for that item's fans_id and, if it
 * succeeds, reloads from page one. Tapping the avatar routes to a profile screen with the same id.
 */
package com.ixvera.pinkparty.mine.fans

import android.os.Bundle
import android.view.View
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.mine.FollowsFans
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.databinding.ActivityFansBinding
import com.ixvera.pinkparty.mine.follows.FollowsOrFansAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 功能介绍：粉丝
 */
class FansActivity : BaseActivity<ActivityFansBinding>(), FansPresenter.CallBack {

    private val mAdapter: FollowsOrFansAdapter by lazy {
        FollowsOrFansAdapter(binding.rvContent)
    }

    /**
     * The page last requested. onLoadMore raises it before sending the request, and
     * loadDataComplete lowers it again when that page comes back empty.
     */
    private var page = 1

    private val mPresenter: FansPresenter by lazy {
        FansPresenter(this, this)
    }

    override fun initViewsAndEvents() {
        initTitle("喜欢我的")
        mPresenter.loadData(page)

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as FollowsFans
            when (view.id) {
                R.id.ll_follows -> {
                    // Shows the loading overlay, which submitFollowsComplete hides whatever the
                    // outcome.
                    binding.flAvi.visibility = View.VISIBLE
                    binding.createAvi.show()
                    mPresenter.follows(item.fans_id?.toString())
                }

                R.id.iv_header -> {
                    val bundle = Bundle()
                    bundle.putString("id", item.fans_id.toString())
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
     * Called after both success and failure. A failed request arrives as null and is handled the
     * same as an empty page.
     */
    override fun loadDataComplete(datas: List<FollowsFans>?) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()

        val list = mutableListOf<FollowsFans>()
        datas?.forEach {
            list.add(it)
        }

        if (page == 1) {
            // On page one, a null result keeps the rows already shown, while an empty non-null
            // list clears them.
            if (datas != null) mAdapter.setList(list)
        } else {
            mAdapter.addData(mAdapter.itemCount, list)
        }

        // For example, a load-more to page 3 that returns nothing ends with
        // finishLoadMoreWithNoMoreData and page back at 2, so the next load-more asks for page 3
        // again.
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

        // The empty state is based on every row the adapter holds, not only on the page just
        // loaded.
        val noData = mAdapter.itemCount <= 0
        binding.tvNoData.visibility = if (noData) View.VISIBLE else View.GONE
        binding.rvContent.visibility = if (noData) View.GONE else View.VISIBLE
    }

    override fun submitFollowsComplete(isComplete: Boolean) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()

        if (isComplete) {
            // Reloads from page one so the follow state of every row is fetched again.
            page = 1
            mPresenter.loadData(page)
        }
    }
}
