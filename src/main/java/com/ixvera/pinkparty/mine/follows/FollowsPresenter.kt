/*
 * Fetches one page of the followed-users list and sends follow requests to the server, passing
 * each result back through CallBack to the screen that owns this presenter. Both methods build a
 * ProRequest against a path resolved by BaseRequestApi and post it asynchronously. Each one
 * reports its outcome on the callback, and transport errors are also shown as toasts on mActivity.
 * No state is kept between calls, so paging depends only on the page number the caller passes in.
 */
package com.ixvera.pinkparty.mine.follows

import android.app.Activity
import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.http.PageResponse
import com.ixvera.pinkparty.mine.FollowsFans

/**
 * 关注
 */
class FollowsPresenter(var mActivity: Activity, var mCallBack: CallBack) {
    /**
     * Implemented by the owning screen. Each request ends in one call to its matching method, from
     * either onSuccess or onFail.
     */
    interface CallBack {
        /**
         * datas is null after a transport failure, or when the reply has no outer or inner data.
         */
        fun loadDataComplete(datas: List<FollowsFans>?)
        fun submitFollowsComplete(isComplete: Boolean)
    }

    /* 获取关注列表 */
    fun loadData(page: Int) {
        var requestBuilder = ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/642bc22cbe333"))
            .addParam("type", "1")
            .addParam("page", page)
            .build()
        requestBuilder.postBodyAsync(true, object : ICallback<MyBaseResponse<PageResponse<FollowsFans>>> {
            override fun onSuccess(response: MyBaseResponse<PageResponse<FollowsFans>>) {
                // The list is passed on even when isSucc is false. The toast for a failed reply
                // follows the callback.
                mCallBack.loadDataComplete(response.data?.data)
                if (!response.isSucc) {
                    ToastUtils.showCustom(mActivity, response.msg)
                }
            }

            override fun onFail(errorCode: Int, errorMsg: String) {
                ToastUtils.showCustom(mActivity, errorMsg)
                // Reporting null here lets the caller finish its loading state through the same
                // method it uses for replies.
                mCallBack.loadDataComplete(null)
            }
        })
    }

    /**
     * 关注用户
     * @param userId 用户id
     */
    fun follows(userId: String?) {
        var requestBuilder = ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/642bc0ef6e01d"))
        requestBuilder.addParam("user_id", userId)
        requestBuilder.build().postBodyAsync(true, object : ICallback<MyBaseResponse<Any>> {
            override fun onSuccess(response: MyBaseResponse<Any>) {
                // The server message is shown for both outcomes, unlike loadData, which shows it
                // only on failure.
                mCallBack.submitFollowsComplete(response.isSucc)
                ToastUtils.showCustom(mActivity, response.msg)
            }

            override fun onFail(errorCode: Int, errorMsg: String) {
                ToastUtils.showCustom(mActivity, errorMsg)
                mCallBack.submitFollowsComplete(false)
            }
        })
    }
}
