/*
 * Same bottom sheet as AvatarEditDialog with a fourth button that calls onManager. Each action
 * button invokes its CallBack method before dismiss(), so the callback runs while the sheet is
 * still showing; cancel only dismisses.
 */
package com.ixvera.pinkparty.mine.dialog

import android.content.Context

import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.databinding.DialogManagerPictureCameraViewBinding
import com.lxj.xpopup.core.BottomPopupView

class AvatarManangerEditDialog(
    var mContext: Context,
    private val mClick: CallBack
) :
    BottomPopupView(mContext) {
    /**
     * Created on first use in onCreate, after super.onCreate() has put the layout into
     * popupImplView.
     */
    private val binding by lazy { DialogManagerPictureCameraViewBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int = R.layout.dialog_manager_picture_camera_view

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
            selectPhotoManange.setOnClickListener {
                mClick.onManager()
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
        fun onManager()
    }

}
