/*
 * Centered popup showing the VIP-success layout; tapping its confirm view dismisses it.
 */
package com.ixvera.pinkparty.mine.vip.dialog

import android.content.Context
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.databinding.DialogOpenVipSuccBinding
import com.lxj.xpopup.core.CenterPopupView

class OpenVipSuccDialog(context: Context) : CenterPopupView(context) {
    /**
     * Lazy, so binding happens on first use in onCreate, after the layout is inflated.
     */
    private val binding by lazy {
        DialogOpenVipSuccBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_open_vip_succ
    }

    override fun onCreate() {
        super.onCreate()
        binding.tvConfirm.setOnClickListener {
            dismiss()
        }
    }
}
