/*
 * Shows system messages in pages. MsgListLoader owns the page count and the refresh layout;
 * loadData posts one page request and hands the rows, or null on failure, to the loader's
 * complete.
 */
package com.ixvera.pinkparty.msg

import android.view.View
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.http.PageResponse
import com.ixvera.pinkparty.msg.adapter.SysMsgAdapter
import com.ixvera.pinkparty.msg.bean.MsgBean
import com.ixvera.pinkparty.msg.databinding.ActivityMsgListBinding

/**
 * 系统消息: system messages, paged.
 */
class SysMsgActivity : BaseActivity<ActivityMsgListBinding>() {

    private lateinit var mLoader: MsgListLoader<MsgBean>

    override fun initViewsAndEvents() {
        initTitle("系统消息")
        // The loader's page starts at 1, matching the first loadData(1), so that first reply
        // replaces the rows and finishes a refresh.
        mLoader = MsgListLoader(binding.includedRefresh, SysMsgAdapter()) { loadData(it) }
        loadData(1)
    }

    private fun loadData(page: Int) {
        ProRequest.get(this)
            .setUrl(BaseRequestApi.getUrl(MsgRequestApi.URL_GET_SYS_MSG_LIST))
            .addParam("page", page)
            .build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<PageResponse<MsgBean>>> {
                override fun onSuccess(response: MyBaseResponse<PageResponse<MsgBean>>) {
                    mLoader.complete(response.data?.data)
                    if (!response.isSucc) toast(response.msg)
                }

                override fun onFail(errorCode: Int, errorMsg: String?) {
                    toast(errorMsg)
                    // A failed first page clears the list and shows the empty text, because
                    // complete(null) on page 1 calls setList with an empty list.
                    mLoader.complete(null)
                }
            })
    }

    override fun onClickEvent(view: View?) {
    }
}
