/*
 * Shows the result screen after an account-deletion request and ends the session when the screen
 * is destroyed. initViewsAndEvents picks one of two states from the "type" extra. onDestroy logs
 * the account out and routes to the one-tap login, so closing this screen signs the user out.
 */
package com.ixvera.housemore.settings

import android.view.View

import com.ixvera.housemore.settings.databinding.ActivitySubmitAccountBinding
import com.ixvera.housemore.settings.util.HtmlUtils
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.base.utils.StringUtils

class SubmitAccountActivity : BaseActivity<ActivitySubmitAccountBinding>() {
    override fun initViewsAndEvents() {
        initTitle("注销账号")
        val type = intent.getIntExtra("type", 0)

        // Only type 1 shows the pending-review state with the user's reason; a missing extra
        // defaults to 0 and falls into the plain success state.
        if (type == 1) {
            val describe = intent.getStringExtra("describe")
            binding.tvStatus.text = "处理中"
            binding.ivStatus.setImageResource(R.mipmap.icon_review_wait)

            binding.tvDescribe.text =
                HtmlUtils.webViewBreak(
                    "1.账号注销的审核将在1-15个工作日内完成，" +
                            "审核成功后您将无法再登录此账户。" +
                            "2.注销理由:" + StringUtils.transitionValue(this, describe)
                )
        } else {
            binding.tvStatus.text = "提交申请成功"
            binding.ivStatus.setImageResource(R.mipmap.icon_review_sucss)
        }

    }

    override fun onClickEvent(view: View?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The account is logged out first, then the one-tap login route is opened and the other
        // screens are finished with that route as the target.
        AccountManger.getInstance().logout()
        routeActivity("/login/onekey")
        routeFinishOtherActivity("/login/onekey")
    }
}
