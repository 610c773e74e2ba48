/*
 * The screen reads a DynamicDetails from the bundle, fills the adapter with its trends and keeps
 * at most one page's video playing as the pager settles. Taps on a page call
 * DynamicDetailsPresenter, and its callbacks change the adapter's items in place. Each request
 * that shows the loading overlay is paired with a callback that hides it again. mPlaying and
 * mPlayingPos together mark the page whose video is set; any path that rebinds or removes that
 * page resets mPlayingPos so play will bind it anew.
 */
package com.ixvera.pinkparty.dynamic.details

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.bean.Dynamic
import com.ixvera.pinkparty.base.bean.DynamicDetails
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.dynamic.R
import com.ixvera.pinkparty.dynamic.Report
import com.ixvera.pinkparty.dynamic.adapter.RefreshDeleteDynamicEvent
import com.ixvera.pinkparty.dynamic.adapter.RefreshDynamicLikeEvent
import com.ixvera.pinkparty.dynamic.databinding.ActivityDynamicDetailsBinding
import com.ixvera.pinkparty.dynamic.databinding.BannerItemBinding
import com.ixvera.pinkparty.dynamic.details.comment.CommentDialog
import com.ixvera.pinkparty.dynamic.dialog.DeleteDialog
import com.ixvera.pinkparty.dynamic.dialog.ReportDialog
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus

/**
 * Trend details: swipes through the trends handed over in "data" from the tapped one, pages on
 * through the same feed when opened from a list, and likes, comments, reports or deletes the
 * trend on screen. Likes and deletes are posted back so the lists stay in step.
 */
