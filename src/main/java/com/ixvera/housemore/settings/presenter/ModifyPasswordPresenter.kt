/*
 * Validates password input on the client, then posts it to a server endpoint and reports the
 * outcome. Both methods follow the same path: a chain of early-return checks, each of which shows
 * a toast and stops at the first failure, and then an asynchronous ProRequest POST whose ICallback
 * passes the result to the caller's CommonBack. submitPassword shows server results as toasts
 * itself, while submitForgetPassword leaves all result reporting to its CommonBack.
 */
package com.ixvera.housemore.settings.presenter

import android.app.Activity

import com.ixvera.base.utils.InputCheckUtil
import com.ixvera.base.utils.StringUtils
import com.ixvera.base.utils.ToastUtils
import com.ixvera.housemore.settings.interfaces.CommonBack
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.network.noHttp.bean.BaseResponse
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.manager.AccountManger

/**
 * The Activity serves as the toast context and as the ProRequest context for every request.
 */
class ModifyPasswordPresenter(private val mActivity: Activity) {

    /**
     * 密码修改
     */
    public fun submitPassword(newPassword: String, subPassword: String, mView: CommonBack<BaseResponse>?) {
        // Checks return at the first failure, so the user sees one message; with both fields
        // empty, only the new-password prompt appears.
        if (StringUtils.isEmpty(newPassword)) {
            ToastUtils.show(mActivity, "请输入新密码")
            return
        }
        if (StringUtils.isEmpty(subPassword)) {
            ToastUtils.show(mActivity, "请输入确认密码")
            return
        }
        if (newPassword != subPassword) {
            ToastUtils.show(mActivity, "两次密码输入不一致")
            return
        }
        // This is reached only after all three checks pass, and it runs asynchronously, so the
        // method returns before either callback fires.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/5da9ab4c4c7af"))
                .addParam("password_code",newPassword)
                .addParam("password", subPassword)
                .build().postAsync(object : ICallback<BaseResponse> {
                    override fun onFail(errorCode: Int, errorMsg: String) {
                        ToastUtils.show(mActivity, errorMsg)
                        mView?.getError(errorCode, errorMsg)
                    }
                    override fun onSuccess(response: BaseResponse) {
                        // getSucc is called before the success check, so the view also receives
                        // responses for which isSucc(false) is false.
                        if (mView != null) {
                            mView.getSucc(response)
                            // On success, the user info is written back through AccountManger and
                            // a confirmation toast is shown; otherwise the server's msg is shown.
                            if (response.isSucc(false)) {
                                AccountManger.getInstance().setUserInfo(AccountManger.getInstance().getUserInfo())
                                ToastUtils.show(mActivity, "修改成功")
                            } else
                                ToastUtils.show(mActivity, response.msg)
                        }
                    }
                })
    }

    /**
     * 忘记密码找回密码
     */
    fun submitForgetPassword(mobile: String?, code: String?, newPassword: String,confirmNewPassword: String?, mView: CommonBack<BaseResponse>) {
        if (StringUtils.isEmpty(mobile)) {
            ToastUtils.show(mActivity, "请输入手机号")
            return
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtils.show(mActivity, "请输入验证码")
            return
        }
        if (StringUtils.isEmpty(newPassword)) {
            ToastUtils.show(mActivity, "请输入密码")
            return
        }
        if (StringUtils.isEmpty(confirmNewPassword)) {
            ToastUtils.show(mActivity,  "请输入密码")
            return
        }
        // Example: "abc12" has length 5 and stops here, before the letter-and-digit checks run.
        if (newPassword.length < 6) {
            ToastUtils.show(mActivity,  "请输入数字和字母6~12位密码")
            return
        }
        if (!InputCheckUtil.isLetterDigit(newPassword)) {
            ToastUtils.show(mActivity,  "请输入数字和字母6~12位密码")
            return
        }
        if (!InputCheckUtil.isLetterDigit(confirmNewPassword)) {
            ToastUtils.show(mActivity,  "请输入数字和字母6~12位密码")
            return
        }
        // Matching runs last, so a pair in which one value fails the format check shows the format
        // message instead.
        if (newPassword != confirmNewPassword) {
            ToastUtils.show(mActivity,"两次输入的密码不一致")
            return

        }
        // Only the new password is sent, not the confirmation, together with a fixed "type" of
        // "2".
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/5caeeba9866aa"))
                .addParam("mobile", mobile)
                .addParam("code", code)
                .addParam("password", newPassword)
                .addParam("type", "2")
                .build().postAsync(object : ICallback<BaseResponse> {
                    override fun onFail(errorCode: Int, errorMsg: String) {
                        mView.getError(errorCode, errorMsg)
                    }
                    // A non-success response is routed to getError with the server's code and msg,
                    // so the caller handles every failure through one method and no toast is shown
                    // here.
                    override fun onSuccess(response: BaseResponse) {
                        if (response.isSucc(false)) {
                            mView.getSucc(response)
                        } else {
                            mView.getError(response.code, response.msg)
                        }
                    }
                })
    }

}
