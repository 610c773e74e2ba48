/*
 * Bottom sheet with select-photo, take-pictures and cancel buttons; the first two call their
 * CallBack method and then close the sheet, while cancel only closes it.
 */
package com.ixvera.pinkparty.mine.dialog

import android.content.Context

import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.dynamic.databinding.DialogPictureCameraViewBinding
import com.lxj.xpopup.core.BottomPopupView

class AvatarEditDialog(
    var mContext: Context,
    private val mClick: CallBack
) :
    BottomPopupView(mContext) {
    /**
     * Bound lazily because popupImplView holds the inflated layout only after super.onCreate() has
     * run, and the first use is inside onCreate.
     */
    private val binding by lazy { DialogPictureCameraViewBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int = R.layout.dialog_picture_camera_view

    override fun onCreate() {
        super.onCreate()
        binding.apply {
            selectPhoto.setOnClickListener {
                mClick.onSelect()
                dismiss()
            }
            takePictures.setOnClickListener {
                mClick.onCamera()
                dismiss()
            }
            selectCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    interface CallBack {
        fun onSelect()
        fun onCamera()
    }

}
