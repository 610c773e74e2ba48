/*
 * Sends the two server requests of the password-reset flow: one asks for an SMS code for a phone
 * number, the other submits the phone, code and new password. Both post asynchronously through
 * ProRequest and report a success flag to CallBack. onFail always reports false, so the caller
 * handles every outcome through the same methods. Server messages and transport errors are shown
 * as toasts on mActivity, and nothing is kept between calls.
 */
package com.ixvera.pinkparty.mine.forget

import android.app.Activity
import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.mine.SmsCodeResponse

/**
 * 忘记密码
 */
class ForgetPresenter(var mActivity: Activity, var mCallBack: CallBack) {
    /**
     * Each request produces one call to its matching method, from either onSuccess or onFail.
     */
    interface CallBack {
        fun getSmsCode(code: String?, isComplete: Boolean)
        fun forgetPwdComplete(isComplete: Boolean)
    }

    /**
     * 获取验证码
     */
    fun getSmsCode(phone: String) {
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/m3017/5b5bdc44796e8"))
                .addParam("mobile", phone)
                .addParam("type", "2")
                .build()
                .postBodyAsync(true, object : ICallback<MyBaseResponse<SmsCodeResponse>> {
                    override fun onSuccess(response: MyBaseResponse<SmsCodeResponse>) {
                        // The code from the reply is forwarded even when isSucc is false, and it
                        // is null when the reply has no data. The toast appears only for an
                        // unsuccessful reply.
                        mCallBack.getSmsCode(response.data?.code, response.isSucc)
                        if (!response.isSucc) {
                            ToastUtils.showCustom(mActivity, response.msg)
                        }
                    }

                    override fun onFail(errorCode: Int, errorMsg: String) {
                        ToastUtils.showCustom(mActivity, errorMsg)
                        // A null code with false means the caller neither fills the code field nor
                        // starts a countdown.
                        mCallBack.getSmsCode(null, false)
                    }
                })
    }

    /**
     * 忘记密码
     * @param phone 手机号
     * @param password 密码
     * @param code 验证码
     */
    fun forgetPwd(phone: String, code: String, password: String) {
        // The same phone value is sent as both account and mobile.
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/m3017/5caeeba9866aa"))
                .addParam("code", code)
                .addParam("password", password)
                .addParam("type", "2")
                .addParam("account", phone)
                .addParam("mobile", phone)
                .build()
                .postBodyAsync(true, object : ICallback<MyBaseResponse<Any>> {
                    override fun onSuccess(response: MyBaseResponse<Any>) {
                        // The server message is shown for both outcomes, before the callback runs
                        // and possibly finishes the activity.
                        ToastUtils.showCustom(mActivity, response.msg)
                        mCallBack.forgetPwdComplete(response.isSucc)
                    }

                    override fun onFail(errorCode: Int, errorMsg: String) {
                        ToastUtils.showCustom(mActivity, errorMsg)
                        // Reporting false lets the caller hide its overlay and keep the form open
                        // for a retry.
                        mCallBack.forgetPwdComplete(false)
                    }
                })
    }
}
