/*
 * Centered XPopup dialog asking the user to confirm: Cancel only closes it, while Confirm calls
 * the listener's onConfirm and then closes it. The binding is created lazily over popupImplView,
 * so it is first used in onCreate.
 */
package com.ixvera.pinkparty.mine.verified

import android.content.Context
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.databinding.DialogShowVerifiedBinding
import com.lxj.xpopup.core.CenterPopupView

class ShowVerfiyDialog(context: Context, private val listener: Listener?) :
    CenterPopupView(context) {
    private val  binding by lazy {
        DialogShowVerifiedBinding.bind(popupImplView)
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_show_verified
    }

    override fun onCreate() {
        super.onCreate()
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            // A null listener makes Confirm act like Cancel.
            listener?.onConfirm()
            dismiss()
        }

    }

    interface Listener{
        fun onConfirm()
    }
}
