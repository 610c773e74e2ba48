/*
 * Drives the sign-up screen: it checks the phone, SMS code, password and agreement inputs, then
 * hands requests to RegisterPresenter, which answers through the CallBack methods below. Every
 * request first shows the flAvi overlay with its spinner, and every callback hides it again,
 * whatever the outcome. A successful registration stores the account in AccountManger and moves on
 * to CompleteInfoActivity. The agreement links fetch a title and content and open them in
 * WebViewActivity.
 */
package com.ixvera.pinkparty.mine.register

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import com.ixvera.base.utils.InputCheckUtil
import com.ixvera.base.utils.StringUtils
import com.ixvera.base.utils.TimerUtil
import com.ixvera.base.utils.ToastUtils
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.WebViewActivity
import com.ixvera.pinkparty.base.bean.TreatyBean
import com.ixvera.pinkparty.base.bean.UserInfo
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.base.utils.CommonConfig
import com.ixvera.pinkparty.mine.completeinfo.CompleteInfoActivity
import com.ixvera.pinkparty.mine.databinding.ActivityRegisterBinding
import com.ixvera.pinkparty.mine.utils.PwdRegexFilter

class RegisterActivity : BaseActivity<ActivityRegisterBinding>(),
    RegisterPresenter.CallBack {
    /**
     * Lazy, so the presenter is built on the first click that needs it, with this activity serving
     * as both its Activity and its CallBack.
     */
    private val mPresenter: RegisterPresenter by lazy {
        RegisterPresenter(
            this@RegisterActivity,
            this@RegisterActivity)
    }
    override fun initViewsAndEvents() {
        initTitle("")
        // Returning true consumes every touch, so while the overlay is visible the form underneath
        // cannot be tapped and requests cannot be sent twice.
        binding.flAvi.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return true
            }
        })
        // LengthFilter caps typing at 12 characters, which matches the upper bound checked at
        // registration. The 6-character minimum is still enforced only when the register button is
        // clicked.
        binding.edtPassword.filters = arrayOf<InputFilter>(PwdRegexFilter(), InputFilter.LengthFilter(12))
        binding.tvRegistrationProtocol.setOnClickListener {
            binding.flAvi.visibility = View.VISIBLE
            binding.createAvi.show()
            // The registration agreement is requested with id "1" and the privacy agreement with
            // "2". Both answers arrive in loadText.
            mPresenter!!.getText("1")
        }
        binding.tvRivacyProtocol.setOnClickListener {
            binding.flAvi.visibility = View.VISIBLE
            binding.createAvi.show()
            mPresenter!!.getText("2")
        }
        binding.tvLoginGetCode.setOnClickListener {
            // The trim removes spaces and every control character at either end, so " 138… \n" is
            // sent without them.
            val phone = binding.edBindPhone.text.toString().trim { it <= ' ' }
            if (StringUtils.isEmpty(phone)) {
                ToastUtils.show(mActivity, "请输入手机号")
                return@setOnClickListener
            }
            if (!InputCheckUtil.checkPhoneNum(phone)) {
                ToastUtils.show(mActivity, "请输入正确的手机号")
                return@setOnClickListener
            }
            binding.flAvi.visibility = View.VISIBLE
            binding.createAvi.show()
            mPresenter!!.getSmsCode(phone)
        }
        binding.tvRegister.setOnClickListener {
            hideSoftInput(binding.edtPassword)
            // The agreement state is the view's selected flag, toggled by its own click listener,
            // not a checked state.
            if (!binding.cbTreaty.isSelected) {
                showToast("请阅读并同意用户注册协议和隐私协议")
                return@setOnClickListener
            }
            //注册
            val phone = binding.edBindPhone.text.toString().trim { it <= ' ' }
            val pass = binding.edtPassword.text.toString().trim { it <= ' ' }
            val code = binding.edtCode.text?.toString()?.trim { it <= ' ' }
            if (StringUtils.isEmpty(phone)) {
                showToast("电话号码不能为空")
                return@setOnClickListener
            }
            if (!StringUtils.isMobileNO(phone)) {
                showToast("电话号码格式不正确")
                return@setOnClickListener
            }
            // The SMS code is only checked for emptiness here. Its format is left to the server.
            if (StringUtils.isEmpty(code)) {
                showToast("验证码不能为空")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(pass)) {
                showToast(binding.edtPassword.hint.toString())
                return@setOnClickListener
            }
            // A 5-character password shows the field hint as the error, as does an empty one. The
            // 12-character limit mirrors the input filter.
            if (pass.length < 6 || pass.length > 12) {
                showToast(binding.edtPassword.hint.toString())
                return@setOnClickListener
            }
            binding.flAvi.visibility = View.VISIBLE
            binding.createAvi.show()
            mPresenter!!.register(phone, code!!, pass)
        }
        binding.cbTreaty.setOnClickListener { binding.cbTreaty.isSelected = !binding.cbTreaty.isSelected }
        binding.ivWatch.setOnClickListener {
            binding.ivWatch.isSelected = !binding.ivWatch.isSelected
            // Selected means visible: HideReturnsTransformationMethod shows the plain text, and
            // PasswordTransformationMethod masks it again.
            if (binding.ivWatch.isSelected) {
                binding.edtPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.edtPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the text.
            binding.edtPassword.setSelection(binding.edtPassword.text.length)
        }
        binding.llRegisterGoLogin.setOnClickListener {
            finish()
        }
    }

    override fun onClickEvent(view: View?) {
    }

    /**
     * 注册结果
     */
    override fun registerComplete(userInfo: UserInfo?) {
        // The overlay is hidden before the null check, so a failed registration also unlocks the
        // form.
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        if (userInfo != null) {
            AccountManger.instance.userInfo = userInfo
            // The phone is read from the field at callback time, not from the value sent, so an
            // edit made while the request was pending would be stored.
            AccountManger.instance.phone = binding.edBindPhone.text.toString().trim { it <= ' ' }
            AccountManger.instance.loginTim()
            CommonConfig.setHeaders()
            startActivity(Intent(this, CompleteInfoActivity::class.java))
            // finish removes this screen, so pressing back from CompleteInfoActivity does not
            // return to registration.
            finish()
        }
    }

    /**
     * 获取验证码
     */
    override fun getSmsCode(code: String?, isComplete: Boolean) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        // The field is filled only when the server response carries a code.
        if (null!=code){
            binding.edtCode.setText(code)
        }
        // The countdown on the get-code button starts only when the request succeeded.
        if (isComplete) {
            TimerUtil(binding.tvLoginGetCode).timers()
        }
    }

    override fun loadText(textBean: TreatyBean?) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        textBean?.let {
            val bundle = Bundle()
            bundle.putString("title", it.title)
            // The treaty's content is passed under the "link" key, so WebViewActivity receives it
            // as the address to load.
            bundle.putString("link", it.content)
            openActivity(WebViewActivity::class.java, bundle)
        }

    }
}
