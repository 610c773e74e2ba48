/*
 * Sends pay-password requests to the server with no client-side checks and passes each result
 * straight to an optional CommonBack. Each method builds one asynchronous ProRequest POST with its
 * own parameters, maps onFail to getError and onSuccess to getSucc, and drops the result when the
 * callback is null.
 */
package com.ixvera.housemore.settings.presenter

import android.app.Activity

import com.ixvera.housemore.settings.bean.CheckPayPassBean
import com.ixvera.housemore.settings.interfaces.CommonBack
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi

/**
 * Holds the Activity that all three requests use as their context.
 */
class PayPasswordPresenter(private val context: Activity) {

    /**
     * 验证支付密码
     */
    public fun checkPayPassword(pay_password: String?, mView: CommonBack<CheckPayPassBean>?) {

        // pay_password is sent exactly as given, including null, with no length or format check
        // here.
        ProRequest.get(context).setUrl(BaseRequestApi.getUrl("/api/v1/5f69e1b6a9b68"))
                .addParam("pay_password", pay_password)
                .build().postAsync(object : ICallback<CheckPayPassBean> {
                    // Both success and failure are reported to mView.
                    override fun onFail(errorCode: Int, errorMsg: String) {
                        mView?.getError(errorCode, errorMsg)
                    }
                    override fun onSuccess(response: CheckPayPassBean) {
                        mView?.getSucc(response)
                    }
                })
    }

    /**
     * 设置支付密码
     */
    fun setPayPassword(pay_password: String?, mCommonBack: CommonBack<CheckPayPassBean>?){
        // The same kind of value goes out under the key "set_pay_password" rather than
        // "pay_password".
        ProRequest.get(context).setUrl(BaseRequestApi.getUrl("/api/v1/5f69e0271835d"))
                .addParam("set_pay_password", pay_password)
                .build().postAsync(object : ICallback<CheckPayPassBean> {
                    override fun onFail(errorCode: Int, errorMsg: String) {
                        mCommonBack?.getError(errorCode,errorMsg)
                    }
                    override fun onSuccess(response: CheckPayPassBean) {
                        mCommonBack?.getSucc(response)
                    }
                })
    }


    /**
     * 修改支付密码
     */
    fun updatePayPassword(pay_password: String?, new_pay_password: String?, type: String?, code: String?, mCommonBack: CommonBack<CheckPayPassBean>?){
        // This uses the same endpoint as setPayPassword but sends the current and new values plus
        // type and code, all passed through unchanged.
        ProRequest.get(context).setUrl(BaseRequestApi.getUrl("/api/v1/5f69e0271835d"))
                .addParam("new_pay_password", new_pay_password)
                .addParam("pay_password", pay_password)
                .addParam("type",type)
                .addParam("code",code)
                .build().postAsync(object : ICallback<CheckPayPassBean> {
                    override fun onFail(errorCode: Int, errorMsg: String) {
                        mCommonBack?.getError(errorCode,errorMsg)
                    }
                    override fun onSuccess(response: CheckPayPassBean) {
                        mCommonBack?.getSucc(response)
                    }
                })
    }

}
