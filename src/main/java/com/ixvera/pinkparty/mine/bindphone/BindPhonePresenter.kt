/*
 * Sends the two network requests behind the phone-binding screen: one asks for an SMS code, the
 * other binds the phone and logs in. Each request posts form parameters asynchronously and reports
 * back through CallBack. Every success, failure and error path ends in exactly one callback, which
 * the activity relies on to hide its overlay. Server messages for unsuccessful responses or errors
 * are shown as toasts here, not in the activity.
 */
package com.ixvera.pinkparty.mine.bindphone

import android.app.Activity
import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.bean.UserInfo
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.mine.LoginResponse
import com.ixvera.pinkparty.mine.SmsCodeResponse

/**
 * The activity is used both as the request context and as the toast context.
 */
class BindPhonePresenter(var mActivity: Activity, var mCallBack: CallBack) {

    /**
     * Implemented by the screen. A null or false argument signals that the request did not
     * succeed.
     */
    interface CallBack {
        fun getSmsCode(code: String?, isComplete: Boolean)
        fun loginComplete(data: UserInfo?)
    }


    fun getSmsCode(phone: String) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/5b5bdc44796e8"))
            .addParam("mobile", phone)
            .addParam("type", "5").build().postBodyAsync(true,
                object : ICallback<MyBaseResponse<SmsCodeResponse>> {
                    // The code may be null even on success. The callback goes first, then a toast
                    // only when the server marks the response unsuccessful.
                    override fun onSuccess(response: MyBaseResponse<SmsCodeResponse>) {
                        mCallBack.getSmsCode(response.data?.code, response.isSucc)
                        if (!response.isSucc) {
                            ToastUtils.showCustom(mActivity, response.msg)
                        }
                    }

                    // On a transport failure the error text is shown, and the callback still fires
                    // so the caller can clean up.
                    override fun onFail(errorCode: Int, errorMsg: String) {
                        ToastUtils.showCustom(mActivity, errorMsg)
                        mCallBack.getSmsCode(null, false)
                    }
                })
    }

    /**
     * The same open id is sent as both unionId and openId, and the phone number is sent as both
     * account and mobile.
     */
    fun bind(openId: String?, mobile: String, code: String, password: String) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/5d7757d28d076"))
            .addParam("account_type", "mobile")
            .addParam("third_type", "wx_app")
            .addParam("account", mobile)
            .addParam("code_type", "1")
            .addParam("unionId", openId)
            .addParam("mobile", mobile)
            .addParam("code", code)
            .addParam("type", "5")
            .addParam("client_id", "1")
            .addParam("openId", openId)
            .addParam("password", password)
            .build().postBodyAsync(true, object :
            ICallback<MyBaseResponse<LoginResponse>> {
            // Only a successful response passes user info on. The data or its userinfo can still
            // be null, and the activity treats that as failure.
            override fun onSuccess(response: MyBaseResponse<LoginResponse>) {
                if (response.isSucc) {
                    mCallBack.loginComplete(response.data?.userinfo)
                } else {
                    ToastUtils.showCustom(mActivity, response.msg)
                    mCallBack.loginComplete(null)
                }
            }

            // Mirrors the unsuccessful-response branch: a toast, then a null result.
            override fun onFail(errorCode: Int, errorMsg: String) {
                ToastUtils.showCustom(mActivity, errorMsg)
                mCallBack.loginComplete(null)
            }

        })
    }
}
