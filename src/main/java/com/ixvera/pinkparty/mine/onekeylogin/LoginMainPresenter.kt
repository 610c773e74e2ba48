/*
 * Wraps the two server calls behind the one-key login screen and hands their results back to the
 * owning Activity through CallBack. oneKeyLogin posts a carrier token that the caller has already
 * obtained. On a successful response it reports the response code and user info, and on failure it
 * shows a toast on the same Activity. getText requests a text by id and reports the result tagged
 * with that id, so the caller can tell replies apart.
 */
package com.ixvera.pinkparty.mine.onekeylogin

import android.app.Activity
import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.bean.TreatyBean
import com.ixvera.pinkparty.base.bean.UserInfo
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.mine.LoginResponse

class LoginMainPresenter(var mActivity: Activity, var mCallBack: CallBack) {
    /**
     * Implemented by the Activity. loginComplete receives the response code converted to a string,
     * so a numeric code of 1 arrives as "1".
     */
    interface CallBack {
        fun loginComplete(code: String, userInfo: UserInfo?)
        fun loadText(textBean: TreatyBean?, category_id: String)
    }

    fun oneKeyLogin(oneKeyToken: String) {
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/m3017/6440f0bfbe136"))
                .addParam("loginType", "ONE_KEY_SMS")
                .addParam("token", oneKeyToken)
                .build()
                .postBodyAsync(object : ICallback<MyBaseResponse<LoginResponse?>> {
                    override fun onSuccess(loginResponseMyBaseResponse: MyBaseResponse<LoginResponse?>) {
                        if (loginResponseMyBaseResponse.isSucc) {
                            // The user info may be null even on success, because both data and its
                            // userinfo are read null-safely.
                            mCallBack.loginComplete(loginResponseMyBaseResponse.code.toString(), loginResponseMyBaseResponse.data?.userinfo)
                        } else {
                            ToastUtils.showCustom(mActivity, loginResponseMyBaseResponse.msg)
                        }
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        ToastUtils.showCustom(mActivity, errMsg)
                    }
                })
    }

    /**
     * The outcomes differ by case. A response that arrives but is not a success calls nothing
     * back. A transport failure calls loadText with null. A caller waiting on a reply must handle
     * both.
     */
    fun getText(aid: String) {
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/m3017/642e2cb564011"))
                .addParam("aid", aid)
                .build()
                .postAsync(true, object : ICallback<MyBaseResponse<TreatyBean?>> {
                    override fun onSuccess(nullMyBaseResponse: MyBaseResponse<TreatyBean?>) {
                        if (nullMyBaseResponse.isSucc) {
                            mCallBack.loadText(nullMyBaseResponse.data, aid)
                        }
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        mCallBack.loadText(null, aid)
                    }
                })
    }
}
