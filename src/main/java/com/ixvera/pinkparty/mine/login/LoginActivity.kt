/*
 * Drives the login screen, which offers password login, SMS-code login and WeChat login, and then
 * routes the user onward once a session exists. Click handlers check the form and the agreement
 * checkbox, show the flAvi loading overlay and hand the request to LoginPresenter. The presenter
 * answers through the CallBack methods implemented here, which hide the overlay again. On success
 * the user is stored in AccountManger, the request headers are refreshed and the activity
 * finishes. WeChat authorization goes through the Umeng SDK, whose listener passes the unionid to
 * the presenter.
 */
package com.ixvera.pinkparty.mine.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixvera.base.utils.InputCheckUtil
import com.ixvera.base.utils.TimerUtil
import com.ixvera.base.utils.ToastUtils
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.WebViewActivity
import com.ixvera.pinkparty.base.bean.TreatyBean
import com.ixvera.pinkparty.base.bean.UserInfo
import com.ixvera.pinkparty.base.event.WxLoginEvent
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.base.utils.CommonConfig
import com.ixvera.pinkparty.mine.bindphone.BindPhoneActivity
import com.ixvera.pinkparty.mine.completeinfo.CompleteInfoActivity
import com.ixvera.pinkparty.mine.databinding.ActivityLoginBinding
import com.ixvera.pinkparty.mine.forget.ForgetActivity
import com.ixvera.pinkparty.mine.register.RegisterActivity
import com.ixvera.pinkparty.mine.utils.PwdRegexFilter
import com.ixvera.share.utils.UMShareUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import org.greenrobot.eventbus.Subscribe

@Route(path = "/login/login")
class LoginActivity : BaseActivity<ActivityLoginBinding>(), LoginPresenter.CallBack {

    /**
     * True means password mode (llPwd shown); false means SMS-code mode (flCode shown). The
     * tvLoginType handler flips it, and the login click reads it to pick accountLogin or
     * phoneLogin.
     */
    private var isLogin = true

    /**
     * Built on first use, with this activity as both the context and the CallBack that receives
     * results.
     */
    private val mPresenter: LoginPresenter by lazy {
        LoginPresenter(this, this)
    }

