/*
 * Runs the two network calls the splash screen needs and reports each result to CallBack: loadData
 * fetches the user profile, and appPushFlag fetches an integer flag. Both post through ProRequest
 * with the given activity. A failure is turned into a default value, a null profile or a flag of
 * 0, rather than an error, so the receiver handles only plain values.
 */
package com.ixvera.pinkparty

import androidx.fragment.app.FragmentActivity

import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.bean.UserInfo
import com.ixvera.pinkparty.base.http.MyBaseResponse

class SplashPresenter(val mActivity: FragmentActivity, val mCallBack: CallBack) {

    fun loadData() {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/m3017/5c78c4772da97")).build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<UserInfo>> {
                override fun onSuccess(response: MyBaseResponse<UserInfo>) {
                    // A success with null data reaches loadDataComplete exactly like a failure, so
                    // it leads to the same logout path.
                    mCallBack.loadDataComplete(response.data)
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    // The error code and message are dropped, and only null is passed on.
                    mCallBack.loadDataComplete(null)
                }
            })
    }

    fun appPushFlag() {
        // Uses the same endpoint and handling as MainPresenter.appPushFlag: null data and failure
        // both become 0.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/m3017/64d1ef354c6dc")).build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<Int>> {
                override fun onSuccess(response: MyBaseResponse<Int>) {
                    mCallBack.appPushFlagComplete(response.data ?: 0)
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    mCallBack.appPushFlagComplete(0)
                }
            })
    }

    interface CallBack {
        fun loadDataComplete(data: UserInfo?)

        fun appPushFlagComplete(data: Int)
    }
}
