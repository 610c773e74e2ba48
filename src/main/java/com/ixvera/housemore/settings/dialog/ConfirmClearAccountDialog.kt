/*
 * Centered popup confirming that the account should be cleared: the cancel button just dismisses
 * it, and the confirm button calls the listener's onConfirm and then dismisses it.
 */
package com.ixvera.housemore.settings.dialog

import android.content.Context
import com.ixvera.housemore.settings.R
import com.ixvera.housemore.settings.databinding.DialogClearAccountConfirmBinding
import com.lxj.xpopup.core.CenterPopupView

class ConfirmClearAccountDialog(context: Context, private val listener: Listener?) :
    CenterPopupView(context) {

    private val binding: DialogClearAccountConfirmBinding by lazy {
        DialogClearAccountConfirmBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_clear_account_confirm
    }

    override fun onCreate() {
        super.onCreate()

        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            // With a null listener, confirming only closes the popup; otherwise the callback runs
            // before the dismissal.
            listener?.onConfirm()
            dismiss()
        }
    }

    interface Listener {
        fun onConfirm()
    }
}
