/*
 * Sends the three network calls behind registration (SMS code, account creation, agreement text)
 * through ProRequest and reports each answer to the CallBack. For each response delivered to
 * onSuccess, the data is forwarded even when isSucc is false, and only then is the server message
 * shown as a toast. In onFail, the error is shown as a toast and the callback gets null or false.
 * Either way the activity hears back exactly once per request, which lets it hide its loading
 * overlay.
 */
package com.ixvera.pinkparty.mine.register

import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.bean.TreatyBean
import com.ixvera.pinkparty.base.bean.UserInfo
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.mine.LoginResponse
import com.ixvera.pinkparty.mine.SmsCodeResponse
import android.app.Activity

class RegisterPresenter(
    var mActivity: Activity,
    var mCallBack: CallBack) {

    /**
     * 获取验证码
     */
    fun getSmsCode(phone: String) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/5b5bdc44796e8"))
            .addParam("mobile", phone)
            .addParam("type", "1")
            .build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<SmsCodeResponse>> {

                override fun onSuccess(response: MyBaseResponse<SmsCodeResponse>) {
                    // isSucc becomes isComplete, which decides whether the activity starts its
                    // resend countdown.
                    mCallBack.getSmsCode(response.data?.code,response.isSucc)
                    if (!response.isSucc) {
                        ToastUtils.showCustom(mActivity, response.msg)
                    }
                }
                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    // Passing false keeps the countdown from starting and leaves the code field
                    // untouched.
                    mCallBack.getSmsCode(null, false)
                }
            })
    }

    /**
     * 注册
     */
    fun register(mobile: String, code: String, password: String) {
        // The mobile number is sent as both "mobile" and "account".
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/5cad9f63e4f94"))
            .addParam("mobile", mobile)
            .addParam("code", code)
            .addParam("password", password)
            .addParam("account", mobile)
            .addParam("type", "1")
            .build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<LoginResponse>> {
                override fun onSuccess(response: MyBaseResponse<LoginResponse>) {
                    // A response whose data or userinfo is null yields null, and the activity then
                    // stays on the form.
                    mCallBack.registerComplete(response.data?.userinfo)
                    if (!response.isSucc) {
                        ToastUtils.showCustom(mActivity, response.msg)
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    mCallBack.registerComplete(null)
                }
            })
    }

    /**
     * 获取html
     */
    fun getText(category_id: String) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/642e2cb564011"))
            .addParam("aid", category_id)
            .build()
            .postBodyAsync(object : ICallback<MyBaseResponse<TreatyBean>> {
                override fun onSuccess(response: MyBaseResponse<TreatyBean>) {
                    // A null data payload makes the activity skip opening the web page.
                    mCallBack.loadText(response.data)
                    if (!response.isSucc) {
                        ToastUtils.showCustom(mActivity, response.msg)
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    mCallBack.loadText(null)
                }
            })
    }

    /**
     * Implemented by the screen that owns the presenter. Every method takes a nullable result so
     * that failures can be reported through the same call as successes.
     */
    interface CallBack {
        /**
         * 注册
         */
        fun registerComplete(userInfo: UserInfo?)

        /**
         * 获取验证码
         */
        fun getSmsCode(code: String?,isComplete:Boolean)

        /**
         * 获取协议
         */
        fun loadText(textBean: TreatyBean?)
    }
}
