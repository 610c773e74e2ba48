/*
 * Shows a paged, pull-to-refresh list of popularize records of one type, fetched from the server
 * ten rows at a time. A refresh resets the page to 1 and a load-more raises it. getList posts the
 * request. On a reply, showData either replaces or appends the rows, and srlComplete closes the
 * refresh or load-more state of the layout. A failed request rolls the page back so the next
 * load-more asks for the same page again.
 */
package com.ixvera.pinkparty.mine.popularize.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.BaseFragment
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.bean.BaseBean
import com.ixvera.pinkparty.base.bean.ListBean
import com.ixvera.pinkparty.base.databinding.LayoutRecyclerRefreshBinding
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.popularize.adapter.PopularizeAdapter
import com.ixvera.pinkparty.mine.popularize.bean.PopularizeListBean
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class PopularizeFragment : BaseFragment<LayoutRecyclerRefreshBinding>(), OnRefreshLoadMoreListener {
    private var page = 1
    /**
     * Read from the "type" argument and sent with each request; it stays 0 when no argument is
     * given.
     */
    private var type = 0

    override fun initViewsAndEvents(view: View?, savedInstanceState: Bundle?) {
        arguments?.let {
            type = it.getInt("type")
        }

        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = popularizeAdapter
        binding.srlRefresh.setOnRefreshLoadMoreListener(this)
    }

    override fun lazyInit(view: View?, savedInstanceState: Bundle?) {
        // The first lazy load goes through onRefresh, so it starts from page 1 like a manual pull.
        onRefresh(binding.srlRefresh)
    }

    private val popularizeAdapter by lazy {
        PopularizeAdapter()
    }

    override fun onClickEvent(view: View?) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getList()

        // Tapping a child view of a row opens that user's profile, passing user_id as a string
        // under "id". This listener is set again on every refresh.
        popularizeAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = popularizeAdapter.getItem(position)
            val hashMap = Bundle()
            hashMap.putString("id", item.user_id.toString())
            routeActivity("/home/profile_activity", hashMap)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        getList()
    }


    private fun getList() {

        if (!AccountManger.getInstance().isLogin) return

        val builder = ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/637dea431e6a0"))
        // Fixed page size of 10 rows per request.
        builder.addParam("page", page)
        builder.addParam("list_rows", 10)
        builder.addParam("type", type)
        builder.build().postAsync(true,object :
            ICallback<BaseBean<ListBean<PopularizeListBean>>> {
            override fun onSuccess(response: BaseBean<ListBean<PopularizeListBean>>) {

                // The reply can arrive after the fragment has left its activity, and touching the
                // binding then would be unsafe, so it is dropped.
                if (isDetached || !isAdded) {
                    return
                }

                if (response.isSucc) {
                    showData(response.data)
                    // This is null when data or its list is missing, and srlComplete treats null
                    // like false. A later page with no rows therefore marks the end of the list.
                    srlComplete(true, response.data?.list?.isNotEmpty())

                } else {
                    srlComplete(false, false)
                    // Undo the increment from onLoadMore. For example, if a load of page 3 fails,
                    // page goes back to 2. Page 1 is never lowered.
                    if (page > 1) page--
                }
            }

            override fun onFail(errorCode: Int, errorMsg: String) {
                if (isDetached || !isAdded) {
                    return
                }
                srlComplete(false, false)
                if (page > 1) page--

            }

        })

    }
    private fun srlComplete(isSucc: Boolean, isHaveData: Boolean?) {
        // page is 1 only right after onRefresh, so this branch ends a refresh and the other branch
        // ends a load-more.
        if (page == 1) {
            binding.srlRefresh.finishRefresh(isSucc)
        } else {
            if (isSucc) {
                if (isHaveData == true) {
                    binding.srlRefresh.finishLoadMore(true)
                } else {
                    binding.srlRefresh.finishLoadMoreWithNoMoreData()
                }
            } else {
                binding.srlRefresh.finishLoadMore(false)
            }
        }
        // The no-data layout is set after every reply, so an empty first page shows it.
        popularizeAdapter.setEmptyView(R.layout.layout_information_view_no_data)
    }

    private fun showData(beanListBean: ListBean<PopularizeListBean>?) {
        // Page 1 replaces the whole list. Later pages append, and a null list adds nothing.
        if (page == 1) {
            popularizeAdapter.setList(beanListBean?.list)
        } else {
            beanListBean?.list?.let {
                popularizeAdapter.addData(it)
            }
        }

    }

}
