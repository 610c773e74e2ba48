/*
 * Password-reset screen that collects a phone number, an SMS code and a new password, checks them
 * locally and hands the two network steps to ForgetPresenter. Before each request it shows the
 * flAvi overlay and the createAvi spinner. Both callbacks hide them again, so each request must
 * end in one of those callbacks or the form stays blocked. A successful code request starts a
 * TimerUtil countdown on the get-code button, and a successful reset closes the activity.
 */
package com.ixvera.pinkparty.mine.forget

import android.text.InputFilter
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.ixvera.base.utils.InputCheckUtil
import com.ixvera.base.utils.StatusBarUtils
import com.ixvera.base.utils.StringUtils
import com.ixvera.base.utils.TimerUtil
import com.ixvera.base.utils.ToastUtils
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.mine.databinding.ActivityForgetBinding
import com.ixvera.pinkparty.mine.utils.PwdRegexFilter

/**
 * 忘记密码
 */
class ForgetActivity : BaseActivity<ActivityForgetBinding>(), ForgetPresenter.CallBack {
    /**
     * Created on first use, with this activity acting as both the context and the callback target.
     */
    private val mPresenter: ForgetPresenter by lazy {
        ForgetPresenter(this, this)
    }

    override fun initViewsAndEvents() {
        // Consuming every touch on the overlay blocks taps on the form underneath while a request
        // is running.
        binding.flAvi.setOnTouchListener { v, event -> true }
        // Input passes through PwdRegexFilter and is capped at 12 characters, which matches the
        // upper bound checked on submit.
        binding.edtPassword.filters = arrayOf<InputFilter>(PwdRegexFilter(), InputFilter.LengthFilter(12))

        initTitle("忘记密码")
        StatusBarUtils.translucentStatusBar(this, true, false)
        //获取验证码
        binding.tvGetCode.setOnClickListener {
            // Trimming means a phone made only of spaces becomes empty and is rejected below.
            val inputPhone = binding.edtPhone.text?.toString()?.trim()
            if (TextUtils.isEmpty(inputPhone)) {
                ToastUtils.show(mActivity, "手机号不能为空")
                return@setOnClickListener
            }
            binding.flAvi.visibility = View.VISIBLE
            binding.createAvi.show()
            // Only emptiness is checked before sending the code request. The InputCheckUtil format
            // check runs only on submit.
            mPresenter.getSmsCode(inputPhone!!)
        }
        binding.ivShowPassword.setOnClickListener {
            binding.ivShowPassword.isSelected = !binding.ivShowPassword.isSelected
            if (binding.ivShowPassword.isSelected) {
                binding.edtPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.edtPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Puts the cursor back at the end of the text after the display mode switches.
            binding.edtPassword.setSelection(binding.edtPassword.text.length)
        }
        binding.tvSubmit.setOnClickListener {
            val inputPwd = binding.edtPassword.text?.toString()?.trim()
            val inputPhone = binding.edtPhone.text?.toString()?.trim()
            val inputCode = binding.edtCode.text?.toString()?.trim()
            // Checks run in this order: phone empty, phone format, code, password empty, password
            // length. The first failure shows a toast and stops.
            if (StringUtils.isEmpty(inputPhone)) {
                ToastUtils.show(mActivity, "请输入手机号")
                return@setOnClickListener
            }
            if (!InputCheckUtil.checkPhoneNum(inputPhone)) {
                ToastUtils.show(mActivity, "请输入正确的手机号")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(inputCode)) {
                ToastUtils.show(mActivity, "验证码不能为空")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(inputPwd)) {
                ToastUtils.show(mActivity, "密码不能为空")
                return@setOnClickListener
            }
            // The trimmed length must be 6 to 12 inclusive, so "abc12" (5 characters) is rejected.
            // The field's hint text is reused as the error message.
            if (inputPwd!!.length < 6 || inputPwd.length > 12) {
                ToastUtils.show( mActivity, binding.edtPassword.hint.toString() )
                return@setOnClickListener
            }
            binding.flAvi.visibility = View.VISIBLE
            binding.createAvi.show()
            mPresenter.forgetPwd(inputPhone!!, inputCode!!, inputPwd)
        }
    }



    override fun onClickEvent(view: View) {
    }

    /**
     * A non-null code is written into the code field. The countdown starts only when isComplete is
     * true, so a failed request leaves the button usable for a retry.
     */
    override fun getSmsCode(code: String?, isComplete: Boolean) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        if (code != null) {
            binding.edtCode.setText(code)
        }
        if (isComplete) TimerUtil(binding.tvGetCode).timers()
    }

    /**
     * On failure the screen stays open with its inputs intact, and the presenter has already shown
     * the message.
     */
    override fun forgetPwdComplete(isComplete: Boolean) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        if (isComplete) {
            finish()
        }
    }

}
