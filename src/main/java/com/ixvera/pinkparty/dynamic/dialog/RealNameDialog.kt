/*
 * Centered prompt telling the user that publishing needs real-name verification. Cancel closes it,
 * and the confirm button notifies the caller and then closes. The message and button label are set
 * from code in initView, replacing whatever the layout holds.
 */
package com.ixvera.pinkparty.dynamic.dialog

import android.content.Context
import com.ixvera.pinkparty.dynamic.R
import com.ixvera.pinkparty.dynamic.databinding.DialogRealNameBinding
import com.lxj.xpopup.core.CenterPopupView

class RealNameDialog(context: Context,private val mCallBack:CallBack) :
    CenterPopupView(context) {
    private val binding by lazy { DialogRealNameBinding.bind(popupImplView) }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_real_name
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvSure.setOnClickListener {
            mCallBack.confirm()
            dismiss()
        }
        // The embedded newline breaks the message at a fixed point instead of leaving wrapping to
        // the TextView.
        binding.tvContent.text="您还未进行实名认证，未认\n证将不能发布"
        binding.tvSure.setOnClickListener {
            mCallBack.confirm()
            dismiss()

        }
        // The confirm label is set in code, so it replaces any text given in dialog_real_name.
        binding.tvSure.text="去认证"
    }

    interface CallBack {
        fun confirm()
    }
}
