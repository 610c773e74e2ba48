/*
 * Shows a message screen that hosts a chat-list fragment in fl_conversation, opens one of three
 * activities or a WeChat service call from four entries, and passes the search box text to the
 * chat list as a filter. AccountManger's loginTim is called from lazyInit and each time the
 * fragment can become visible: resume, a true user-visible hint or being unhidden. The chat
 * fragment is resolved once through a lazy property, so the add transaction, the search filter and
 * any later access all use the same instance.
 */
package com.ixvera.pinkparty.msg.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.ixvera.pinkparty.base.BaseFragment
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.msg.InteractionMsgActivity
import com.ixvera.pinkparty.msg.R
import com.ixvera.pinkparty.msg.SysMsgActivity
import com.ixvera.pinkparty.msg.ViewFollowActivity
import com.ixvera.pinkparty.msg.databinding.FragmentMsgBinding
import com.ixvera.share.utils.WXHelper
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment

class MsgFragment : BaseFragment<FragmentMsgBinding>() {

    //官方聊天界面
    private val conversationFragment by lazy {
        // If the fragment found in fl_conversation is not a TUIConversationFragment, or none is
        // found, the safe cast gives null and a new instance is created instead.
        childFragmentManager.findFragmentById(R.id.fl_conversation) as? TUIConversationFragment
            ?: TUIConversationFragment()
    }


    override fun lazyInit(view: View?, savedInstanceState: Bundle?) {
        AccountManger.getInstance().loginTim()
    }

    override fun initViewsAndEvents(view: View?, savedInstanceState: Bundle?) {
        addTopMargin(binding?.tvTitle)
        // Add the fragment only here, and only if it is not already added. conversationFragment
        // reuses a restored instance when one exists. commitAllowingStateLoss will
        // not throw if state was already saved.
        if (!conversationFragment.isAdded) {
            childFragmentManager.beginTransaction()
                .add(R.id.fl_conversation, conversationFragment)
                .commitAllowingStateLoss()
        }
        binding?.run {
            tvMsg.setOnClickListener(this@MsgFragment)
            tvInteractive.setOnClickListener(this@MsgFragment)
            tvFollow.setOnClickListener(this@MsgFragment)
            tvService.setOnClickListener(this@MsgFragment)


            // Every edit sends the whole current text to the chat list, so clearing the box sends
            // an empty string.
            etSearch.addTextChangedListener(object : TextWatcher {
                // The before and on-change callbacks are required by TextWatcher and do nothing
                // here; only the final text matters.
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    conversationFragment.setFilter(s.toString())
                }
            })
        }
    }

    override fun onClickEvent(view: View?) {
        // A null view matches none of the branches
        when (view?.id) {
            binding.tvMsg.id -> {
                openActivity(SysMsgActivity::class.java)
            }
            binding.tvInteractive.id ->
                openActivity(InteractionMsgActivity::class.java)
            binding.tvFollow.id ->
                openActivity(ViewFollowActivity::class.java)
            // The context passed here is null if the fragment is no longer attached.
            binding.tvService.id -> {
                WXHelper.shareInstance().toWeChatService(context)
            }
        }
    }

    //给 viewpager 用
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // It logs in only when the page becomes visible; becoming hidden does nothing.
        if (isVisibleToUser) {
            AccountManger.getInstance().loginTim()
        }
    }


    //在activity中嵌套使用Fragment时
    override fun onResume() {
        super.onResume()
        AccountManger.getInstance().loginTim()
    }


    //在activity中使用show,hide 方式加载fragment时
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            AccountManger.getInstance().loginTim()
        }
    }

}
