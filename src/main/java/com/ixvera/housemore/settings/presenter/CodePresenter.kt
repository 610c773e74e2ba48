/*
 * Sends and checks SMS verification codes for an ICodeView that is also an Activity. codeRequest
 * posts the mobile number and code type; on an accepted send it passes a message to
 * getCodeResponse. checkCode posts the mobile, code and type, and returns the whole response to
 * checkCodeResponse. A request failure in either method leads to no view callback and no toast.
 */
package com.ixvera.housemore.settings.presenter

import android.app.Activity
import android.text.TextUtils
import com.ixvera.base.utils.ToastUtils
import com.ixvera.housemore.settings.bean.SmsCodeResponse
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.network.noHttp.bean.BaseResponse
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.http.MyBaseResponse

/**
 * 验证码接口
 */
class CodePresenter(private val mView: ICodeView?) : ICodeImpl {
    /**
     * The view must be an Activity, or null; the cast supplies the context used for the requests
     * and the toasts.
     */
    private var mActivity: Activity? = mView as Activity?

    /**
     * 发送验证码
     *
     * @param mobile 手机号码
     * @param type   验证码类型
     */
    override fun codeRequest(mobile: String?, type: String) {
        val map = HashMap<String, Any?>()
        map["mobile"] = mobile
        map["type"] = type
        map["is_test"] = "0"
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/5b5bdc44796e8"))
            .addParams(map)
            .build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<SmsCodeResponse>> {
                override fun onSuccess(response: MyBaseResponse<SmsCodeResponse>) {
                    // Only an accepted send reaches the view (which then starts the resend
                    // countdown): the returned code if present, else "发送成功".
                    var message = response.data?.code
                    if (TextUtils.isEmpty(message) && response.isSucc) {
                        message = "发送成功"
                    }
                    // Example: a rejected send with no code ends up as "", but that value is not
                    // used, since the view is only called when isSucc is true.
                    if (TextUtils.isEmpty(message)) message = ""
                    if (response.isSucc) mView!!.getCodeResponse(message!!)
                    // The server message is shown as a toast whether or not the send was accepted.
                    ToastUtils.show(mActivity, response.msg)
                }

                override fun onFail(errorCode: Int, errorMsg: String?) {
                }
            })
    }

    /**
     * 验证短信验证码是否正确
     *
     * @param mobile 手机号
     * @param code   验证码
     * @param type   验证码类型
     */
    override fun checkCode(mobile: String?, code: String, type: String) {
        // The mobile, code and type are added as separate params; the view receives the whole
        // BaseResponse and reads the outcome from it.
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/5f6db4db8abcf"))
            .addParam("mobile", mobile)
            .addParam("code", code)
            .addParam("type", type)
            .build()
            .postBodyAsync(object : ICallback<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    // A null view skips the callback, although the request is still sent.
                    if (null != mView) {
                        mView.checkCodeResponse(response)
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String?) {
                }
            })
    }

    /**
     * Values to pass as the type argument of codeRequest and checkCode.
     */
    companion object {
        //修改手机号
        const val TYPE_CHANGE_MOBILE = "MOBILE_REPLACE"

        //修改登录密码
        const val TYPE_CHANGE_LOGIN_PWD = "MOBILE_PASSWORD_REPLACE"

        //修改支付密码
        const val TYPE_CHANGE_PAY_PWD = "PAY_PASSWORD_REPLACE"
    }
}
