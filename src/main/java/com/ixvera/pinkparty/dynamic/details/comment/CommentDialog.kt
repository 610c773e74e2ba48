/*
 * Shows the comments of one item in a bottom popup, loads further pages on load-more, and lets the
 * user post, reply to or delete comments. The dialog drives CommentPresenter and receives its
 * results through CommentPresenter.CallBack; after a successful post or delete it resets page to 1
 * and reloads, and after every list load it reports a comment count to its own CallBack. id_2
 * names the item and goes with every list request and new comment, while mAid holds the reply
 * target until the next send. page is shared by the load-more listener and the result handler.
 */
package com.ixvera.pinkparty.dynamic.details.comment

import android.content.Context
import android.text.TextUtils
import android.view.inputmethod.EditorInfo

import com.ixvera.base.baseapp.AppManager
import com.ixvera.base.utils.ToastUtils
import com.ixvera.lib.tiktok.util.KeyboardUtils
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.dynamic.Comment
import com.ixvera.pinkparty.dynamic.R
import com.ixvera.pinkparty.dynamic.adapter.CommentAdapter
import com.ixvera.pinkparty.dynamic.databinding.DialogCommentBinding
import com.lxj.xpopup.core.BottomPopupView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class CommentDialog(
    context: Context,
    id_2: String?,
    var mCallBack: CallBack
) :
    BottomPopupView(context), CommentPresenter.CallBack {
    /**
     * Changed only through setId, and a change takes effect on the next list request; the comments
     * already shown are not reloaded.
     */
    var id_2: String? = id_2
        private set
    /**
     * Bound lazily to popupImplView, so it is first read in onCreate, after the popup's layout
     * exists.
     */
    private val binding: DialogCommentBinding by lazy {
        DialogCommentBinding.bind(popupImplView)
    }
    private val mPresenter: CommentPresenter by lazy {
        CommentPresenter(this)
    }
    private val mAdapter: CommentAdapter by lazy {
        CommentAdapter(binding.rvContent)
    }
    /**
     * Number of the last requested page: it starts at 1, is raised before each load-more, and is
     * lowered again when that page comes back empty.
     */
    private var page = 1
    /**
     * Comment id being replied to, sent as pid by the next submit and then cleared; null means no
     * reply target has been picked.
     */
    private var mAid: String? = null
    fun setId(id_2: String?) {
        this.id_2 = id_2
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_comment
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        binding.ivDelete.setOnClickListener {
            dismiss()
        }
    }

    private fun initView() {
        binding.srlRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Example: after page 2 is shown, load-more asks for page 3; if it is empty,
                // loadCommentDataComplete puts page back to 2, so the next load-more retries page
                // 3.
                page++
                mPresenter.getCommentList(id_2, page)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
            }
        })
        // Pull-to-refresh is turned off, so only load-more reaches this listener and the empty
        // onRefresh is never used.
        binding.srlRefresh.setEnableRefresh(false)
        mPresenter.getCommentList(id_2, page)
        // tv_delete deletes the tapped comment, while tv_title and tv_content both make it the
        // reply target and show who is being answered in the input hint.
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            val comment = adapter.getItem(i) as Comment
            val id1 = view.id
            if (id1 == R.id.tv_delete) {
                mPresenter.delete(comment.aid)
            } else if (id1 == R.id.tv_title) {
                mAid = comment.aid
                binding.etInputComment.setHint(
                    AccountManger.getInstance().userInfo?.nickname + "：回复：" + comment.nickname
                )
            } else if (id1 == R.id.tv_content) {
                mAid = comment.aid
                binding.etInputComment.setHint(
                    AccountManger.getInstance().userInfo?.nickname + "：回复：" + comment.nickname
                )
            }
        }
        // The keyboard's search action sends the comment the same way as the send button.
        binding.etInputComment.setOnEditorActionListener { view, i, event ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                createSearch()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.tvSend.setOnClickListener {
            createSearch()
        }
    }

    override fun loadCommentDataComplete(datas: MutableList<Comment>?) {
        // Copies into a fresh list so that a null result is handled as an empty page.
        val list: MutableList<Comment> = ArrayList()
        if (datas != null) {
            for (data in datas) {
                list.add(data)
            }
        }
        // Page 1 replaces the adapter contents; later pages are appended after the last item.
        if (page == 1) {
            mAdapter.setList(list)
        } else {
            mAdapter.addData(mAdapter.itemCount, list)
        }
        // An empty page ends the loading state with no-more-data and undoes the page increment
        // made for it.
        if (list.size > 0) {
            if (page == 1) {
                binding.srlRefresh.finishRefresh()
            } else {
                binding.srlRefresh.finishLoadMore()
            }
        } else {
            if (page == 1) {
                binding.srlRefresh.finishRefreshWithNoMoreData()
            } else {
                binding.srlRefresh.finishLoadMoreWithNoMoreData()
            }
            page--
        }
        // Either the empty-state text or the list is visible, decided by the adapter's full item
        // count, not by this page alone.
        val tvNoData = mAdapter.itemCount <= 0
        binding.tvNoData.visibility = if (tvNoData) VISIBLE else GONE
        binding.rvContent.visibility = if (tvNoData) GONE else VISIBLE
        // The comment total is read from the first item; when there are no items or it has no
        // c_totle, tvNum keeps its old text.
        val previous = mAdapter.data.getOrNull(0)
        previous?.c_totle?.let {
            binding.tvNum.text = it + "评论"
        }
        // Reports the server total, or the number of items loaded when there is none.
        mCallBack.confirm(id_2, previous?.c_totle?.toIntOrNull() ?: mAdapter.itemCount)
    }

    /**
     * After a successful delete the list is reloaded from page 1, so both the list and the count
     * follow the server.
     */
    override fun submitDeleteComplete(isComplete: Boolean) {
        if (isComplete) {
            page = 1
            mPresenter.getCommentList(id_2, page)
        }
    }

    /**
     * A successful post also reloads from page 1, so the new comment and the updated total appear.
     */
    override fun submitComplete(isComplete: Boolean) {
        if (isComplete) {
            page = 1
            mPresenter.getCommentList(id_2, page)
        }
    }

    /**
     * 提交输入的评论
     */
    private fun createSearch() {
        // Trims every character at or below a space from both ends; text that is null or empty
        // after trimming gets a toast and nothing is sent.
        val text = binding.etInputComment.text?.toString()?.trim { it <= ' ' }
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(context, "请输入评论内容")
            return
        }
        // The input, reply target and hint are reset right after sending, before the server
        // answers, so the typed text is gone even if the post fails.
        mPresenter.submit(mAid, id_2, text)
        mAid = null
        binding.etInputComment.setText("")
        binding.etInputComment.hint = "输入评论内容"
        KeyboardUtils.hideInput(AppManager.getAppManager().currentActivity())
    }

    /**
     * confirm receives id_2 and a comment count after every list load, including failed ones.
     */
    interface CallBack {
        fun confirm(ids: String?, commentNum: Int)
    }
}
