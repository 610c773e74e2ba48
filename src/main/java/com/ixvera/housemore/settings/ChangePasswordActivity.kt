/*
 * Lets the user choose how to change a password: with the old password or by phone. ModifyType 1,
 * also the default when the extra is missing, means the login password. Any other value switches
 * the title and old-password label to the payment versions and sends the old-password choice to a
 * separate payment route.
 */
package com.ixvera.housemore.settings

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import com.ixvera.housemore.settings.databinding.ActivityChangePasswordBinding
import com.ixvera.pinkparty.base.BaseActivity

@Route(path = "/settings/change_password")
class ChangePasswordActivity : BaseActivity<ActivityChangePasswordBinding>() {
    private var modifyType = 0
    override fun initViewsAndEvents() {
        modifyType = intent.getIntExtra("ModifyType", 1)
        if (modifyType == 1) {
            initTitle("修改密码")
        } else {
            initTitle("修改支付密码")
            binding.tvOldPassword.text = "旧支付密码验证修改"
        }
        clicks()
    }

    private fun clicks() {
        binding.tvOldPassword.setOnClickListener {
            if (modifyType == 1) {
                val bundle = Bundle()
                // This route gets the type under the lower-case key modifyType, while the phone
                // route below uses ModifyType.
                bundle.putInt("modifyType", modifyType)
                routeActivity("/settings/modify_old", bundle)
            } else {
                routeActivity("/settings/activity_modify_pwd_pay")
            }
        }
        binding.tvPhone.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("ModifyType", modifyType)
            routeActivity("/settings/modifyPwd", bundle)
        }
    }

    override fun onClickEvent(view: View) {}
}
