/*
 * Shows one paged, pull-to-refresh list of Dynamic items for a single type, loaded through
 * DynamicListPresenter and answered through its CallBack methods. type and viewType live in the
 * fragment arguments, every loaded item is stamped with both, and most EventBus handlers compare
 * the event item's type with this fragment's type so that only the owning list reacts. Item
 * actions (open details, report or delete, like) arrive as events, show the flAvi/createAvi
 * loading overlay and call the presenter; the matching completion callback hides the overlay and
 * updates the adapter in place.
 */
package com.ixvera.pinkparty.dynamic

import android.os.Bundle
import android.util.Log
import android.view.View
import com.ixvera.pinkparty.base.BaseFragment
import com.ixvera.pinkparty.base.bean.Dynamic
import com.ixvera.pinkparty.base.bean.DynamicDetails
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.dynamic.adapter.DynamicAdapter
import com.ixvera.pinkparty.dynamic.adapter.DynamicDetailsEvent
import com.ixvera.pinkparty.dynamic.adapter.DynamicDetailsReportEvent
import com.ixvera.pinkparty.dynamic.adapter.DynamicLikeEvent
import com.ixvera.pinkparty.dynamic.adapter.RefreshDeleteDynamicEvent
import com.ixvera.pinkparty.dynamic.adapter.RefreshDynamicLikeEvent
import com.ixvera.pinkparty.dynamic.databinding.FragmentDynamicListBinding
import com.ixvera.pinkparty.dynamic.dialog.DeleteDialog
import com.ixvera.pinkparty.dynamic.dialog.ReportDialog
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DynamicListFragment() : BaseFragment<FragmentDynamicListBinding>(), DynamicListPresenter.CallBack {
    constructor(type: String, viewType: Int) : this() {
        arguments = Bundle().apply { putString("type", type); putInt("viewType", viewType) }
    }

    /** Kept in the arguments, so a fragment re-created by the FragmentManager keeps them. */
    val type: String get() = requireArguments().getString("type")!!
    /**
     * Read from the arguments; a missing key yields 0.
     */
    val viewType: Int get() = requireArguments().getInt("viewType")
    /**
     * Lazy because binding only exists once the view is created, so the first access must come
     * after that.
     */
    private val mAdapter: DynamicAdapter by lazy { DynamicAdapter(binding.rvContent, viewType) }
    /**
     * 1-based page of the latest request: page 1 replaces the list, and higher pages append to it.
     */
    private var page = 1
    private val mPresenter: DynamicListPresenter by lazy { DynamicListPresenter(mActivity, this) }
    override fun isUseEventBus(): Boolean = true

    override fun lazyInit(view: View?, savedInstanceState: Bundle?) {
    }

    override fun initViewsAndEvents(view: View?, savedInstanceState: Bundle?) {
        binding?.srlRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                // type is parsed to Int for every request, so a non-numeric type throws
                // NumberFormatException here.
                mPresenter.loadData(page, type.toInt())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request; loadDataComplete decrements it again when the
                // page comes back empty, so the next load-more asks for the same page.
                page++
                mPresenter.loadData(page, type.toInt())
            }
        })
        mPresenter.loadData(page, type.toInt())
    }

    override fun onClickEvent(view: View?) {

    }

    /**
     * A null datas is handled like an empty list.
     */
    override fun loadDataComplete(datas: List<Dynamic>?) {
        val list = arrayListOf<Dynamic>()
        datas?.forEach {
            it.viewType = viewType
            it.type = type
            list.add(it)
        }
        // Page 1 replaces the adapter contents, and later pages are appended after the last item.
        if (page == 1) mAdapter.setList(list)
        else mAdapter.addData(mAdapter.itemCount, list)
        if (list.size > 0) {
            if (page == 1) {
                binding?.srlRefresh?.finishRefresh()
            } else {
                binding?.srlRefresh?.finishLoadMore()
            }
        } else {
            // An empty result ends in the no-more-data state and rolls page back, e.g. page 3
            // returns nothing and page becomes 2.
            if (page == 1) {
                binding?.srlRefresh?.finishRefreshWithNoMoreData()
            } else {
                binding?.srlRefresh?.finishLoadMoreWithNoMoreData()
            }
            page--
        }
        // nodata is true when the adapter holds at least one item, which shows rvContent and hides
        // tvNoData.
        val nodata = mAdapter.itemCount > 0
        binding?.tvNoData?.visibility = if (nodata) View.GONE else View.VISIBLE
        binding?.rvContent?.visibility = if (nodata) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicDetailsEvent(ev: DynamicDetailsEvent) {
        if (ev.data.type != type) return
        val aid = ev.data.aid
        // index stays -1 if aid is not found, and the last match wins if aid appears more than
        // once.
        var index = -1
        mAdapter.data.forEachIndexed { i, it ->
            if (it.aid == aid) index = i
        }
        val bundle = Bundle()
        // The details screen receives the current page, the tapped index, the whole loaded list
        // and the numeric type.
        bundle.putSerializable(
            "data",
            DynamicDetails(page, index, mAdapter.data, type.toInt())
        )
        routeActivity("/dynamic/DynamicDetailsActivity", bundle)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicDetailsReportEvent(ev: DynamicDetailsReportEvent) {
        if (ev.data.type != type) return
        // Another user's item opens the report screen with type 1 and the item id; the user's own
        // item gets a delete confirmation instead.
        if (ev.data.user_id != AccountManger.getInstance().userId) {
            val bundle = Bundle()
            bundle.putInt("type", 1)
            bundle.putString("id", ev.data.aid)
            routeActivity("/settings/submit_report", bundle)
        } else {
            XPopup.Builder(mActivity)
                .asCustom(DeleteDialog(mActivity, object : DeleteDialog.CallBack {
                    override fun confirm() {

                        binding.flAvi.visibility = View.VISIBLE
                        binding.createAvi.show()
                        // The overlay stays visible until deleteDynamicComplete hides it.
                        mPresenter.deleteDynamic(ev.data.aid)
                    }
                }))
                .show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicLikeEvent(ev: DynamicLikeEvent) {
        if (ev.data.type != type) return
        Log.i("DynamicType", "dynamic submit ${type}, data  ==${ev.data.type}")
        binding.flAvi.visibility = View.VISIBLE
        binding.createAvi.show()
        mPresenter.submitLike(ev.data.aid)
    }

    override fun loadReportDataComplete(datas: List<Report>?, dynamicId: String?) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        // The overlay is hidden before this check, so a null report list still clears it.
        datas ?: return
        XPopup.Builder(mActivity).asCustom(ReportDialog(mActivity, datas,
            object : ReportDialog.CallBack {
                override fun confirm(report: Report) {
                    binding.flAvi.visibility = View.VISIBLE
                    binding.createAvi.show()
                    mPresenter.submitReport(dynamicId, report.title)
                }
            })).show()
    }

    override fun submitReportComplete(isComplete: Boolean) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
    }

    override fun submitLikeComplete(isComplete: Boolean, circle_id: String?) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        Log.i("DynamicType", "dynamic type${type},")
        if (isComplete) {
            mAdapter.data.forEach {
                if (it.aid == circle_id) {
                    // Toggles locally instead of reloading: is_like flips between 1 and 0, then
                    // like_count follows the new state, e.g. is_like 0 with count 5 becomes
                    // is_like 1 with count 6.
                    it.is_like = if (it.is_like == 1) 0 else 1
                    it.like_count = if (it.is_like == 1) it.like_count + 1 else it.like_count - 1
                }
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun deleteDynamicComplete(isComplete: Boolean, aid: String?) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        if (isComplete) {
            var index = -1
            mAdapter.data.forEachIndexed { i, it ->
                if (aid == it.aid) {
                    index = i
                }
            }
            // The guard matters because index is -1 when no item has this aid.
            if (index >= 0) mAdapter.remove(index)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshDynamicLikeEvent(ev: RefreshDynamicLikeEvent) {
        // Same toggle as submitLikeComplete, but with no type check, so every list instance
        // holding this aid flips it.
        mAdapter.data.forEach {
            if (it.aid == ev.circle_id) {
                it.is_like = if (it.is_like == 1) 0 else 1
                it.like_count = if (it.is_like == 1) it.like_count + 1 else it.like_count - 1
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshDeleteDynamicEvent(ev: RefreshDeleteDynamicEvent) {
        // Removes the matching item whatever its type; an index of -1 means it is absent and
        // nothing is removed.
        var index = -1
        mAdapter.data.forEachIndexed { i, it ->
            if (it.aid == ev.circle_id) {
                index = i
            }
        }
        if (index >= 0) mAdapter.removeAt(index)
    }
}
