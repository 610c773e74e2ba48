/*
 * Blocked-users list screen: a RecyclerView inside a pull-to-refresh layout, with the paging
 * requests handed to BlackListPresenter. Pulling down calls requestRefresh and scrolling to the
 * end calls requestLoadMore. The presenter answers through the IBlackListView callbacks, which end
 * the refresh or load-more animation, replace or extend the adapter's items and show the no-data
 * text when the list is empty.
 */
package com.ixvera.housemore.settings

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvera.housemore.settings.adapter.BlackListAdapter
import com.ixvera.housemore.settings.bean.BlackListBean
import com.ixvera.housemore.settings.databinding.ActivityBlackListBinding
import com.ixvera.housemore.settings.presenter.BlackListPresenter
import com.ixvera.housemore.settings.presenter.IBlackListView
import com.ixvera.pinkparty.base.BaseActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 黑名单
 */
class BlackListActivity : BaseActivity<ActivityBlackListBinding>(), IBlackListView,
    OnRefreshLoadMoreListener {
    private val mAdapter by lazy { BlackListAdapter() }
    private val presenter by lazy { BlackListPresenter(this, this) }

    override fun initViewsAndEvents() {
        initTitle("黑名单")
        binding.includeRefreshList.rvContent.layoutManager = LinearLayoutManager(this)
        binding.includeRefreshList.rvContent.adapter = mAdapter
        initRefreshLayout()
    }

    private fun initRefreshLayout() {
        binding.includeRefreshList.srlRefresh.setEnableLoadMore(true)
        binding.includeRefreshList.srlRefresh.setEnableRefresh(true)
        // Load more is not triggered while the items do not fill the screen, so a short first page
        // does not ask for a second.
        binding.includeRefreshList.srlRefresh.setEnableLoadMoreWhenContentNotFull(false)
        binding.includeRefreshList.srlRefresh.setOnRefreshLoadMoreListener(this)
        // Calling the listener directly fetches the first page on open; this is also where the
        // lazy presenter is first created.
        onRefresh(binding.includeRefreshList.srlRefresh)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        presenter.requestLoadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter.requestRefresh()
    }

    override fun refreshData(data: List<BlackListBean>?) {
        binding!!.includeRefreshList.srlRefresh.finishRefresh(true)
        // Copying into a fresh list turns a null result into an empty one, so tvNoData is shown
        // and addNewData still gets a non-null list.
        val list: MutableList<BlackListBean> = ArrayList()
        if (data != null) {
            list.addAll(data)
        }
        binding!!.includeRefreshList.tvNoData.visibility = if (list.size > 0) View.GONE else View.VISIBLE
        mAdapter.addNewData(list)
    }

    override fun loadMoreData(data: List<BlackListBean>?) {
        binding!!.includeRefreshList.srlRefresh.finishLoadMore(true)
        if (data != null) {
            mAdapter.addData(data)
        }
        // Visibility here uses the adapter's total count, so an empty or null extra page hides the
        // no-data text as long as earlier rows exist.
        binding!!.includeRefreshList.tvNoData.visibility = if (mAdapter.data.size > 0) View.GONE else View.VISIBLE
    }

    override fun refreshFail() {
        binding!!.includeRefreshList.srlRefresh.finishRefresh(false)
    }

    override fun loadMoreFail() {
        binding!!.includeRefreshList.srlRefresh.finishLoadMore(false)
    }

    override fun onClickEvent(view: View) {}
}
