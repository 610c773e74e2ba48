/*
 * Sends the two requests behind the fans list: fetching one page of followers and submitting a
 * follow for a user. Each asynchronous result goes back through CallBack, which is implemented by
 * the activity that built the presenter. Error messages are also shown as toasts on that activity.
 */
package com.ixvera.pinkparty.mine.fans

import android.app.Activity
import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.http.PageResponse
import com.ixvera.pinkparty.mine.FollowsFans

/**
 * 功能介绍：粉丝
 */
class FansPresenter(var mActivity: Activity, var mCallBack: CallBack) {

    /**
     * Posts type 2 with the page number. Each outcome, success or failure, calls loadDataComplete
     * once.
     */
    fun loadData(page: Int) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/642bc22cbe333"))
            .addParam("type", "2")
            .addParam("page", page)
            .build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<PageResponse<FollowsFans>>> {
                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    mCallBack.loadDataComplete(null)
                }

                override fun onSuccess(response: MyBaseResponse<PageResponse<FollowsFans>>) {
                    // The page's list is passed on even when the server reports failure, and the
                    // server message is toasted after the callback.
                    mCallBack.loadDataComplete(response.data?.data)
                    if (!response.isSucc()) {
                        ToastUtils.showCustom(mActivity, response.msg)
                    }
                }
            })
    }

    /**
     * Reports the server's success flag to the callback. The server message is toasted on every
     * response that arrives, successful or not, while a transport failure reports false.
     */
    fun follows(userId: String?) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/642bc0ef6e01d"))
            .addParam("user_id", userId)
            .build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<Any>> {
                override fun onSuccess(response: MyBaseResponse<Any>) {
                    mCallBack.submitFollowsComplete(response.isSucc())
                    ToastUtils.showCustom(mActivity, response.msg)
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    mCallBack.submitFollowsComplete(false)
                }
            })
    }

    /**
     * Both methods are invoked from the request callbacks above.
     */
    interface CallBack {
        fun loadDataComplete(datas: List<FollowsFans>?)
        fun submitFollowsComplete(isComplete: Boolean)
    }
}
