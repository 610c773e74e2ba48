/*
 * Shows a centered popup with a title, a message and two buttons whose texts come from the
 * constructor. The left button only dismisses the popup. The right one calls onConfirm first and
 * then dismisses, and with a null listener it just closes.
 */
package com.ixvera.pinkparty.base.dialog

import android.content.Context
import com.ixvera.pinkparty.base.R
import com.ixvera.pinkparty.base.databinding.DialogShowTwoBottomBinding
import com.lxj.xpopup.core.CenterPopupView

class ShowTwoBottomDialog(
    context: Context,
    val title: String?,
    val content: String?,
    val leftText: String? = "Cancel",
    val rightText: String? = "Ok",
    private val listener: Listener?,

    ) : CenterPopupView(context) {
    /**
     * Bound lazily, on first use in onCreate, to the view inflated from the layout returned by
     * getImplLayoutId.
     */
    private val binding: DialogShowTwoBottomBinding by lazy {
        DialogShowTwoBottomBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_show_two_bottom
    }

    override fun onCreate() {
        super.onCreate()
        binding.tvContent.text = content
        binding.tvTitle.text = title
        binding.tvCancel.text = leftText
        binding.tvConfirm.text = rightText

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
    }

    interface Listener {
        fun onConfirm()
    }
}
