/*
 * Screen that binds a phone number, SMS code and password to an account, using an id passed in the
 * starting intent, and then logs the user in. Button handlers validate the input, show a blocking
 * progress overlay and call the presenter. The presenter answers through the two CallBack methods,
 * which always hide the overlay again. After a successful login, the stored user info and headers
 * are updated and the screen routes onward and closes.
 */
package com.ixvera.pinkparty.mine.bindphone

import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import com.ixvera.base.utils.InputCheckUtil
import com.ixvera.base.utils.StringUtils
import com.ixvera.base.utils.TimerUtil
import com.ixvera.base.utils.ToastUtils
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.bean.UserInfo
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.base.utils.CommonConfig
import com.ixvera.pinkparty.mine.completeinfo.CompleteInfoActivity
import com.ixvera.pinkparty.mine.databinding.ActivityBindPhoneBinding

class BindPhoneActivity : BaseActivity<ActivityBindPhoneBinding>(), BindPhonePresenter.CallBack {

    /**
     * Read from the "wx_open_id" intent extra. It stays null if the extra is absent and is passed
     * on as such.
     */
    private var mWxOpenId: String? = null
    /**
     * True while the password is masked, so the first tap on the eye icon reveals it.
     */
    private var isEyePassword: Boolean = true
    /**
     * Lazy, so the presenter is built on first use, after the activity exists.
     */
    private val mPresenter by lazy { BindPhonePresenter(this, this) }

    override fun getBindingContentView(): View {
        return binding!!.root
    }

    override fun initViewsAndEvents() {
        initTitle("绑定手机号")
        mWxOpenId = intent.getStringExtra("wx_open_id")
        // Consuming every touch stops taps from reaching views under the overlay while a request
        // runs.
        binding!!.flAvi.setOnTouchListener { v: View?, event: MotionEvent? -> true }
        binding!!.tvForgetPasswordCode.setOnClickListener {
            // The trim predicate strips spaces and control characters at both ends, not only
            // spaces.
            val phone: String =
                binding!!.edBindPhone.text.toString().trim({ it <= ' ' })
            if (StringUtils.isEmpty(phone)) {
                showToast("手机号不能为空")
                return@setOnClickListener
            }
            if (!InputCheckUtil.checkPhoneNum(phone)) {
                ToastUtils.show(mActivity, "请输入正确的手机号")
                return@setOnClickListener
            }
            // The overlay stays up until getSmsCode is called back on success or failure.
            binding!!.flAvi.setVisibility(View.VISIBLE)
            binding!!.createAvi.show()
            mPresenter.getSmsCode(phone)
        }
        // The transformation method, the flag and the icon's selected state flip together so that
        // they stay in step.
        binding!!.ivShowPassword.setOnClickListener {
            if (this.isEyePassword) {
                binding!!.edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
            } else {
                binding!!.edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance())
            }
            this.isEyePassword = !this.isEyePassword
            binding!!.ivShowPassword.isSelected = !binding!!.ivShowPassword.isSelected
        }
        // Fields are read as trimmed strings. Then the phone, code and password are checked in
        // that order, and only the first failure is reported.
        binding!!.tvBindSubmit.setOnClickListener {
            val username =
                if (binding!!.edBindPhone.getText() != null) binding!!.edBindPhone.getText()
                    .toString()
                    .trim { it <= ' ' } else null
            val code =
                if (binding!!.edBindCode.getText() != null) binding!!.edBindCode.getText()
                    .toString()
                    .trim { it <= ' ' } else null
            val password =
                if (binding!!.edtPassword.getText() != null) binding!!.edtPassword.getText()
                    .toString()
                    .trim { it <= ' ' } else null

            if (StringUtils.isEmpty(username)) {
                ToastUtils.show(mActivity, "请输入手机号")
                return@setOnClickListener
            }
            if (!InputCheckUtil.checkPhoneNum(username)) {
                ToastUtils.show(mActivity, "请输入正确的手机号")
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(code)) {
                ToastUtils.show(mActivity, "请输入验证码")
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(password)) {
                ToastUtils.show(mActivity, "请输入密码")
                return@setOnClickListener
            }
            // Shown before the request. loginComplete hides it on every outcome.
            binding!!.flAvi.setVisibility(View.VISIBLE)
            binding!!.createAvi.show()
            // The id may still be null here. The non-null assertions depend on the checks above
            // having returned early.
            mPresenter.bind(mWxOpenId, username!!, code!!, password!!)
        }
    }

    override fun onClickEvent(view: View?) {


    }

    /**
     * The overlay is hidden whatever the result. A returned code is pre-filled into the field, and
     * TimerUtil is started on the send button only when the request succeeded.
     */
    override fun getSmsCode(code: String?, isComplete: Boolean) {
        binding!!.flAvi.setVisibility(View.GONE)
        binding!!.createAvi.hide()
        if (code != null) {
            binding!!.edBindCode.setText(code)
        }
        if (isComplete) {
            TimerUtil(binding!!.tvForgetPasswordCode).timers()
        }
    }

    override fun loginComplete(data: UserInfo?) {
        binding!!.flAvi.setVisibility(View.GONE)
        binding!!.createAvi.hide()
        // A null result means failure. The presenter has already shown the message, so the user
        // simply stays on this screen.
        if (data != null) {
            ToastUtils.showCustom(this, "登录成功")
            AccountManger.getInstance().userInfo = data
            // Runs after the account manager holds the new user info, so the headers are built
            // from it.
            CommonConfig.setHeaders()
            // Gender "1" or "2" counts as complete and opens the main route. Any other value,
            // including null, opens CompleteInfoActivity.
            if ("1" == data.gender || "2" == data.gender) {
                routeActivity("/main/main")
            } else {
                //跳转完善信息
                startActivity(Intent(this, CompleteInfoActivity::class.java))
            }
            // The screen closes after either route so that Back does not return to the bind form.
            finish()
        }
    }
}
