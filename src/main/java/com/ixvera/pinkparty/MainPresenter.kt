/*
 * Posts one request for the given activity and reports the integer from the response to the
 * CallBack supplied at construction.
 */
package com.ixvera.pinkparty

import androidx.fragment.app.FragmentActivity

import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.http.MyBaseResponse

class MainPresenter(val mActivity: FragmentActivity, val mCallBack: CallBack) {

    /**
     * 获取后台是否开启APP通知权限
     */
    fun appPushFlag() {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/m3017/64d1ef354c6dc")).build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<Int>> {
                override fun onSuccess(response: MyBaseResponse<Int>) {
                    // A null data field is reported as 0, the same value onFail gives, so the
                    // callback cannot tell an empty answer from a failed request.
                    mCallBack.appPushFlagComplete(response.data ?: 0)
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    mCallBack.appPushFlagComplete(0)
                }
            })
    }

    interface CallBack {

        fun appPushFlagComplete(data: Int)
    }
}
