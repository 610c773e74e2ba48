/*
 * Lets the user set a new password in one of two modes, chosen by the integer type from the launch
 * bundle. The login-password mode applies when type equals
 * MODIFY_PASSWORD_ACTIVITY_OLD_PWD_TYPE_KEY, and a payment-password mode applies for any other
 * value. getBundleData stores the phone, type and code. initViewsAndEvents then reads type to set
 * the title, hints, masking and input filters of the two fields, and wires the submit button. On
 * submit, both fields are checked locally, then a POST sends the new password with the stored
 * phone and code. A successful response closes the screen; a rejection shows the returned message.
 */
package com.ixvera.housemore.settings

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ixvera.base.utils.StringUtils
import com.ixvera.base.utils.ToastUtils
import com.ixvera.housemore.settings.databinding.ActivityModifyPasswordBinding
import com.ixvera.housemore.settings.interfaces.CommonBack
import com.ixvera.housemore.settings.presenter.ModifyPasswordPresenter
import com.ixvera.housemore.settings.util.PwdRegexFilter
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.network.noHttp.bean.BaseResponse
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.manager.AccountManger
import com.blankj.utilcode.util.ActivityUtils
import java.util.regex.Pattern

@Route(path = "/settings/modify_password")
open class ModifyPasswordActivity : BaseActivity<ActivityModifyPasswordBinding>(),
    CommonBack<BaseResponse> {
    /**
     * Bundle.getInt returns 0 when the key is absent, so a missing type falls into the
     * payment-password branch, both in initViewsAndEvents and in the submit handler.
     */
    var type = 0
    var tvModifyPasswordSubmit: TextView? = null
    private var presenter: ModifyPasswordPresenter? = null
    private val isEyePassword = true
    /**
     * Phone and code arrive only through the launch bundle and are sent unchanged with either
     * request. They stay null if the bundle lacks them.
     */
    private var mPhone: String? = null
    private var mCode: String? = null
    override fun getBundleData(bundle: Bundle?) {
        super.getBundleData(bundle)
        if (bundle != null) {
            mPhone = bundle.getString("phone")
            type = bundle.getInt("type")
            mCode = bundle.getString("code")
        }
    }

    override fun initPUserInfo() {
        AccountManger.getInstance().userInfo
        super.initPUserInfo()
    }

    override fun initViewsAndEvents() {
        presenter = ModifyPasswordPresenter(this.mActivity)
        // type must already hold the bundle value here, because this branch configures the fields
        // once and is not rerun.
        if (type == MODIFY_PASSWORD_ACTIVITY_OLD_PWD_TYPE_KEY) {
            initTitle("修改密码")
            binding.edtModifyNewPassword.hint = "请输入新密码"
            binding.edtModifyNewPassword.transformationMethod =
                PasswordTransformationMethod.getInstance()
            binding.edtModifyPassword.hint = "请再次输入新密码"
            binding.edtModifyPassword.transformationMethod =
                PasswordTransformationMethod.getInstance()
            // Assigning filters replaces any filters the layout set. LengthFilter(12) caps input
            // at 12 characters, and the submit check adds the lower bound of 6.
            binding.edtModifyNewPassword.filters = arrayOf<InputFilter>(
                PwdRegexFilter(),
                LengthFilter(12)
            )
            binding.edtModifyPassword.filters = arrayOf<InputFilter>(
                PwdRegexFilter(),
                LengthFilter(12)
            )
        } else {
            initTitle("修改支付密码")
            binding.edtModifyNewPassword.hint = "请输入新支付密码"
            // Pay mode caps each field at 6 characters and uses the digit-stripping watcher below
            // instead of PwdRegexFilter.
            binding.edtModifyNewPassword.filters = arrayOf<InputFilter>(
                LengthFilter(6)
            )
            binding.edtModifyNewPassword.transformationMethod =
                PasswordTransformationMethod.getInstance()
            binding.edtModifyPassword.hint = "请再次输入新支付密码"
            binding.edtModifyPassword.transformationMethod =
                PasswordTransformationMethod.getInstance()
            binding.edtModifyPassword.filters = arrayOf<InputFilter>(
                LengthFilter(6)
            )
            addTextWatcherNum(binding.edtModifyNewPassword)
            addTextWatcherNum(binding.edtModifyPassword)
        }
        clicks()
    }

    /**
     * Removes every non-digit after each edit by rewriting the field. Example: typing "a" after
     * "12" gives "12a", which is replaced by "12" with the cursor at index 2. The setText call
     * fires onTextChanged again, but the text then equals its filtered form, so the comparison
     * ends the recursion.
     */
    private fun addTextWatcherNum(evPwd: EditText) {
        evPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val editable = evPwd.text.toString()
                val all: String = Pattern.compile("[^0-9]").matcher(editable).replaceAll("")
                if (editable != all) {
                    evPwd.setText(all)
                    // setText moves the cursor, so it is put back at the end of the filtered text.
                    evPwd.setSelection(all.length)
                }
            }
        })
    }

    private fun addTextWatcher(evPwd: EditText) {
        evPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val editable = evPwd.text.toString()
                val all = Pattern.compile("[^a-zA-Z0-9]").matcher(editable).replaceAll("")
                if (editable != all) {
                    evPwd.setText(all)
                    evPwd.setSelection(all.length)
                }
            }
        })
    }

    override fun setStatusBarTrans(): Boolean {
        return true
    }

    /**
     * Checks run in a fixed order and stop at the first failure: empty new field, empty confirm
     * field, mode-specific length, then mismatch. An empty field shows that field's own hint as
     * the toast, so the message follows the mode set in initViewsAndEvents.
     */
    fun clicks() {
        binding.tvModifyPasswordSubmit.setOnClickListener(View.OnClickListener {
            val newpwd = binding.edtModifyNewPassword.text.toString()
            if (StringUtils.isEmpty(newpwd)) {
                toast(binding.edtModifyNewPassword.hint.toString())
                return@OnClickListener
            }
            val pwd = binding.edtModifyPassword.text.toString()
            if (StringUtils.isEmpty(pwd)) {
                toast(binding.edtModifyPassword.hint.toString())
                return@OnClickListener
            }
            if (type == MODIFY_PASSWORD_ACTIVITY_OLD_PWD_TYPE_KEY) {
                // Only the lower bound is checked here; the upper bound of 12 comes from the
                // LengthFilter.
                if (newpwd.length < 6) {
                    ToastUtils.show(mActivity, "请输入数字和字母6~12位密码")
                    return@OnClickListener
                }
                if (pwd != newpwd) {
                    ToastUtils.show(mActivity, "两次输入的密码不一致")
                    return@OnClickListener
                }
                // No request goes out until both fields pass the checks above. The phone is sent
                // as both mobile and account, alongside the code from the bundle.
                ProRequest.get(ActivityUtils.getTopActivity())
                    .setUrl(BaseRequestApi.getUrl("/api/m3017/5caeeba9866aa"))
                    .addParam("password", newpwd)
                    .addParam("mobile", mPhone)
                    .addParam("account", mPhone)
                    .addParam("account_type", "mobile")
                    .addParam("code", mCode)
                    .addParam("type", "2")
                    .build()
                    .postBodyAsync(object : ICallback<MyBaseResponse<Any?>> {
                        // A delivered response can still be a rejection. Only when isSucc is true
                        // does the screen close; otherwise its msg is shown and the entered text
                        // stays for another attempt.
                        override fun onSuccess(data: MyBaseResponse<Any?>) {
                            if (data.isSucc) {
                                toast("修改成功")
                                finish()
                            } else {
                                toast(data.msg)
                            }
                        }

                        override fun onFail(code: Int, error: String?) {
                            toast(error)
                        }
                    })
            } else {
                // With LengthFilter(6) on the field, falling short of 6 is the only possible
                // length error, so this enforces exactly 6 digits. Checking only newpwd is enough,
                // because the next check requires pwd to match it.
                if (newpwd.length < 6) {
                    toast("支付密码必须6位")
                    return@OnClickListener
                }
                if (newpwd != pwd) {
                    toast("两次输入的密码不一致")
                    return@OnClickListener
                }
                // This branch sends the new value as pay_password with an integer type and uses
                // postAsync; the confirm field is never sent.
                ProRequest.get(ActivityUtils.getTopActivity())
                    .setUrl(BaseRequestApi.getUrl("/api/v1/5f69e1b6a9b68"))
                    .addParam("mobile", mPhone)
                    .addParam("code", mCode)
                    .addParam("pay_password", newpwd)
                    .addParam("type", 6)
                    .build()
                    .postAsync(object : ICallback<MyBaseResponse<Any?>> {
                        override fun onSuccess(data: MyBaseResponse<Any?>) {
                            if (data.isSucc) {
                                toast("修改成功")
                                finish()
                            } else {
                                toast(data.msg)
                            }
                        }

                        override fun onFail(code: Int, error: String?) {
                            toast(error)
                        }
                    })
            }
        })
    }

    /**
     * CommonBack callbacks: success toasts and closes the screen, and each error variant only
     * toasts the message, whether the code is an Int or a String.
     */
    override fun getSucc(data: BaseResponse) {
        ToastUtils.show(mActivity, "修改成功")
        finish()
    }

    override fun getError(code: Int, error: String?) {
        toast(error)
    }

    override fun getError(code: String?, error: String?) {
        toast(error)
    }

    override fun onClickEvent(view: View?) {}

    /**
     * Only the OLD_PWD key is compared in this file, so every other type value, including 2, 0 or
     * any unknown number, selects the payment-password mode.
     */
    companion object {
        const val MODIFY_PASSWORD_ACTIVITY_OLD_PWD_TYPE_KEY = 1
        const val MODIFY_PASSWORD_ACTIVITY_PHONE_VERIFICATION_CODE_TYPE_KEY = 2
    }
}
