/*
 * Bottom-sheet confirmation for a delete. Cancel just closes it, while delete notifies the caller
 * through CallBack and then closes. The view binding is created lazily in onCreate, after the
 * popup has inflated its layout.
 */
package com.ixvera.pinkparty.dynamic.dialog

import android.content.Context
import com.ixvera.pinkparty.dynamic.R
import com.ixvera.pinkparty.dynamic.databinding.DialogDeleteBinding
import com.lxj.xpopup.core.BottomPopupView

class DeleteDialog(
    context: Context,
    private val mCallBack: CallBack
) : BottomPopupView(context) {
    /**
     * Lazy so that binding happens on first use in initView, once popupImplView holds the inflated
     * dialog_delete layout.
     */
    private val binding by lazy { DialogDeleteBinding.bind(popupImplView) }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_delete
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvDelete.setOnClickListener {
            // The callback runs before dismiss, so the caller acts while the popup is still
            // showing.
            mCallBack.confirm()
            dismiss()

        }
    }

    interface CallBack {
        fun confirm()
    }
}
