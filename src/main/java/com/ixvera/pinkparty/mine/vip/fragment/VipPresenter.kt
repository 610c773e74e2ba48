/*
 * Fetches the user's membership info and agreement text for VipFragment and reports each result
 * through CallBack. The success and failure paths both call back, passing null on failure, so the
 * caller can update its state either way.
 */
package com.ixvera.pinkparty.mine.vip.fragment

import androidx.fragment.app.FragmentActivity
import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.bean.TreatyBean
import com.ixvera.pinkparty.base.bean.UserInfo
import com.ixvera.pinkparty.base.http.MyBaseResponse

class VipPresenter(var mActivity: FragmentActivity, var mCallBack: CallBack) {

    interface CallBack {
        fun loadDataComplete(data: UserInfo?)
        fun loadText(title: String, textBean: TreatyBean?)
    }

    //获取会员中心
    fun loadData() {
        // The callback runs even when isSucc is false, with whatever data the response holds, and
        // the server message is shown after it.
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/5c78c4772da97"))
            .build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<UserInfo>> {
                override fun onSuccess(response: MyBaseResponse<UserInfo>) {
                    response.apply {
                        mCallBack.loadDataComplete(this.data)
                        if (!this.isSucc) {
                            ToastUtils.showCustom(mActivity, this.msg)
                        }
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    // Passing null lets the caller react to the failure; VipFragment then leaves
                    // its status text unchanged.
                    mCallBack.loadDataComplete(null)
                }
            })
    }

    //会员协议=10
    fun getText(title: String, aid: String) {
        // Fetches agreement text by aid; VipFragment passes "10". The title is only passed through
        // to loadText.
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/642e2cb564011"))
            .addParam("aid", aid)
            .build()
            .getAsync(true, object : ICallback<MyBaseResponse<TreatyBean?>> {
                override fun onSuccess(response: MyBaseResponse<TreatyBean?>) {
                    response.apply {
                        mCallBack.loadText(title, this.data)
                        if (!this.isSucc) {
                            ToastUtils.showCustom(mActivity, this.msg)
                        }
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    mCallBack.loadText(title, null)
                }
            })
    }
}
