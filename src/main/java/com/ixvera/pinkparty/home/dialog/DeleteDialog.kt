/*
 * Shows a bottom popup with delete and cancel buttons: delete calls the caller's CallBack.confirm
 * and closes the popup, and cancel only closes it.
 */
package com.ixvera.pinkparty.home.dialog

import android.content.Context
import com.ixvera.pinkparty.home.R
import com.ixvera.pinkparty.dynamic.databinding.DialogDeleteBinding
import com.lxj.xpopup.core.BottomPopupView

class DeleteDialog(context: Context, private val mCallBack: CallBack) : BottomPopupView(context) {

    private val binding:DialogDeleteBinding by lazy {
        DialogDeleteBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_delete


    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvDelete.setOnClickListener {
            // Unlike cancel, delete runs the callback first and only then dismisses the popup.
            mCallBack.confirm()
            dismiss()
        }
    }


    interface CallBack {
        fun confirm()
    }
}
