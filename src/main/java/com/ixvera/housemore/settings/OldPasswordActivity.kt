/*
 * Changes the login password by sending the current password instead of an SMS code. All three
 * password fields get the same input filters. The submit listener checks that each field is filled
 * and that the new password matches its confirmation before posting, with the new password sent
 * under both "password" and "password_code". Success toasts and closes the screen, and any failure
 * shows the message and keeps the screen open.
 */
package com.ixvera.housemore.settings

import com.alibaba.android.arouter.facade.annotation.Route
import android.text.InputFilter
import android.view.View
import com.ixvera.base.utils.StringUtils
import com.ixvera.housemore.settings.databinding.ActivityOldPasswordBinding
import com.ixvera.housemore.settings.util.PwdRegexFilter
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.network.noHttp.bean.BaseResponse
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.app.BaseRequestApi

@Route(path = "/settings/modify_old")
class OldPasswordActivity : BaseActivity<ActivityOldPasswordBinding?>() {

    override fun onClickEvent(view: View) {
    }

    override fun initViewsAndEvents() {
        initTitle("修改密码")
        // Filters run in array order: PwdRegexFilter first, then LengthFilter(12), which cuts any
        // input at 12 characters. No minimum length is enforced anywhere in this screen.
        binding!!.edtModifyNewPassword.setFilters(
            arrayOf<InputFilter>(
                PwdRegexFilter(),
                InputFilter.LengthFilter(12)
            )
        )
        binding!!.edtModifyOldPassword.setFilters(
            arrayOf<InputFilter>(
                PwdRegexFilter(),
                InputFilter.LengthFilter(12)
            )
        )
        binding!!.edtModifyPassword.setFilters(
            arrayOf<InputFilter>(
                PwdRegexFilter(),
                InputFilter.LengthFilter(12)
            )
        )
        clicks()
    }

    fun clicks() {
        binding!!.tvModifyPasswordSubmit.setOnClickListener { v: View? ->
            val oldPassword: String =
                binding!!.edtModifyOldPassword.getText().toString().trim { it <= ' ' }
            val newPassword: String =
                binding!!.edtModifyNewPassword.getText().toString().trim { it <= ' ' }
            val configPassword: String =
                binding!!.edtModifyPassword.getText().toString().trim { it <= ' ' }
            // Each empty-field toast uses that field's hint as its message, so changing a hint in
            // the layout changes the error text.
            if (StringUtils.isEmpty(oldPassword)) {
                toast(binding!!.edtModifyOldPassword.getHint().toString())
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(newPassword)) {
                toast(binding!!.edtModifyNewPassword.getHint().toString())
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(configPassword)) {
                toast(binding!!.edtModifyPassword.getHint().toString())
                return@setOnClickListener
            }
            // The comparison is made after trimming, so "abc123 " and "abc123" count as equal.
            if (newPassword != configPassword) {
                toast("两次密码输入不一致")
                return@setOnClickListener
            }
            // The current password goes in "security_code" and the new password fills both
            // "password" and "password_code".
            val builder = ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/m3017/5da9ab4c4c7af"))
                .addParam("password", newPassword)
                .addParam("security_code", oldPassword)
                .addParam("password_code", newPassword)
            val request = builder.build()
            request.postBodyAsync(object : ICallback<BaseResponse> {
                override fun onSuccess(data: BaseResponse) {
                    // On failure the screen stays open with the server's message, so the fields
                    // keep their input for another try.
                    if (data.isSucc(false)) {
                        toast("密码修改成功")
                        finish()
                    } else {
                        toast(data.msg)
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    toast(errorMsg)
                }
            })
        }
    }
}
