/*
 * Shows the user's past feedback in a pull-to-refresh list. A refresh resets the page to 1, a
 * load-more increments it, and both ask the presenter for that page. The presenter's callback
 * replaces or appends items, closes the refresh or load-more state and switches to the empty view
 * when nothing is listed. The callback reads the shared page counter to tell whether it is
 * handling a refresh or a load-more.
 */
package com.ixvera.housemore.settings.feedback

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvera.base.utils.StatusBarUtils
import com.ixvera.housemore.settings.adapter.FeedbackRecordAdapter
import com.ixvera.housemore.settings.bean.FeedBackItem
import com.ixvera.housemore.settings.databinding.ActivityFeedbackRecordBinding
import com.ixvera.pinkparty.base.BaseActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

@Route(path = "/settings/feedback_record")
class FeedbackRecordActivity : BaseActivity<ActivityFeedbackRecordBinding>(),
    FeedBackListPresenter.CallBack {

    private val mListAdapter: FeedbackRecordAdapter by lazy { FeedbackRecordAdapter(this) }
    /**
     * The callback compares this with 1 to choose between replacing and appending.
     */
    private var page = 1
    private val presenter by lazy { FeedBackListPresenter(this, this) }

    override fun setStatusBarTrans(): Boolean {
        return true
    }

    override fun initViewsAndEvents() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mActivity, false)
        initTitle("历史反馈")
        initView()
    }

    private fun initView() {
        binding.rvContent.layoutManager = LinearLayoutManager(mActivity)
        binding.rvContent.adapter = mListAdapter
        binding.srlRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                presenter.requestData(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                presenter.requestData(page)
            }
        })
        // Loads page 1 when the screen opens.
        presenter.requestData(page)
    }

    override fun loadDataComplete(datas: List<FeedBackItem>?) {
        // Copies the items into a fresh list, so a null result is handled like an empty page.
        val list = ArrayList<FeedBackItem>()
        datas?.let {
            for (data in it) {
                list.add(data)
            }
        }
        if (page == 1) {
            mListAdapter.setList(list)
        } else {
            // Inserts after the last existing item; for example, after twenty items from page 1,
            // page 2's items start at index 20.
            mListAdapter.addData(mListAdapter.itemCount, list)
        }
        if (list.size > 0) {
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
            // An empty page steps the counter back, so the next load-more asks again for that
            // page; for example, an empty page 3 leaves page at 2, and the next load-more requests
            // 3.
            page--
        }

        // 没有数据切换界面
        val noData = mListAdapter.itemCount <= 0
        binding?.tvNoData?.isVisible = noData
        binding?.rvContent?.isVisible = !noData
    }

    override fun onClickEvent(view: View) {}
}
