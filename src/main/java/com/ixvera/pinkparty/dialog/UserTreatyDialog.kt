/*
 * A centered popup that asks the user to accept the registration protocol and privacy policy
 * before going on. The check row toggles the local isCheck flag and mirrors it into ivAgreeCheck's
 * selected state. tvGaree reads that selected state: if it is off, a toast is shown; otherwise
 * CallBack.onClick runs and the popup dismisses. The two protocol links load a TreatyBean through
 * getConfig and open its title and content in WebViewActivity. tvCancel exits the app via
 * AppManager.
 */
package com.ixvera.pinkparty.dialog

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ixvera.base.baseapp.AppManager
import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.R
import com.ixvera.pinkparty.base.RequestApi
import com.ixvera.pinkparty.base.WebViewActivity
import com.ixvera.pinkparty.base.bean.TreatyBean
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.databinding.DialogUsertreatyBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * 类描述　: 用户协议
 */
class UserTreatyDialog(
    val mActivity: FragmentActivity,
    val mCallBack: CallBack) : CenterPopupView(mActivity) {

    /**
     * Bound lazily on first use in onCreate, after the popup has inflated the getImplLayoutId
     * layout into popupImplView.
     */
    private val binding: DialogUsertreatyBinding by lazy {
        DialogUsertreatyBinding.bind(popupImplView)
    }

    private var isCheck = false

    override fun onCreate() {
        super.onCreate()
        binding.llCheckAgreement.setOnClickListener {
            // The flag and the icon's selected state are kept equal here, and the agree button
            // checks the icon, not the flag.
            isCheck = !isCheck
            binding.ivAgreeCheck.isSelected = isCheck
        }

        binding.tvRegistrationProtocol.setOnClickListener { //注册协议
            // The values 1 and 2 are sent as the aid parameter to choose which agreement the
            // server returns.
            getConfig(1)
        }
        binding.tvRivacyProtocol.setOnClickListener { //隐私政策
            getConfig(2)
        }
        binding.tvGaree.setOnClickListener {
         if (!binding.ivAgreeCheck.isSelected) {
             ToastUtils.showCustom(
                 mActivity,
                 "请阅读并同意协议"
             )
             return@setOnClickListener
         }
         mCallBack.onClick()
         dismiss()
     }

     binding.tvGaree.setOnClickListener {
         if (!binding.ivAgreeCheck.isSelected) {
             ToastUtils.showCustom(
                 mActivity,
                 "请阅读并同意协议"
             )
             return@setOnClickListener
         }
         mCallBack.onClick()
         dismiss()
     }
     binding.tvCancel.setOnClickListener {
         //退出app
        AppManager.getAppManager().AppExit(mActivity, true)
         dismiss()
     }
    }

    private fun getConfig(type:Int) {
        ProRequest.get(mActivity)
            .setUrl(RequestApi.getUrl("/api/m3017/642e2cb564011"))
            .addParam("aid",type)
            .build()
            .postAsync(
                object : ICallback<MyBaseResponse<TreatyBean?>> {
                    override fun onSuccess(data: MyBaseResponse<TreatyBean?>) {
                        // With no data nothing opens; failures show the returned message.
                        if (data.data != null) {
                            //跳转政策页面
                            openWebActivity(data.data!!.title, data.data!!.content)
                        }
                    }

                    // Only the failure message is shown, and the dialog stays open.
                    override fun onFail(code: Int, msg: String) {
                        ToastUtils.showCustom(mActivity, msg)
                    }
                }
            )
    }

    /**
     * 跳转到webview展示页面
     */
    fun openWebActivity(title:String?,url: String?) {
        val intent = Intent(mActivity, WebViewActivity::class.java)
        val bundle = Bundle()
        // The extras travel under the keys "title" and "link", and getConfig passes the
        // agreement's content as the link value.
        bundle.putString("title", title)
        bundle.putString("link", url)
        intent.putExtras(bundle)
        mActivity.startActivity(intent)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_usertreaty
    }

    interface CallBack{
        fun onClick()
    }

 }
