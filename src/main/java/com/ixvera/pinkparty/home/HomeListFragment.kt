/*
 * Shows one paged feed of Home rows for the type stored in the arguments, kept in two adapters
 * (list and grid) of which only the one picked by the stored "home_filter_format" value is
 * visible. Pull-to-refresh and load-more go through checkPermissionThenStart, which sets page and
 * calls createLoadData; the presenter then answers through the CallBack methods such as
 * loadDataComplete. EventBus events from ListProvider start the unlock or follow flows, and each
 * flow ends in one of the *Complete callbacks. mOpen, filled by appPushFlagComplete, decides
 * whether location is requested and whether the free-look dialog is shown.
 */
package com.ixvera.pinkparty.home

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.ixvera.base.baseapp.AppManager
import com.ixvera.pinkparty.base.BaseFragment
import com.ixvera.pinkparty.base.dialog.PayDialog
import com.ixvera.pinkparty.base.event.RefreshBlackEvent
import com.ixvera.pinkparty.base.event.RefreshFollowsEvent
import com.ixvera.pinkparty.home.adapter.HomeAdapter
import com.ixvera.pinkparty.home.adapter.ListProvider
import com.ixvera.pinkparty.home.databinding.FragmentHomeListBinding
import com.ixvera.pinkparty.home.dialog.NewnessLockDialog
import com.ixvera.pinkparty.home.dialog.PayQueryLockDialog
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeListFragment() : BaseFragment<FragmentHomeListBinding?>(),
    HomeListPresenter.CallBack {
    /**
     * Without this constructor no arguments Bundle is set, and reading type then throws because
     * requireArguments fails.
     */
    constructor(type: Int) : this() {
        arguments = Bundle().apply { putInt("type", type) }
    }

    /** Kept in the arguments, so a fragment re-created by the FragmentManager keeps its type. */
    val type: Int get() = requireArguments().getInt("type")

    /**
     * Stays 0 until appPushFlagComplete stores the presenter's value; only 1 skips the location
     * request, while any non-zero value skips the free-look dialog.
     */
    private var mOpen = 0

    /**
     * One-based page sent with each request: refresh sets it to 1, load-more adds one before
     * requesting, and an empty answer takes one off again.
     */
    internal var page = 1

    /**
     * Both adapters read binding on first use, so they must not be touched before the view exists;
     * the second argument equals the format value under which that RecyclerView is shown.
     */
    internal val mListAdapter by lazy { HomeAdapter(binding!!.rvContent, 0) }
    private val mGridAdapter by lazy { HomeAdapter(binding!!.rvContentGrid, 1) }

    private val mPresenter by lazy { HomeListPresenter(mActivity, this) }

    /**
     * The first load here does not go through checkPermissionThenStart and does not wait for
     * appPushFlagComplete, so it runs with page 1 and no location request.
     */
    override fun initViewsAndEvents(view: View, savedInstanceState: Bundle?) {
        binding?.srlRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                checkPermissionThenStart(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                checkPermissionThenStart(true)
            }
        })
        mPresenter.appPushFlag()
        // Default 1 shows the grid; a stored value other than 0 or 1 hides both lists.
        val value = MMKV.defaultMMKV().decodeInt("home_filter_format", 1)
        binding!!.rvContent.visibility = if (value == 0) View.VISIBLE else View.GONE
        binding!!.rvContentGrid.visibility = if (value == 1) View.VISIBLE else View.GONE

        createLoadData()
    }

    override fun lazyInit(view: View, savedInstanceState: Bundle?) {
    }

    override fun onClickEvent(view: View) {

    }

    /**
     * Each stored switch is sent as 1 or 0; with no saved settings the request carries is_vip 0,
     * online 1, distance 1, is_brisk 0 and no coordinates.
     */
    internal fun createLoadData() {
        val params = HashMap<String, Any>()
        params["type"] = type
        params["is_vip"] =
            if (MMKV.defaultMMKV().decodeBool("home_filter_only_see_authentication_user", false)) 1 else 0
        params["online"] =
            if (MMKV.defaultMMKV().decodeBool("home_filter_priority_see_online_user", true)) 1 else 0
        params["distance"] =
            if (MMKV.defaultMMKV().decodeBool("home_filter_priority_see_distance", true)) 1 else 0
        params["is_brisk"] =
            if (MMKV.defaultMMKV().decodeBool("home_filter_recently_activity_user", false)) 1 else 0
        // Coordinates are added only when a non-empty stored string parses to a HomeAddress; note
        // that lng is filled from the lon field.
        MMKV.defaultMMKV().decodeString("home_filter_address", null)?.let {
            if (!TextUtils.isEmpty(it)) {
                Gson().fromJson<HomeAddress>(it, HomeAddress::class.java)?.let {
                    params["lat"] = it.lat
                    params["lng"] = it.lon
                }
            }
        }

        params["page"] = page
        mPresenter.loadData(params)
    }

    override fun isUseEventBus(): Boolean {
        return true
    }

    /**
     * Returns early while the view is absent, then reapplies the display format and reloads from
     * page 1.
     */
    fun refreshData() {
        if (binding == null) return
        val value = MMKV.defaultMMKV().decodeInt("home_filter_format", 1)
        binding!!.rvContent.visibility = if (value == 0) View.VISIBLE else View.GONE
        binding!!.rvContentGrid.visibility = if (value == 1) View.VISIBLE else View.GONE
        page = 1
        createLoadData()
    }

    /**
     * Every row is stamped with the current format and this fragment's type; the event handlers
     * below compare against that stamped type.
     */
    override fun loadDataComplete(datas: List<Home>?) {
        val value = MMKV.defaultMMKV().decodeInt("home_filter_format", 1)

        val mList = ArrayList<Home>()
        datas?.forEach {
            it.viewType = value
            it.type = type
            mList.add(it)
        }

        // The same Home instances go to both adapters in the same order, which the follow handlers
        // rely on when they change a row through one adapter and notify both.
        if (page == 1) {
            mGridAdapter.setList(mList)
            mListAdapter.setList(mList)
        } else {
            mGridAdapter.addData(mGridAdapter.itemCount, mList)
            mListAdapter.addData(mListAdapter.itemCount, mList)
        }

        if (mList.size > 0) {
            if (page == 1) {
                binding?.srlRefresh?.finishRefresh()
            } else {
                binding?.srlRefresh?.finishLoadMore()
            }
        } else {
            // On an empty answer page drops back by one, e.g. an empty page 3 leaves page at 2 so
            // the next load-more asks for page 3 again; an empty page 1 leaves 0.
            if (page == 1) {
                binding?.srlRefresh?.finishRefreshWithNoMoreData()
            } else {
                binding?.srlRefresh?.finishLoadMoreWithNoMoreData()
            }
            page--
        }

        // Counts the visible adapter's whole content, not just this answer, so an empty later page
        // keeps the list on screen; with a format other than 0 or 1 both lists stay hidden and the
        // empty text follows the grid's count.
        val current = if (value == 0) mListAdapter.itemCount > 0 else mGridAdapter.itemCount > 0
        when (value) {
            0 -> binding!!.rvContent.visibility = if (!current) View.GONE else View.VISIBLE
            1 -> {
                binding!!.rvContentGrid.visibility = if (!current) View.GONE else View.VISIBLE
            }
            else -> {
                binding!!.rvContent.visibility = View.GONE
                binding!!.rvContentGrid.visibility = View.GONE
            }
        }
        binding?.tvNoData?.visibility = if (current) View.GONE else View.VISIBLE
    }

    /**
     * A null answer does nothing; with mOpen 0 a positive free_look opens a dialog showing that
     * count, confirming spends one via countFreeLookNum, and zero or less goes to the paid path
     * via getOnlyPay.
     */
    override fun getFreeLookNumComplete(data: FreeLook?, home: Home) {
        if (mOpen == 0) {
            data?.run {
                if (free_look > 0) {
                    XPopup.Builder(mActivity).asCustom(
                        NewnessLockDialog(
                            mActivity as Activity,
                            home.avatar,
                            free_look,
                            object : NewnessLockDialog.CallBack {
                                override fun confirm() {
                                    mPresenter.countFreeLookNum(home)
                                }
                            })
                    ).show()
                } else {
                    mPresenter.getOnlyPay(home)
                }
            }
        } else {
            // With mOpen not 0 the free look is counted straight away, with no dialog.
            mPresenter.countFreeLookNum(home)
        }
    }

    /**
     * A null answer shows nothing; the Int goes to the query dialog as text and to PayDialog as a
     * float string, e.g. 30 becomes "30" and "30.0".
     */
    override fun payUnlockLookComplete(data: Int?, home: Home) {
        data?.toInt()?.run {
            XPopup.Builder(mActivity).asCustom(
                PayQueryLockDialog(mActivity, home.avatar, "${this}",
                    object : PayQueryLockDialog.CallBack {
                        override fun onlyChange() {
                            XPopup.Builder(AppManager.getAppManager().currentActivity())
                                .asCustom(
                                    PayDialog(
                                        mActivity,
                                        "查看联系方式",
                                        5,
                                        "${this@run.toFloat()}",
                                        object : PayDialog.Listener {
                                            override fun paySucc() {
                                                // Since loadDataComplete stamps rows with this
                                                // fragment's type, rows are removed only in a
                                                // fragment of type 3.
                                                if (home.type == 3) {
                                                    mListAdapter.remove(home)
                                                    mGridAdapter.remove(home)
                                                }
                                                val mBundle = Bundle()
                                                    .apply {
                                                        putString("chatId", home?.id)
                                                        putString("chatName", home?.nickname)
                                                    }
                                                routeActivity("/chat/TUIC2CChatActivity", mBundle)
                                            }
                                        })
                                ).show()
                        }

                        override fun updateUser() {
                            routeActivity("/mine/MyVipActivity")
                        }
                    })
            ).show()
        }
    }

    /**
     * Does nothing when counting failed; on success it removes type-3 rows the same way as a paid
     * unlock, then opens the chat with the row's id and nickname.
     */
    override fun countFreeLookNumComplete(isComplete: Boolean, data: Home) {
        if (isComplete) {
            if (data?.type == 3) {
                mListAdapter.remove(data)
                mGridAdapter.remove(data)
            }

            val mBundle = Bundle().apply {
                putString("chatId", data?.id)
                putString("chatName", data?.nickname)
            }
            routeActivity("/chat/TUIC2CChatActivity", mBundle)
        }
    }

    override fun submitFollowsComplete(data: Boolean, id: String?) {
        // Hides the overlay shown by onHomeFollowsEvent whatever the result.
        binding!!.flAvi.visibility = View.GONE
        binding!!.createAvi.hide()
        if (data) {
            // Both adapters hold the same rows in the same order, so one toggle and one position
            // serve both.
            var position = -1
            // Every row with a matching id is flipped, but only the last matching position is
            // notified.
            mListAdapter.data.forEachIndexed { index, home ->
                if (home.id == id) {
                    position = index
                    // Any value other than "0", including null, becomes "0".
                    home.is_follow = if (home.is_follow == "0") "1" else "0"
                }
            }

            if (position >= 0) {
                mGridAdapter.notifyItemChanged(position)
                mListAdapter.notifyItemChanged(position)
            }
        }
    }

    override fun appPushFlagComplete(data: Int) {
        mOpen = data
    }

    /**
     * Refresh sets page to 1 and load-more adds one before createLoadData; all three branches load
     * the same way and differ only in whether the location request comes first.
     */
    private fun checkPermissionThenStart(isRefresh: Boolean) {
        if (mOpen == 1) {
            if (isRefresh) {
                page = 1
                createLoadData()
            } else {
                page += 1
                createLoadData()
            }
        } else {
            // asks for location, then loads whether it was granted or not
            XXPermissions.with(mActivity)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        if (isRefresh) {
                            page = 1
                            createLoadData()
                        } else {
                            page += 1
                            createLoadData()
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        if (isRefresh) {
                            page = 1
                            createLoadData()
                        } else {
                            page += 1
                            createLoadData()
                        }
                    }
                })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeDetailsEvent(ev: ListProvider.HomeDetailsEvent) {
        // Skips rows stamped with another type, so only the fragment that loaded the row starts
        // the free-look check, answered in getFreeLookNumComplete.
        if (ev.data.type != type) return
        mPresenter.getFeelLook(ev.data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeFollowsEvent(ev: ListProvider.HomeFollowsEvent) {
        if (ev.data.type != type) return
        // Overlay stays up until submitFollowsComplete hides it.
        binding!!.flAvi.visibility = View.VISIBLE
        binding!!.createAvi.show()
        mPresenter.follows(ev.data.id)
    }

    /**
     * Has no type filter, so every instance drops the row; each adapter is searched on its own and
     * loses its last row with that id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshBlackEvent(ev: RefreshBlackEvent) {
        var grid = -1
        mGridAdapter.data.forEachIndexed { index, home ->
            if (home?.id == ev.id) {
                grid = index
            }
        }
        if (grid >= 0) {
            mGridAdapter.removeAt(grid)
        }

        var list = -1
        mListAdapter.data.forEachIndexed { index, home ->
            if (home?.id == ev.id) {
                list = index
            }
        }
        if (list >= 0) {
            mListAdapter.removeAt(list)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshFollowsEvent(ev: RefreshFollowsEvent) {
        // Only the list adapter's rows are toggled; the grid shows the same instances, so
        // redrawing both full ranges updates both views, in every instance since there is no type
        // filter.
        mListAdapter.data.forEach {
            if (it.id == ev.id)
                it.is_follow = if (it.is_follow == "0") "1" else "0"
        }
        mListAdapter.notifyItemRangeChanged(0, mListAdapter.itemCount)
        mGridAdapter.notifyItemRangeChanged(0, mGridAdapter.itemCount)
    }
}