@Route(path = "/dynamic/DynamicDetailsActivity")
class DynamicDetailsActivity : BaseActivity<ActivityDynamicDetailsBinding>(),
    DynamicDetailsPresenter.CallBack {

    /**
     * Null when the bundle has no "data" entry; the setup below then falls back to page 1, no
     * items, index 0, load-more off and type 0.
     */
    private var mDetails: DynamicDetails? = null
    /**
     * The last page asked of the presenter; raised before each load-more and lowered again when
     * that page comes back empty.
     */
    private var page = 1
    private val mPresenter by lazy { DynamicDetailsPresenter(this, this) }
    private val mAdapter by lazy { DynamicDetailsAdapter(binding.rvContent) }

    /** The page whose video plays, if any, and its position. */
    private var mPlaying: BannerItemBinding? = null
    /**
     * -1 means no page is playing; play compares against it to skip a repeat call for the page
     * already playing.
     */
    private var mPlayingPos = -1

    override fun getBundleData(bundle: Bundle?) {
        super.getBundleData(bundle)
        mDetails = bundle?.getSerializable("data") as DynamicDetails?
    }

    override fun initViewsAndEvents() {
        val details = mDetails
        page = details?.currentPage ?: 1
        mAdapter.setList(details?.currentData)
        showNoData()
        // Negative indexes are clamped, so a currentIndex of -1 opens at position 0.
        val index = maxOf(details?.currentIndex ?: 0, 0)
        binding.rvContent.scrollToPosition(index)
        // Posted because play needs the row's view holder, which exists only once the scroll above
        // has been laid out.
        binding.rvContent.post { play(index) }
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // With the snap helper, one page fills the screen when idle; mid-layout this
                    // returns -1, and play(-1) then only clears the current video, or does nothing
                    // if none plays.
                    play((recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
                }
            }
        })
        binding.srlRefresh.setEnableRefresh(false)
        // A profile hands over its own trends only (isOpenPage false), so there is no feed to page.
        binding.srlRefresh.setEnableLoadMore(details?.isOpenPage == true)
        binding.srlRefresh.setOnLoadMoreListener {
            // For example page 2 becomes 3 before the request; loadDataComplete puts it back to 2
            // if page 3 brings nothing.
            page++
            mPresenter.loadData(page, details?.type ?: 0)
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.data[position]
            when (view.id) {
                R.id.iv_logo, R.id.tv_title -> routeActivity(
                    "/home/profile_activity", Bundle().apply { putString("id", item.user_id) })
                R.id.tv_like_num -> {
                    showLoading(true)
                    mPresenter.submitLike(item.aid)
                }
                R.id.tv_comment_num -> XPopup.Builder(this).asCustom(
                    CommentDialog(this, item.aid, object : CommentDialog.CallBack {
                        override fun confirm(ids: String?, commentNum: Int) {
                            mAdapter.data.forEachIndexed { i, it ->
                                if (it.aid == ids) {
                                    // Changes the item in place; notifyItemChanged rebinds the
                                    // row, and the rebind hides the video, so a playing page is
                                    // started anew through replay.
                                    it.comment_count = commentNum
                                    mAdapter.notifyItemChanged(i)
                                    if (i == mPlayingPos) replay(i)
                                }
                            }
                        }
                    })
                ).show()
                // Own trends offer deletion; for anyone else's the report reasons are fetched
                // first, and loadReportDataComplete opens the dialog.
                R.id.tv_more -> if (item.user_id == AccountManger.getInstance().userId) {
                    XPopup.Builder(this).asCustom(DeleteDialog(this, object : DeleteDialog.CallBack {
                        override fun confirm() {
                            showLoading(true)
                            mPresenter.deleteDynamic(item.aid)
                        }
                    })).show()
                } else {
                    showLoading(true)
                    mPresenter.getReportList(item.aid)
                }
            }
        }
    }

    private fun showLoading(show: Boolean) {
        binding.flAvi.visibility = if (show) View.VISIBLE else View.GONE
        if (show) binding.createAvi.show() else binding.createAvi.hide()
    }

    private fun showNoData() {
        // The empty text shows only while the adapter holds no items.
        binding.tvNoData.visibility = if (mAdapter.itemCount > 0) View.GONE else View.VISIBLE
    }

    /**
     * Plays the video of the page at position. A page's video stops when the page leaves the
     * screen (the player releases itself on detach).
     */
    private fun play(position: Int) {
        if (position == mPlayingPos) return
        // Puts the thumbnail back over the previous page and forgets it first, so each early
        // return below leaves nothing marked as playing.
        mPlaying?.image?.visibility = View.VISIBLE
        mPlaying = null
        mPlayingPos = -1
        val item = mAdapter.data.getOrNull(position) ?: return
        if (TextUtils.isEmpty(item.shipin)) return
        // Null when the row is not laid out, so an off-screen or not yet drawn page does not play.
        val holder = binding.rvContent.findViewHolderForAdapterPosition(position) ?: return
        mPlayingPos = position
        // Binds to the row's fl_video view, the same view the adapter binds in convert, so both
        // work on the same thumbnail and player.
        mPlaying = BannerItemBinding.bind(holder.itemView.findViewById<View>(R.id.fl_video)).apply {
            image.visibility = View.GONE
            videoView.setUrl(item.shipin)
        }
    }

    /** Plays the page at position again once its rebound row (which shows the thumbnail) is laid out. */
    private fun replay(position: Int) {
        // Cleared so play does not take the same position for the one already playing and return
        // early.
        mPlayingPos = -1
        binding.rvContent.post { play(position) }
    }

    override fun loadDataComplete(datas: MutableList<Dynamic>?) {
        if (datas.isNullOrEmpty()) {
            // Steps back so a later load-more asks for the same page again; page 3 empty leaves
            // page at 2.
            page--
            binding.srlRefresh.finishLoadMoreWithNoMoreData()
        } else {
            mAdapter.addData(datas)
            binding.srlRefresh.finishLoadMore()
        }
        showNoData()
    }

    override fun loadReportDataComplete(datas: MutableList<Report>?, dynamicId: String?) {
        showLoading(false)
        // A null list only closes the loading overlay; no dialog opens.
        datas ?: return
        XPopup.Builder(this).asCustom(ReportDialog(this, datas, object : ReportDialog.CallBack {
            override fun confirm(report: Report) {
                showLoading(true)
                mPresenter.submitReport(dynamicId, report.title)
            }
        })).show()
    }

    override fun submitReportComplete(isComplete: Boolean) {
        showLoading(false)
    }

    override fun submitLikeComplete(isComplete: Boolean, circle_id: String?) {
        showLoading(false)
        if (!isComplete) return
        mAdapter.data.forEachIndexed { i, it ->
            if (it.aid == circle_id) {
                // Flips the flag and moves the count with it: is_like 0 with like_count 5 becomes
                // 1 with 6, and 1 with 6 becomes 0 with 5.
                it.is_like = if (it.is_like == 1) 0 else 1
                it.like_count = if (it.is_like == 1) it.like_count + 1 else it.like_count - 1
                mAdapter.notifyItemChanged(i)
                if (i == mPlayingPos) replay(i)
            }
        }
        // Posted after every successful toggle, even when no item here matched circle_id.
        EventBus.getDefault().post(RefreshDynamicLikeEvent(circle_id))
    }

    override fun deleteDynamicComplete(isComplete: Boolean, aid: String?) {
        showLoading(false)
        if (!isComplete) return
        // -1 when the trend is not in the list, which skips both the removal and the replay.
        val index = mAdapter.data.indexOfFirst { it.aid == aid }
        if (index >= 0) mAdapter.removeAt(index)
        if (index >= 0 && index == mPlayingPos) {
            mPlayingPos = -1
            // The removed page held the video, so once the list has shifted, the page now fully on
            // screen is looked up and played.
            binding.rvContent.post {
                play((binding.rvContent.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
            }
        }
        showNoData()
        EventBus.getDefault().post(RefreshDeleteDynamicEvent(aid))
    }

    override fun onClickEvent(view: View?) {
    }
}
