/*
 * Lets the user bind a new phone number in two network steps: request an SMS code for the typed
 * number, then submit that number with the code. The listeners set in clicks() check the input
 * before either request is sent. A successful code request hands the code button to TimerUtil. A
 * successful submit writes the number into AccountManger's cached user info and stored phone, then
 * closes the screen. Both requests are asynchronous, and every failure is shown as a toast,
 * leaving the screen open so the user can retry.
 */
package com.ixvera.housemore.settings

import com.alibaba.android.arouter.facade.annotation.Route
import android.text.TextUtils
import android.view.View
import com.ixvera.base.utils.StringUtils
import com.ixvera.base.utils.TimerUtil
import com.ixvera.housemore.settings.bean.SmsCodeResponse
import com.ixvera.housemore.settings.databinding.ActivityModifyPhoneBinding
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.network.noHttp.bean.BaseResponse
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.manager.AccountManger

// 绑定新手机
@Route(path = "/settings/modifyPhone")
class ModifyPhoneActivity : BaseActivity<ActivityModifyPhoneBinding?>() {

    private var id: String? = null
    private var mobile: String? = null

    override fun onClickEvent(view: View) {
    }

    override fun initViewsAndEvents() {
        initTitle("绑定新手机")

        clicks()
    }

    /**
     * Attaches both button listeners. It is called once from initViewsAndEvents, so neither button
     * responds before that.
     */
    fun clicks() {
        binding!!.tvModifyCode.setOnClickListener { v: View? ->
            var newPhone: String = binding!!.edtModifyNewPhone.getText().toString().trim { it <= ' ' }
            // Checks run in order (empty, fewer than 11 characters, then StringUtils.isMobileNO),
            // and the first failure toasts and returns. For example, "1380013" (7 characters)
            // stops at the length check and never reaches isMobileNO.
            if (StringUtils.isEmpty(newPhone)) {
                showToast("请输入手机号码")
                return@setOnClickListener
            } else if (newPhone.length < 11) {
                showToast("请输入正确的手机号码")
                return@setOnClickListener
            } else if (!StringUtils.isMobileNO(newPhone)) {
                showToast("请输入正确的手机号码")
                return@setOnClickListener
            }
            getCodeRequest(newPhone)
        }
        binding!!.tvModifyConfirm.setOnClickListener { v: View? ->
            val newCode: String = binding!!.edtModifyCode.getText().toString().trim { it <= ' ' }
            if (StringUtils.isEmpty(newCode)) {
                showToast("请输入验证码")
                return@setOnClickListener
            } else if (newCode.length < 4) {
                showToast("验证码长度不够")
                return@setOnClickListener
            }
            // The phone field is read again instead of reusing the number the code was sent to. If
            // the user edits it after requesting a code, the edited number is the one submitted,
            // after passing the same three checks.
            val trim: String = binding!!.edtModifyNewPhone.getText().toString().trim { it <= ' ' }
            if (StringUtils.isEmpty(trim)) {
                showToast("请输入手机号码")
                return@setOnClickListener
            } else if (trim.length < 11) {
                showToast("请输入正确的手机号码")
                return@setOnClickListener
            } else if (!StringUtils.isMobileNO(trim)) {
                showToast("请输入正确的手机号码")
                return@setOnClickListener
            }
            modifySubmit(newCode, trim)
        }
    }

    private fun getCodeRequest(newPhone: String) {
        val builder = ProRequest.get(this)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/5b5bdc44796e8"))
            .addParam("mobile", newPhone)
            .addParam("type", "5")
        val request = builder.build()
        request.postBodyAsync(true, object : ICallback<MyBaseResponse<SmsCodeResponse>> {
            override fun onSuccess(data: MyBaseResponse<SmsCodeResponse>) {
                if (data.isSucc) {
                    // The toast and the timer on the code button run only when the response
                    // succeeds and carries a non-null payload. A success with a null payload
                    // changes nothing on screen.
                    if (data.data != null) {
                        showToast(data.msg)
                        // Debug builds fill in the received code automatically
                        if (TextUtils.equals(BuildConfig.BUILD_TYPE, "debug")) {
                            val code: String? = data.data?.code
                            if (code != null) {
                                binding!!.edtModifyCode.setText(code)
                                binding!!.edtModifyCode.setSelection(code.length)
                            }
                        }
                        // A new TimerUtil is built on every successful send, each one wrapping the
                        // same code button.
                        val timerUtil = TimerUtil(binding!!.tvModifyCode)
                        timerUtil.timers()
                    }
                } else {
                    toast(data.msg)
                }
            }

            override fun onFail(errorCode: Int, errorMsg: String?) {
                showToast(errorMsg)
            }
        })
    }

    /**
     * Sends the phone, the code and the same type value "5" used by getCodeRequest.
     */
    fun modifySubmit(code: String, phone: String) {
        val builder = ProRequest.get(this)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/5f6c915d69d1f"))
                .addParam("mobile", phone)
            .addParam("code", code)
            .addParam("type", "5")
        val request = builder.build()
        request.postBodyAsync(object : ICallback<BaseResponse> {
            override fun onSuccess(data: BaseResponse) {
                if (data.isSucc(false)) {
                    showToast("手机号修改成功")
                    // Both mobile and _mobile are updated because ModifyPwdActivity reads _mobile
                    // to show the masked number. setUserInfo is still called when userInfo is
                    // null.
                    val instance = AccountManger.getInstance()
                    val userInfo = instance.userInfo
                    if (userInfo != null) {
                        userInfo.mobile = phone
                    }
                    if (userInfo != null) {
                        userInfo._mobile = phone
                    }
                    // Saved, so the next reload of user_info and the wallet's SMS use the new number.
                    instance.setUserInfo(userInfo)
                    instance.setPhone(phone)
                    // The screen closes only after a successful submit. On a failed submit it
                    // stays open, so the user can correct the code and confirm again.
                    finish()
                } else {
                    showToast(data.msg)
                }
            }

            override fun onFail(errorCode: Int, errorMsg: String?) {
                showToast(errorMsg)
            }
        })
    }
}