    private val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false)
    }

    override fun setStatusBarTrans(): Boolean {
        return true
    }

    override fun initViewsAndEvents() {
        // The regex filter runs first and LengthFilter then caps the field at 12 characters, so
        // typed or pasted text beyond that is cut off.
        binding.edtPassword.filters = arrayOf(PwdRegexFilter(), InputFilter.LengthFilter(12))
        click()
    }


    //微信登录
    private fun weiXinLogin() {
        // The agreement box is checked before anything else, so no WeChat install check or
        // authorization happens until it is selected.
        if (binding.cbTreaty.isSelected) {
            if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                val config = UMShareConfig()
                // Asks the Umeng SDK to authorize when user info is fetched, and this config is
                // set before authWx starts.
                config.isNeedAuthOnGetUserInfo(true)
                UMShareAPI.get(this).setShareConfig(config)
                UMShareUtils.getInstance().authWx(this, authListener)
            } else {
                toast("请先安装微信")
            }
        } else {
            toast("请阅读并同意用户注册协议及隐私政策")
        }
    }

    //微信登录回调监听
    private val authListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(share_media: SHARE_MEDIA) {}
        override fun onComplete(
            platform: SHARE_MEDIA,
            action: Int,
            data: Map<String, String>
        ) {
            // An empty result map is ignored, so the overlay is never shown and no presenter call
            // is made.
            if (data.isEmpty()) return
            when (platform) {
                SHARE_MEDIA.WEIXIN -> {
                    binding.flAvi.visibility = View.VISIBLE
                    binding.createAvi.show()
                    // The WeChat unionid from the auth result is what the presenter logs in with.
                    val unionId = data["unionid"].toString()
                    mPresenter.wxLogin(unionId)
                }
                else -> {}
            }
        }

        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            Toast.makeText(mActivity, "失败：" + t.message, Toast.LENGTH_LONG).show()
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            Toast.makeText(mActivity, "取消了", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The presenter calls this after any of the login requests. A null userInfo only hides the
     * overlay and leaves the screen open.
     */
    override fun loginComplete(userInfo: UserInfo?) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        userInfo?.let {
            ToastUtils.showCustom(this, "登录成功")
            AccountManger.getInstance().userInfo = it
            // Runs after userInfo is stored, so the refreshed headers can use the new account.
            CommonConfig.setHeaders()
            //登录成功后登录腾云
            AccountManger.getInstance().loginTim()
            // Routing depends on gender and then is_real. For example, gender "0" opens
            // CompleteInfoActivity, "1" goes to main, and "2" with is_real 0 opens the
            // verification route with sex "2" and the avatar in the bundle.
            if (it.gender == "0") {
                val intent = Intent(this, CompleteInfoActivity::class.java)
                startActivity(intent)
            } else {
                if (it.gender == "1") {
                    routeActivity("/main/main")
                } else {
                    if (it.is_real != 1) {
                        val bundle = Bundle()
                        bundle.putString("sex", it.gender)
                        bundle.putString("headimg", it.avatar)
                        routeActivity("/mine/VerifiedActivity", bundle)
                    } else {
                        routeActivity("/main/main")
                    }
                }
            }
            // Finishes only on success, so the user cannot go back to the login form.
            finish()
        }
    }

    override fun getSmsCode(code: String?, isComplete: Boolean) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        // A code returned by the presenter is written straight into the code field.
        code?.let {
           binding.etCode.setText(it)
        }
        // The TimerUtil countdown on the get-code button starts only when the presenter reports
        // isComplete.
        if (isComplete) {
            TimerUtil(binding.tvGetCode).timers()
        }
    }

    /**
     * The title argument is not used. The page title and the web link both come from the fetched
     * TreatyBean, and a null bean just dismisses the overlay.
     */
    override fun loadText(title: String, textBean: TreatyBean?) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        textBean?.apply {
            val bundle = Bundle()
            bundle.putString("title", textBean.title)
            bundle.putString("link", textBean.content)
            openActivity(WebViewActivity::class.java, bundle)
        }
    }

    /**
     * With no userInfo, the WeChat openId goes to BindPhoneActivity as "wx_open_id". Otherwise the
     * user is stored and the headers are refreshed, and either way this screen finishes.
     */
    override fun unBindPhone(openId: String?, userInfo: UserInfo?) {
        if (userInfo == null) {
            //跳绑定页
            val intent = Intent(this, BindPhoneActivity::class.java)
            intent.putExtra("wx_open_id", openId)
            startActivity(intent)
        } else {
            ToastUtils.showCustom(this, "登录成功")
            AccountManger.getInstance().userInfo = userInfo
            CommonConfig.setHeaders()
        }
        finish()
    }

    private fun click() {
        binding.tvLoginType.setOnClickListener {
            // Each tap flips the mode and then sets the label, visibility and color to match the
            // new value.
            isLogin = !isLogin
            if (isLogin) {
                binding.tvLoginType.text = "验证码登录"
                binding.llPwd.visibility = View.VISIBLE
                binding.flCode.visibility = View.GONE
                binding.tvLoginType.setTextColor(Color.parseColor("#4683F6"))
            } else {
                binding.tvLoginType.setTextColor(Color.parseColor("#999999"))
                binding.tvLoginType.text = "密码登录"
                binding.llPwd.visibility = View.GONE
                binding.flCode.visibility = View.VISIBLE
            }
        }

        binding.ivShowPassword.setOnClickListener {
            binding.ivShowPassword.isSelected = !binding.ivShowPassword.isSelected
            if (binding.ivShowPassword.isSelected) {
                binding.edtPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.edtPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Changing the transformation method resets the cursor, so it is moved back to the end
            // of the text.
            binding.edtPassword.setSelection(binding.edtPassword.text.length)
        }

        binding.tvGetCode.setOnClickListener {
            // Only emptiness is checked here; the phone-format check is done only by the login
            // button.
            val phone = binding.edBindPhone.text.toString().trim()
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showCustom(this, "请输入手机号")
                return@setOnClickListener
            }
            binding.flAvi.visibility = View.VISIBLE
            binding.createAvi.show()
            mPresenter.getSmsCode(phone)
        }
        binding.tvLogin.setOnClickListener {
            // The agreement box uses isSelected, toggled by hand below, rather than a checked
            // state. Both login modes are blocked until it is set.
            if (!binding.cbTreaty.isSelected) {
                showToast("请阅读并同意用户注册协议和隐私协议")
                return@setOnClickListener
            }
            if (!isLogin) {
                val mobile = binding.edBindPhone.text.toString().trim()
                val code = binding.etCode.text.toString().trim()
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入手机号")
                    return@setOnClickListener
                }
                if (!InputCheckUtil.checkPhoneNum(mobile)) {
                    ToastUtils.show(mActivity, "请输入正确的手机号")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码")
                    return@setOnClickListener
                }
                binding.flAvi.visibility = View.VISIBLE
                binding.createAvi.show()
                // The overlay stays visible until the presenter calls loginComplete or
                // unBindPhone.
                mPresenter.phoneLogin(mobile, code)
            } else {
                val password = binding.edtPassword.text.toString().trim()
                val mobile = binding.edBindPhone.text.toString().trim()
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入手机号")
                    return@setOnClickListener
                }
                if (!InputCheckUtil.checkPhoneNum(mobile)) {
                    ToastUtils.show(mActivity, "请输入正确的手机号")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(password)) {
                    showToast("请输入密码")
                    return@setOnClickListener
                }
                binding.flAvi.visibility = View.VISIBLE
                binding.createAvi.show()
                mPresenter.accountLogin(mobile, password)
            }
        }

        binding.cbTreaty.setOnClickListener {
            // Toggles the selected state, which is the state both the login button and weiXinLogin
            // check.
            binding.cbTreaty.isSelected = !binding.cbTreaty.isSelected
        }

        binding.tvRegist.setOnClickListener {
            val intent = Intent(mActivity, RegisterActivity::class.java)
            mActivity.startActivity(intent)
        }

        binding.tvForgetPsd.setOnClickListener {
            openActivity(ForgetActivity::class.java)
        }

        binding.tvRegistrationProtocol.setOnClickListener {
            binding.flAvi.visibility = View.VISIBLE
            binding.createAvi.show()
            // The second argument picks which document the presenter loads: "1" for the
            // registration agreement and "2" for the privacy policy below. The first argument is
            // passed to loadText as its title.
            mPresenter.getText("注册协议", "1")
        }
        binding.tvRivacyProtocol.setOnClickListener {
            binding.flAvi.visibility = View.VISIBLE
            binding.createAvi.show()
            mPresenter.getText("隐私政策", "2")
        }

        binding.imgLoginByWchat.setOnClickListener {
            weiXinLogin()
        }

        // Returning true consumes every touch on the overlay, so the form cannot be used while a
        // request is running.
        binding.flAvi.setOnTouchListener { _: View?, _: MotionEvent? -> true }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to the Umeng SDK so that the WeChat authorization can reach
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onClickEvent(view: View) {
    }

    @Subscribe
    fun onWxLoginEvent(event: WxLoginEvent) {
    }

}
