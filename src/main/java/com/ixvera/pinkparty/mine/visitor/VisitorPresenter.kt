/*
 * Sends the visitor list and follow requests through ProRequest and passes each outcome to the
 * CallBack, showing server or error messages as toasts. Both requests run asynchronously. A
 * network failure reaches the caller as null data or false, so the activity can still clear its
 * loading state.
 */
package com.ixvera.pinkparty.mine.visitor

import android.app.Activity

import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.http.PageResponse
import com.ixvera.pinkparty.mine.FollowsFans

class VisitorPresenter(var mActivity: Activity, var mCallBack: CallBack) {

    interface CallBack {
        fun loadDataComplete(datas: List<FollowsFans>?)
        fun submitFollowsComplete(isComplete: Boolean)
    }

    /**
     * 加载数据
     */
    fun loadData(page: Int) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/642bdc90ded0c"))
            .addParam("page", page)
            .build()
            .postBodyAsync(true, object :
                ICallback<MyBaseResponse<PageResponse<FollowsFans>>> {
                override fun onSuccess(response: MyBaseResponse<PageResponse<FollowsFans>>) {
                    // The inner item list is passed on even when isSucc is false, and a missing
                    // body reaches the caller as null.
                    mCallBack.loadDataComplete(response.data?.data)
                    if (!response.isSucc) {
                        ToastUtils.showCustom(mActivity, response.msg)
                    }
                }
                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    // Null makes the activity treat this page as empty and close its refresh
                    // state.
                    mCallBack.loadDataComplete(null)
                }
            })
    }

    /**
     * 关注用户
     */
    fun follows(userId: String?) {
        val mHttpParams = ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/642bc0ef6e01d"))
        mHttpParams.addParam("user_id", userId)
        mHttpParams.build()
            .postBodyAsync(true, object :
                ICallback<MyBaseResponse<Any>> {
                override fun onSuccess(response: MyBaseResponse<Any>) {
                    // Only isSucc decides whether the activity reloads; the server message is
                    // shown for success as well.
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
