/*
 * Guides the user through changing the payment password on one PasswordView in three stages
 * tracked by step: enter the current password, enter the new one, then confirm it. Each completed
 * entry is stored, the field is cleared, and the hint and stage indicators advance. On the third
 * entry, a match sends the current and new passwords to the server. A server rejection resets
 * everything to stage 1, and the back key moves back one stage before it closes the screen.
 */
package com.ixvera.housemore.settings

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import com.ixvera.housemore.settings.databinding.ActivityModifyPwdPayBinding
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.tablayout.PasswordView

@Route(path = "/settings/activity_modify_pwd_pay")
class ModifyPayPwdActivity : BaseActivity<ActivityModifyPwdPayBinding>(){
    /**
     * Current stage, from 1 to 3. passwordComplete and backPressed both branch on it, and
     * upDataPwd resets it to 1 on rejection.
     */
    private var step = 1
    private var newPwd:String? = null
    private var orderPwd:String? = null
    private var pwd:String? = null
    override fun initViewsAndEvents() {
        binding.etText.setPasswordListener(object : PasswordView.PasswordListener {
            override fun passwordComplete() {
                when (step) {
                    1 -> {
                        orderPwd = binding.etText.password
                        binding.etText.clearPassword()
                        binding.tvTwo.setBackgroundResource(R.drawable.shape_one_select)
                        binding.tvHint.text = "请设置新支付密码"
                        step = 2
                    }
                    2 -> {
                        newPwd = binding.etText.password
                        binding.etText.clearPassword()
                        binding.tvThree.setBackgroundResource(R.drawable.shape_one_select)
                        binding.tvHint.text = "请再次输入新支付密码"
                        step = 3
                    }
                    // A mismatch leaves step at 3 without calling clearPassword, so the next
                    // completed entry is again compared against the same newPwd. The confirm value
                    // itself is never sent.
                    3 -> {
                        pwd = binding.etText.password
                        if (newPwd != pwd){
                            toast("两次密码不一致")
                            return
                        }
                        upDataPwd()

                    }
                }
            }

            override fun passwordChange(changeText: String?) {

            }

            override fun passwordClear() {

            }

            override fun keyEnterPress(password: String?, isComplete: Boolean) {

            }
        })
    }

    /**
     * Sends orderPwd as the current password and newPwd as the replacement. On rejection, the
     * stored values, indicators and hint return to the stage 1 state, so the whole sequence starts
     * over. A network failure changes nothing and leaves the screen at stage 3.
     */
    private fun upDataPwd() {
        ProRequest.get(this)
            .setUrl(BaseRequestApi.getUrl("/api/v1/5f69dfd20a8c5"))
            .addParam("pay_password", orderPwd)
            .addParam("new_pay_password", newPwd)
            .addParam("type", 1)
            .build()
            .postAsync(object : ICallback<MyBaseResponse<Any?>> {
                override fun onSuccess(data: MyBaseResponse<Any?>) {
                    if (data.isSucc) {
                      toast("修改成功")
                        finish()
                    } else {
                        toast(data.msg)
                        binding.etText.clearPassword()
                        binding.tvHint.text = "请输入支付密码 以验证身份"
                        binding.tvTwo.setBackgroundResource(R.drawable.shape_one_deft)
                        binding.tvThree.setBackgroundResource(R.drawable.shape_one_deft)
                        pwd = ""
                        newPwd = ""
                        orderPwd = ""
                        step = 1
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String?) {
                    toast(errorMsg ?: "网络异常")
                }
            })
    }

    override fun onClickEvent(view: View?) {

    }

    /**
     * super is not called, so the back key closes the screen only at stage 1; at stages 2 and 3 it
     * undoes one stage.
     */
    override fun onBackPressed() {
       backPressed()
    }

    private fun backPressed(){
        when (step) {
            1 -> finish()
            2 -> {
                binding.tvTwo.setBackgroundResource(R.drawable.shape_one_deft)
                binding.tvHint.text = "请输入支付密码 以验证身份"
                binding.etText.clearPassword()
                step = 1
            }
            // Going back from stage 3 keeps newPwd; it is overwritten when stage 2 completes
            // again.
            3 ->{
                binding.tvThree.setBackgroundResource(R.drawable.shape_one_deft)
                binding.tvHint.text = "请设置新支付密码"
                binding.etText.clearPassword()
                step = 2
            }
        }
    }
}
