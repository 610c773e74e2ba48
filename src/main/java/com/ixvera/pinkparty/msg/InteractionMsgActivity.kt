/*
 * Shows a paged list of interaction messages. Setup builds a MsgListLoader over the shared refresh
 * layout and requests page 1; the loader's listeners call loadData with its page, and both
 * callbacks feed results back through complete.
 */
package com.ixvera.pinkparty.msg

import android.view.View
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.http.PageResponse
import com.ixvera.pinkparty.msg.adapter.InteractionMsgAdapter
import com.ixvera.pinkparty.msg.bean.InteractionMsgBean
import com.ixvera.pinkparty.msg.databinding.ActivityMsgListBinding

/**
 * 互动消息: likes and comments from other users, paged.
 */
class InteractionMsgActivity : BaseActivity<ActivityMsgListBinding>() {

    private lateinit var mLoader: MsgListLoader<InteractionMsgBean>

    override fun initViewsAndEvents() {
        initTitle("互动消息")
        // mLoader must be set before the first loadData so the callbacks have a loader to
        // complete.
        mLoader = MsgListLoader(binding.includedRefresh, InteractionMsgAdapter()) { loadData(it) }
        loadData(1)
    }

    private fun loadData(page: Int) {
        ProRequest.get(this)
            .setUrl(BaseRequestApi.getUrl(MsgRequestApi.URL_GET_INTERACTION_MSG_LIST))
            .addParam("page", page)
            .build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<PageResponse<InteractionMsgBean>>> {
                override fun onSuccess(response: MyBaseResponse<PageResponse<InteractionMsgBean>>) {
                    // Missing data yields null, which complete treats as an empty page; complete
                    // still runs when isSucc is false, so refresh or load-more is always finished.
                    mLoader.complete(response.data?.data)
                    if (!response.isSucc) toast(response.msg)
                }

                override fun onFail(errorCode: Int, errorMsg: String?) {
                    toast(errorMsg)
                    // Example: if page 2 fails, complete(null) ends load-more with no more data
                    // and steps the loader back to page 1.
                    mLoader.complete(null)
                }
            })
    }

    override fun onClickEvent(view: View?) {
    }
}
