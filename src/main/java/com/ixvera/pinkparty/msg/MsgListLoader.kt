package com.ixvera.pinkparty.msg

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.pinkparty.base.databinding.LayoutRecyclerRefreshBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Paging shared by the message lists: page 1 replaces the rows, later pages append, an empty page
 * ends loading, and the empty text shows while there are no rows.
 */
class MsgListLoader<T>(
    private val refresh: LayoutRecyclerRefreshBinding,
    private val adapter: CommonQuickAdapter<T>,
    private val load: (Int) -> Unit
) {
    private var page = 1

    init {
        refresh.rvContent.layoutManager = LinearLayoutManager(refresh.root.context)
        refresh.rvContent.adapter = adapter
        refresh.srlRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                load(page)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                load(page)
            }
        })
    }

    /** Null (a failed request) counts as an empty page. */
    fun complete(datas: List<T>?) {
        val list = datas ?: emptyList()
        if (page == 1) adapter.setList(list) else adapter.addData(list)
        if (list.isNotEmpty()) {
            if (page == 1) refresh.srlRefresh.finishRefresh() else refresh.srlRefresh.finishLoadMore()
        } else if (page == 1) {
            refresh.srlRefresh.finishRefreshWithNoMoreData()
        } else {
            refresh.srlRefresh.finishLoadMoreWithNoMoreData()
            page--
        }
        refresh.tvNoData.visibility = if (adapter.itemCount > 0) View.GONE else View.VISIBLE
    }
}
