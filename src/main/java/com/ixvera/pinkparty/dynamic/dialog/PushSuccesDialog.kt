/*
 * Centered popup with a single back button, which reports to the caller through CallBack and then
 * closes the dialog.
 */
package com.ixvera.pinkparty.dynamic.dialog

import android.content.Context
import com.ixvera.pinkparty.dynamic.R
import com.ixvera.pinkparty.dynamic.databinding.DialogPushSuccesBinding
import com.lxj.xpopup.core.CenterPopupView

class PushSuccesDialog(context: Context, var mCallBack:CallBack) :
    CenterPopupView(context) {
    private val binding by lazy { DialogPushSuccesBinding.bind(popupImplView) }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_push_succes
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        // The only listener here is on the back button. It calls back() first and dismisses
        // afterwards.
        binding.tvBack.setOnClickListener {
            mCallBack.back()
            dismiss()
        }
    }

    private fun initView() {}

    interface CallBack {
        fun back()
    }

}
