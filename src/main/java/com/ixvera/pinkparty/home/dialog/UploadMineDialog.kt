/*
 * Shows a bottom picker for uploading. The normal option calls CallBack.confirm(false) and the
 * flash option calls confirm(true), each closing the sheet after notifying; cancel only closes it.
 */
package com.ixvera.pinkparty.home.dialog

import android.content.Context
import android.view.View
import com.ixvera.pinkparty.home.R
import com.ixvera.pinkparty.mine.databinding.DialogUploadManageMineBinding
import com.lxj.xpopup.core.BottomPopupView

class UploadMineDialog(context: Context, val isShowPlush: Boolean = false, private val mCallBack: CallBack) : BottomPopupView(context) {
    private val binding by lazy { DialogUploadManageMineBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_upload_manage_mine
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        // isShowPlush defaults to false, so the flash option stays hidden unless the caller asks
        // for it.
        binding.takeFlash.visibility = if (isShowPlush) View.VISIBLE else View.GONE
        binding.selectCancel.setOnClickListener { dismiss() }
        binding.selectNoraml.setOnClickListener {
            mCallBack.confirm(false)
            dismiss()
        }
        binding.takeFlash.setOnClickListener {
            mCallBack.confirm(true)
            dismiss()
        }
    }

    interface CallBack {
        fun confirm(isFlash: Boolean)
    }
}
