/*
 * Lists users in a paged, refreshable list and runs the flow that unlocks a chat with one of them.
 * Presenter requests report back through the CallBack methods. Tapping ll_see calls getFeelLook,
 * and getFreeLookNumComplete then does one of three things: it consumes a view directly when mOpen
 * is non-zero, offers NewnessLockDialog while free views remain, or asks getOnlyPay for a price.
 * The price leads to PayQueryLockDialog and PayDialog. A successful count or payment opens the
 * chat screen. The loading overlay is shown before getFeelLook and getOnlyPay, and every callback
 * except appPushFlagComplete hides it.
 */
package com.ixvera.pinkparty.mine.unlock

import android.os.Bundle
import android.view.View
import com.ixvera.base.baseapp.AppManager
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.dialog.PayDialog
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.mine.FollowsFans
import com.ixvera.pinkparty.mine.FreeLook
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.databinding.ActivityVisitorBinding
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class UnLockActivity : BaseActivity<ActivityVisitorBinding>(), UnLockPresenter.CallBack {


    private val mPresenter by lazy { UnLockPresenter(this, this) }
    /**
     * Created on first use in initViewsAndEvents, once binding.rvContent is available.
     */
    private val mAdapter by lazy { UnLockAdapter(binding.rvContent) }
    /**
     * Page number starting at 1. Load-more raises it before requesting, and an empty result lowers
     * it again.
     */
    private var page = 1
    /**
     * Stays 0 until appPushFlagComplete stores the fetched flag, so a tap before then goes through
     * the dialog flow.
     */
    private var mOpen = 0

    override fun initViewsAndEvents() {
        initTitle("解锁我的")
        mPresenter.loadData(page)
        mPresenter.appPushFlag()

        // Tapping the root opens the profile with fans_id as the "id" string; ll_see starts the
        // unlock flow for that row.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val visitorBean = adapter.getItem(position) as FollowsFans

            if (view.id == R.id.root) {
                val bundle = Bundle()
                bundle.putString("id", visitorBean.fans_id.toString())
                routeActivity("/home/profile_activity", bundle)
            } else if (view.id == R.id.ll_see) {
                binding.flAvi.visibility = View.VISIBLE
                binding.createAvi.show()
                mPresenter.getFeelLook(visitorBean)

            }

        }

        binding?.let {
            it.srlRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Resetting to 1 makes loadDataComplete replace the list instead of appending
                    // to it.
                    page = 1
                    mPresenter.loadData(page)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // If this page comes back empty, loadDataComplete decrements page, so the next
                    // load-more asks for the same page again.
                    page++
                    mPresenter.loadData(page)
                }
            })
        }

    }


    override fun loadDataComplete(datas: List<FollowsFans>?) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        // A null result becomes an empty list here, so the appending and counting below work the
        // same way for null and empty results.
        val data = java.util.ArrayList<FollowsFans>()
        datas?.forEach {
            data.add(it)
        }
        // On page 1 a null result leaves the old rows in place, while an empty non-null list
        // clears them.
        if (page == 1) {
            if (datas != null) mAdapter.setList(data)
        } else {
            mAdapter.addData(mAdapter.itemCount, data)
        }
        // An empty page ends paging and rolls page back. For example, an empty page 3 calls
        // finishLoadMoreWithNoMoreData and leaves page at 2. An empty refresh drops page to 0, so
        // a later load-more requests page 1.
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
            page--
        }


        // The placeholder depends on the adapter's total rows, not on this page's result.
        val empty = mAdapter.itemCount <= 0
        binding?.tvNoData?.visibility = if (empty) View.VISIBLE else View.GONE
        binding?.rvContent?.visibility = if (empty) View.GONE else View.VISIBLE
    }

    override fun submitFollowsComplete(isComplete: Boolean) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        // On success the list reloads from page 1 to show the new state.
        if (isComplete) {
            page = 1
            mPresenter.loadData(page)
        }
    }


    override fun onClickEvent(view: View?) {}


    override fun getFreeLookNumComplete(data: FreeLook?, follows: FollowsFans) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        // With a non-zero mOpen, the view is counted straight away and no dialog or price check is
        // shown.
        if (mOpen != 0) {
            mPresenter.countFreeLookNum(follows)
            return
        }
        if (data != null) {
            // While free views remain, the dialog shows the count, and confirm sends
            // countFreeLookNum for this row.
            if (data.free_look > 0) {
                XPopup.Builder(this@UnLockActivity)
                    .asCustom(NewnessLockDialog(this@UnLockActivity,
                        follows.avatar,
                        data.free_look,
                        object : NewnessLockDialog.CallBack {
                            override fun confirm() {
                                mPresenter.countFreeLookNum(follows)
                            }
                        })).show()
            } else {
                // With no free views left, the price request is only sent when user info exists
                // with a non-null gender; otherwise nothing more happens.
                val userInfo = AccountManger.getInstance().userInfo
                if (userInfo != null
                    && userInfo.gender != null
                ) {
                    binding.flAvi.visibility = View.VISIBLE
                    binding.createAvi.show()
                    mPresenter.getOnlyPay(follows)
                }
            }
        }
    }

    override fun countFreeLookNumComplete(isComplete: Boolean, data: FollowsFans) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        // On success the chat opens with fans_id as chatId and nickname as chatName.
        if (isComplete) {
            val bundle = Bundle()
            // 聊天对象id
            bundle.putString("chatId", data.fans_id.toString())
            // 聊天会话名称
            bundle.putString("chatName", data.nickname)
            routeActivity("/chat/TUIC2CChatActivity", bundle)
        }
    }

    override fun payUnlockLookComplete(data: Int?, follows: FollowsFans) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        // A null price shows nothing. The Int is shown as text in the dialog and passed to
        // PayDialog as a float string, so 30 becomes "30.0".
        if (data != null) {
            XPopup.Builder(
                this@UnLockActivity
            ).asCustom(
                PayQueryLockDialog(
                    this@UnLockActivity, follows.avatar, data.toString(),
                    object : PayQueryLockDialog.CallBack {
                        override fun updateUser() {
                            // Sends the user to the membership page.
                            routeActivity("/mine/MyVipActivity")
                        }

                        override fun onlyChange() {
                            // The popup is built on the app's current activity, while PayDialog
                            // itself receives this activity.
                            XPopup.Builder(
                                AppManager.getAppManager().currentActivity()
                            ).asCustom(
                                PayDialog(
                                    this@UnLockActivity,
                                    "查看联系方式",
                                    5,
                                    data.toFloat().toString(),
                                    object : PayDialog.Listener {
                                        // After payment the chat opens with the same keys as in
                                        // countFreeLookNumComplete; a null fans_id puts a null
                                        // chatId.
                                        override fun paySucc() {
                                            val bundle = Bundle()
                                            // 聊天对象id
                                            bundle.putString(
                                                "chatId",
                                                follows.fans_id?.toString()
                                            )
                                            // 聊天会话名称
                                            bundle.putString(
                                                "chatName",
                                                follows.nickname
                                            )
                                            routeActivity("/chat/TUIC2CChatActivity", bundle)
                                        }
                                    }
                                )
                            ).show()
                        }
                    })
            ).show()
        }
    }

    /**
     * Stores the flag that getFreeLookNumComplete checks to skip the dialogs.
     */
    override fun appPushFlagComplete(data: Int) {
        mOpen = data
    }
}
