/*
 * Starts a verification flow whose target depends on the integer extra "ModifyType": 1 selects the
 * password title, 2 the payment password title, and any other value the phone-binding title. It
 * reads the logged-in account's _mobile and shows it through StringUtils.encryPhone. It asks
 * CodePresenter to send a code and then to check it, with a type string chosen from mType.
 * CodePresenter answers through the ICodeView methods getCodeResponse and checkCodeResponse. A
 * passing check routes either to the password page, carrying type, phone and code, or to
 * ModifyPhoneActivity, and then closes this screen.
 */
package com.ixvera.housemore.settings

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.ixvera.base.utils.StringUtils
import com.ixvera.base.utils.TimerUtil
import com.ixvera.base.utils.ToastUtils
import com.ixvera.housemore.settings.databinding.ActivityModifyPwdBinding
import com.ixvera.housemore.settings.presenter.CodePresenter
import com.ixvera.housemore.settings.presenter.ICodeView
import com.ixvera.network.noHttp.bean.BaseResponse
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.manager.AccountManger

@Route(path = "/settings/modifyPwd")
class ModifyPwdActivity : BaseActivity<ActivityModifyPwdBinding?>(), ICodeView {

    /**
     * Bundle.getInt returns 0 for a missing key, so an absent "ModifyType" extra falls into the
     * phone-binding branch everywhere mType is tested.
     */
    private var mType = 0

    private val codePresenter = CodePresenter(this)

    private var mobile: String? = null

    private var isModify = 0

    /**
     * A null intent or null extras leaves mType and isModify at 0.
     */
    override fun getIntentData(intent: Intent?) {
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                mType = bundle.getInt("ModifyType")
                isModify = bundle.getInt("isModify")
            }
        }
    }

    override fun onClickEvent(view: View) {
    }

    override fun initViewsAndEvents() {
        when (mType) {
            1 -> initTitle("修改密码")
            2 -> initTitle("修改支付密码")
            else -> initTitle("修改绑定手机号")
        }
        val userInfo = AccountManger.getInstance().userInfo
        mobile = userInfo?._mobile
        // TextUtils.isEmpty treats both null and "" as missing, so a logged-out user or an empty
        // number closes the screen.
        if (TextUtils.isEmpty(mobile)) {
            toast("请先登录")
            finish()
        } else {
            binding!!.tvPhone.text =
                StringUtils.encryPhone(mobile)
        }
        val account = AccountManger.getInstance().userInfo
        val _mobile = account?._mobile
        if (_mobile != null) {
            binding!!.tvPhone.text = StringUtils.encryPhone(_mobile)
        }
        clicks()
    }

    fun clicks() {
        binding!!.tvChangePasswordCode.setOnClickListener { v: View? ->
            when (mType) {
                1 -> codePresenter.codeRequest(
                    mobile,
                    "2"
                )
                2 -> codePresenter.codeRequest(
                    mobile,
                    "PAY_PASSWORD_REPLACE"
                )
                else -> codePresenter.codeRequest(
                    mobile,
                    "5"
                )
            }
        }
        binding!!.btnNext.setOnClickListener { v: View? ->
            val code: String = binding!!.etText.getPassword().trim()
            if (TextUtils.isEmpty(code)) {
                toast("请先获取验证码")
                return@setOnClickListener
            }
            // Only a minimum of 4 characters is enforced before the code is sent to be checked.
            if (code.length < 4) {
                toast("验证码不正确")
                return@setOnClickListener
            }
            if (mType == 1) {
                codePresenter.checkCode(mobile, code, "2")
            } else if (mType == 2) {
                codePresenter.checkCode(mobile, code, "PAY_PASSWORD_REPLACE")
            } else {
                codePresenter.checkCode(mobile, code, "5")
            }
        }
    }

    /**
     * Called by CodePresenter after a code is sent. It shows the response text and hands the code
     * button to a new TimerUtil.
     */
    override fun getCodeResponse(response: String) {
        ToastUtils.show(this, response)
        val timerUtil = TimerUtil(binding!!.tvChangePasswordCode)
        timerUtil.timers()
    }

    /**
     * A failed check toasts the message and keeps the screen open.
     */
    override fun checkCodeResponse(response: BaseResponse) {
        if (!response.isSucc) {
            toast(response.msg)
            return
        }
        // The code is read again from the field when the response arrives, not carried over from
        // the click.
        val code: String = binding!!.etText.getPassword().trim()
        // Types 1 and 2 build identical bundles and go to the same route, where the "type" value
        // tells them apart. The phone branch passes no extras, because ModifyPhoneActivity asks
        // for a new number and its own code.
        if (mType == 1) {
            val bundle = Bundle()
            bundle.putInt("type", mType)
            bundle.putString("phone", mobile)
            bundle.putString("code", code)
            routeActivity("/settings/modify_password", bundle)
        } else if (mType == 2) {
            val bundle = Bundle()
            bundle.putInt("type", mType)
            bundle.putString("phone", mobile)
            bundle.putString("code", code)
            routeActivity("/settings/modify_password", bundle)
        } else {
            routeActivity("/settings/modifyPhone")
        }
        // Finishing after routing removes this screen, so going back from the next page skips it.
        finish()
    }
}
