/*
 * Runs the login screen's network calls: request an SMS code, log in by WeChat openid, by phone
 * and SMS code, or by phone and password, and fetch an agreement text. Each method builds a
 * request through ProRequest bound to the activity, sends it asynchronously and returns nothing.
 * The outcome is reported only through the CallBack given at construction. On a transport failure
 * or an unsuccessful response, the message is shown as a toast and the callback still fires with
 * null or false, so every shown path ends in one callback call. The presenter holds no state
 * besides the activity and the callback.
 */
package com.ixvera.pinkparty.mine.login

import androidx.appcompat.app.AppCompatActivity

import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.bean.TreatyBean
import com.ixvera.pinkparty.base.bean.UserInfo
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.mine.LoginResponse
import com.ixvera.pinkparty.mine.SmsCodeResponse

class LoginPresenter(
    private val mActivity: AppCompatActivity,
    private val mCallBack: CallBack
) {

    /**
     * Sends mobile and type as a POST body, then reports the server's code together with
     * response.isSucc as isComplete.
     */
    fun getSmsCode(phone: String) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/5b5bdc44796e8"))
            .addParam("mobile", phone)
            .addParam("type", "3")
            .build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<SmsCodeResponse>> {
                override fun onSuccess(response: MyBaseResponse<SmsCodeResponse>) {
                    // The code is passed even when the response is not successful, so callers
                    // should check isComplete before trusting it; the toast follows the callback.
                    mCallBack.getSmsCode(response.data?.code, response.isSucc)
                    if (!response.isSucc) ToastUtils.showCustom(mActivity, response.msg)
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    mCallBack.getSmsCode(null, false)
                }

            })
    }

    /**
     * Has three outcomes: code -999 calls unBindPhone, a successful response calls loginComplete
     * with the user, and anything else toasts and calls loginComplete(null).
     */
    fun wxLogin(openId: String) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/5d7660a421e69"))
            .addParam("openid", openId)
            .addParam("type", "1")
            .build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<LoginResponse>> {
                override fun onSuccess(response: MyBaseResponse<LoginResponse>) {
                    // "-999": the WeChat account still needs a phone number bound
                    if ("-999" == response.code.toString()) {
                        // This branch is tested before isSucc, so -999 always wins. It shows no
                        // toast and does not call loginComplete, and it hands back the same openId
                        // with whatever userinfo came along.
                        mCallBack.unBindPhone(openId, response.data?.userinfo)
                    } else {
                        // For example, a response with code 0 and isSucc false falls through to
                        // the toast and loginComplete(null).
                        if (response.isSucc) {
                            mCallBack.loginComplete(response.data?.userinfo)
                        } else {
                            ToastUtils.showCustom(mActivity, response.msg)
                            mCallBack.loginComplete(null)
                        }
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    mCallBack.loginComplete(null)
                }

            })
    }

    /**
     * Sends the phone number and the SMS code the user typed; the result goes only to
     * loginComplete.
     */
    fun phoneLogin(phone: String, code: String) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/5c78dca45ebc1"))
            .addParam("mobile", phone)
            .addParam("code", code)
            .addParam("type", "3")
            .build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<LoginResponse>> {
                override fun onSuccess(response: MyBaseResponse<LoginResponse>) {
                    if (response.isSucc) {
                        mCallBack.loginComplete(response.data.userinfo)
                    } else {
                        ToastUtils.showCustom(mActivity, response.msg)
                        mCallBack.loginComplete(null)
                    }

                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    mCallBack.loginComplete(null)
                }
            })
    }

    /**
     * The phone number is sent twice, as mobile and as account, with account_type fixed to mobile.
     */
    fun accountLogin(phone: String, pwd: String) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/5c78dbfd977cf"))
            .addParam("mobile", phone)
            .addParam("password", pwd)
            .addParam("account", phone)
            .addParam("account_type", "mobile")
            .build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<LoginResponse>> {
                override fun onSuccess(response: MyBaseResponse<LoginResponse>) {
                    if (response.isSucc) {
                        mCallBack.loginComplete(response.data.userinfo)
                    } else {
                        ToastUtils.showCustom(mActivity, response.msg)
                        mCallBack.loginComplete(null)
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    mCallBack.loginComplete(null)
                }
            })
    }

    /**
     * Uses a GET instead of a POST body, and only aid goes to the server. The title is not sent;
     * it is passed through to loadText so the caller can tell which text arrived.
     */
    fun getText(title: String, aid: String) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/642e2cb564011"))
            .addParam("aid", aid)
            .build()
            .getAsync(
                true,
                object : ICallback<MyBaseResponse<TreatyBean>> {
                    override fun onSuccess(response: MyBaseResponse<TreatyBean>) {
                        // response.data is forwarded even on an unsuccessful response, so the
                        // TreatyBean may be null or partial.
                        mCallBack.loadText(title, response.data)
                        if (!response.isSucc) ToastUtils.showCustom(mActivity, response.msg)
                    }

                    override fun onFail(errorCode: Int, errorMsg: String) {
                        ToastUtils.showCustom(mActivity, errorMsg)
                        mCallBack.loadText(title, null)
                    }
                }
            )
    }

    /**
     * Implemented by the login screen; every method here is invoked from inside the network
     * callbacks above.
     */
    interface CallBack {
        fun getSmsCode(code: String?, isComplete: Boolean)
        fun unBindPhone(openId: String?, userInfo: UserInfo?)
        fun loginComplete(userInfo: UserInfo?)
        fun loadText(title: String, textBean: TreatyBean?)
    }
}
