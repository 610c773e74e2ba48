/*
 * Account and security screen with three entries: change login password, change phone, and close
 * account. The first two route to other settings screens with an int telling them which flow to
 * run. The close-account entry first asks the server for the status of any earlier closing request
 * and picks the next screen from the answer.
 */
package com.ixvera.housemore.settings

import android.os.Bundle
import android.view.View
import com.ixvera.housemore.settings.bean.ClearAccout
import com.ixvera.housemore.settings.databinding.ActivityAccountSafeBinding
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.http.MyBaseResponse

class AccountSafeActivity : BaseActivity<ActivityAccountSafeBinding>() {
    override fun initViewsAndEvents() {
        initTitle("账号与安全")
        clicks()
    }

    private fun clicks() {
        binding.rlModifyPwd.setOnClickListener {
            val bundle = Bundle()
            // ModifyType 1 is the value ChangePasswordActivity treats as the login-password flow.
            bundle.putInt("ModifyType", 1)
            bundle.putInt("isModify", 1)
            routeActivity("/settings/change_password", bundle)
        }
        binding.rlModifyPhone.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("ModifyType", 3)
            routeActivity("/settings/modifyPwd", bundle)
        }
        binding.tvLogoutAccount.setOnClickListener {
            clearAccount()
        }
    }

    /**
     * 获取注销账号数据
     */
    private fun clearAccount() {
        ProRequest.get(this)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/637c4deb97aa9"))
            .build()
            .getAsync(true,object : ICallback<MyBaseResponse<ClearAccout?>> {
                override fun onSuccess(result: MyBaseResponse<ClearAccout?>) {
                    // Status 1 or 2 opens SubmitAccountActivity with type 1 and the server's
                    // cancel_reason. Any other status, a null data field or an unsuccessful result
                    // opens ClearAccountActivity, and a failed request opens nothing.
                    if (result.isSucc) {
                        result.data?.let {
                            when (it.status) {
                                1, 2 -> {
                                    val bundle = Bundle()
                                    bundle.putInt("type", 1)
                                    bundle.putString("describe", it.cancel_reason)
                                    openActivity(SubmitAccountActivity::class.java, bundle)
                                }
                                else -> {
                                    openActivity(ClearAccountActivity::class.java)
                                }
                            }
                        }
                        // Covers the successful case with null data, which the let block above
                        // skips.
                        if (result.data == null) {
                            openActivity(ClearAccountActivity::class.java);
                        }
                    }else{
                        openActivity(ClearAccountActivity::class.java)
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String?) {}
            })
    }

    override fun onClickEvent(view: View) {}
}
