/*
 * A bottom sheet that offers a choice between normal upload and flash upload. The flash option is
 * shown only when `isShowPlush` is true. Each option reports its choice through `CallBack.confirm`
 * and then closes the sheet. Cancel closes it without calling back.
 */
package com.ixvera.pinkparty.mine.dialog

import android.content.Context
import android.view.View
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.databinding.DialogUploadManageMineBinding
import com.lxj.xpopup.core.BottomPopupView

/**
 *  @描述:             用户上传照片时  判定用户点击普通上传还是闪照上传
 */
class UploadManageMineDialog constructor(context: Context,val isShowPlush: Boolean = false, private val mCallBack: CallBack) : BottomPopupView(context) {

    private val binding by lazy { DialogUploadManageMineBinding.bind(popupImplView) }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_upload_manage_mine
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        // When the flag is false, the flash row is GONE and takes no space, so a caller can only
        // receive `confirm(false)`.
        binding.takeFlash.visibility = if (isShowPlush) View.VISIBLE else View.GONE
        binding.selectCancel.setOnClickListener { dismiss() }
        // This branch passes false to mean normal upload.
        binding.selectNoraml.setOnClickListener {
            mCallBack.confirm(false)
            dismiss()
        }
        // This branch passes true to mean flash upload.
        binding.takeFlash.setOnClickListener {
            mCallBack.confirm(true)
            dismiss()
        }
    }


    interface CallBack{
        // isFlash: false 普通上传  true 闪照上传
        fun confirm(isFlash: Boolean)
    }
}
