/*
 * Shows a paged list of detail records fetched from the server, optionally narrowed to a date
 * range picked in a calendar dialog. Refresh resets page to 1 and load-more advances it, and both
 * then call getList. getList posts the page, a page size and the date bounds, then hands the
 * result to showData, which replaces or appends rows, and to srlComplete, which settles the
 * refresh layout. The page, start_date and end_date fields are shared between the click handlers
 * and every request.
 */
package com.ixvera.pinkparty.mine.popularize

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.bean.BaseBean
import com.ixvera.pinkparty.base.bean.ListBean
import com.ixvera.pinkparty.base.dialog.CalendarScreenDialog
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.databinding.ActivityPopularizeDetBinding
import com.ixvera.pinkparty.mine.popularize.adapter.PopularizeDetAdapter
import com.ixvera.pinkparty.mine.popularize.bean.PopularizeDetListBean
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class PopularizeDetActivity : BaseActivity<ActivityPopularizeDetBinding>(), OnRefreshLoadMoreListener {
    private val popularizeDetAdapter by lazy { PopularizeDetAdapter() }
    /**
     * One-based page counter; it is bumped before a load-more request and rolled back if that
     * request fails.
     */
    private var page = 1
    /**
     * A null date sends no filter; the calendar callback sets both dates together and ivClose
     * clears both together.
     */
    private var start_date: String? = null
    private var end_date: String? = null

    override fun initViewsAndEvents() {
        addTopMargin(binding.rlBar)
        binding.included.srlRefresh.setOnRefreshLoadMoreListener(this)
        binding.included.rvContent.layoutManager = LinearLayoutManager(this)
        binding.included.rvContent.adapter = popularizeDetAdapter

        binding.ivCalendar.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)

        // The first load goes through onRefresh so that page starts at 1.
        onRefresh(binding.included.srlRefresh)
    }

    override fun onClickEvent(view: View?) {
        when (view?.id) {
            binding.ivCalendar.id -> {
                val dialog = CalendarScreenDialog(mActivity)
                dialog.setOnCalendarListener { start, end ->
                    start_date = start
                    end_date = end
                    binding.tvTime.text = "$start_date-$end_date"
                    binding.llTime.visibility = View.VISIBLE
                    // Any change to the filter restarts from page 1, so the list is replaced
                    // rather than appended to.
                    onRefresh(binding.included.srlRefresh)
                }
                dialog.show()
            }
            binding.ivClose.id -> {
                binding.llTime.visibility = View.GONE
                start_date = null
                end_date = null
                onRefresh(binding.included.srlRefresh)
            }
            binding.ivBack.id -> {
                onBackPressed()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        getList()
    }

    private fun getList() {
        // When not logged in, no request is sent and the refresh layout is not finished here.
        if (!AccountManger.instance.isLogin) return
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/637f0d1db07eb"))
            .apply {
                addParam("page", page)
                // Ten rows per page.
                addParam("list_rows", 10)
                addParam("start_date", start_date)
                addParam("end_date", end_date)
            }.build().postAsync(true, object : ICallback<BaseBean<ListBean<PopularizeDetListBean>>> {
                override fun onSuccess(response: BaseBean<ListBean<PopularizeDetListBean>>) {
                    // Responses that arrive after the activity starts finishing are dropped, so
                    // their views are not touched.
                    if (isFinishing) return
                    if (response.isSucc) {
                        showData(response.data)
                        // isHaveData is null when data or its list is null, and srlComplete treats
                        // that the same as an empty page.
                        srlComplete(true, response.data?.list?.isNotEmpty())
                    } else {
                        srlComplete(false, false)
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    if (isFinishing) return
                    srlComplete(false, false)
                }
            })

    }

    private fun srlComplete(
        isSucc: Boolean,
        isHaveData: Boolean?
    ) {
        // Page 1 means the request came from a refresh, so only the refresh indicator is finished;
        // a failed refresh leaves page at 1.
        if (page == 1) {
            //刷新
            binding.included.srlRefresh.finishRefresh(isSucc)
        } else {
            if (isSucc) {
                if (isHaveData == true) {
                    binding.included.srlRefresh.finishLoadMore(true)
                } else {
                    // An empty or missing page marks the end of the data, so further load-more is
                    // disabled.
                    binding.included.srlRefresh.finishLoadMoreWithNoMoreData()
                }
            } else {
                //失败
                binding.included.srlRefresh.finishLoadMore(false)
                // The failed page is requested again on the next load-more.
                page--
            }
        }
        // The empty view is attached only after a request has finished, whatever its outcome.
        popularizeDetAdapter.setEmptyView(R.layout.layout_information_view_no_data)
    }

    private fun showData(beanListBean: ListBean<PopularizeDetListBean>?) {
        if (page == 1) {
            // Page 1 replaces the adapter's contents; on later pages a null list adds nothing.
            popularizeDetAdapter.setList(beanListBean?.list)
        } else {
            beanListBean?.list?.let {
                popularizeDetAdapter.addData(it)
            }
        }
    }
}
