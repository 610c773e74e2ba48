/*
 * Runs a paged keyword search for Home entries and shows them in a vertical list with
 * pull-to-refresh and load-more. The keyboard search action, the search button and a
 * pull-to-refresh each reset page to 1 and call createSearch. createSearch builds the query map
 * and hands it to SearchPresenter. The reply returns through loadDataComplete, which replaces or
 * appends results and settles the refresh layout. A RefreshFollowsEvent flips the follow flag of
 * matching entries in place.
 */
package com.ixvera.pinkparty.home.search

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.event.RefreshFollowsEvent
import com.ixvera.pinkparty.home.Home
import com.ixvera.pinkparty.home.HomeAddress
import com.ixvera.pinkparty.home.adapter.HomeAdapter
import com.ixvera.pinkparty.home.databinding.ActivitySearchBinding
import com.google.gson.Gson
import com.lxj.xpopup.util.KeyboardUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchActivity : BaseActivity<ActivitySearchBinding?>(), SearchPresenter.CallBack {

    private var mType: Int = 0

    /**
     * Lazy because it needs the binding, which only exists once the view is set up.
     */
    private val mAdapter by lazy { HomeAdapter(binding!!.rvContent, 0) }
    private val mPresenter by lazy { SearchPresenter(this, this) }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        if (intent != null) {
            // Defaults to 1 when the extra is absent. The value is stamped onto every result as
            // its type.
            mType = intent.getIntExtra("type", 1)
        }
    }

    override fun initViewsAndEvents() {
        binding!!.srlRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                createSearch()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more asks for the next page. loadDataComplete rolls page back if that page
                // comes back empty.
                page++
                createSearch()
            }
        })
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        binding!!.rvContent.layoutManager = manager

        binding!!.etContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1
                createSearch()
                // Returning true consumes the search action. Other IME actions fall through to
                // default handling.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding!!.tvSearch.setOnClickListener {
            page = 1
            createSearch()
        }
        binding!!.ivBack.setOnClickListener { finish() }

        binding!!.etContent.requestFocus()
        KeyboardUtils.showSoftInput(binding!!.etContent)
    }

    private fun createSearch() {
        var content = binding!!.etContent.text?.toString()?.trim()
        // A null or blank field becomes an empty search string, so the query always carries a
        // search key.
        if (TextUtils.isEmpty(content)) content = ""
        val data = java.util.HashMap<String, Any>()
        data["search"] = content.toString()

        data["distance"] = "1"
        // The stored filter address is JSON. When it is present, its lat and lon are sent as lat
        // and lng; otherwise the query has no coordinates.
        val local_address = MMKV.defaultMMKV().decodeString("home_filter_address", null)
        if (local_address != null && !TextUtils.isEmpty(local_address)) {
            val address = Gson().fromJson(local_address, HomeAddress::class.java)
            if (null != address) {
                data["lat"] = address.lat
            }
            if (null != address) {
                data["lng"] = address.lon
            }
        }

        data["page"] = page
        mPresenter.loadData(data)
    }

    private var page = 1
    override fun loadDataComplete(datas: List<Home>?) {
        val data = ArrayList<Home>()
        datas?.forEach {
            it.viewType = 0
            it.type = mType
            data.add(it)
        }
        if (page == 1) {
            mAdapter.setList(data)
        } else {
            mAdapter.addData(mAdapter.itemCount, data)
        }
        if (data.size > 0) {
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
            // An empty or failed page undoes the increment. For example, an empty page 3 leaves
            // page at 2, so the next load-more asks for 3 again. An empty first page leaves 0
            // until the next search resets it.
            page--
        }
        // Emptiness is judged on the adapter, so an empty later page keeps earlier results
        // visible.
        val isNoData = mAdapter.itemCount <= 0
        binding?.tvNoData?.visibility = if (isNoData) View.VISIBLE else View.GONE
        binding?.rvContent?.visibility = if (isNoData) View.GONE else View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshFollowsEvent(ev: RefreshFollowsEvent) {
        var index = 0
        mAdapter.data?.forEach {
            val home = (it as Home)
            if (home.id == ev.id) {
                // Toggles the flag: "0" becomes "1", and any other value becomes "0". index tracks
                // the position alongside forEach.
                mAdapter.data[index].is_follow = if (home.is_follow == "0") "1" else "0"
            }
            index++
        }
        // Rebinds every row, because the changed positions are not collected.
        mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount)
    }

    override fun onClickEvent(view: View?) {}
}
