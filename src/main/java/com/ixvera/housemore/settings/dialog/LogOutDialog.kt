/*
 * Centered popup confirming logout; cancel dismisses it, and confirm invokes the optional listener
 * and then dismisses it.
 */
package com.ixvera.housemore.settings.dialog

import android.content.Context
import com.ixvera.housemore.settings.R
import com.ixvera.housemore.settings.databinding.DialogLogoutBinding
import com.lxj.xpopup.core.CenterPopupView

class LogOutDialog(context: Context, private val listener: Listener?) : CenterPopupView(context) {

    /**
     * Lazily bound, so the binding is created from popupImplView, the view inflated from
     * dialog_logout, on its first use in onCreate.
     */
    private val binding: DialogLogoutBinding by lazy {
        DialogLogoutBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_logout
    }

    override fun onCreate() {
        super.onCreate()

        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
    }

    interface Listener {
        fun onConfirm()
    }
}
