/*
 * Shows a bottom action sheet for one user with report, block-toggle and cancel buttons. Every
 * button dismisses the sheet first; report and block then forward to CallBack, and the block label
 * follows the isBlack value passed in.
 */
package com.ixvera.pinkparty.home.dialog

import android.content.Context
import com.ixvera.pinkparty.home.R
import com.ixvera.pinkparty.home.databinding.DialogMoreBinding
import com.lxj.xpopup.core.BottomPopupView

class MoreDialog(
    context: Context,
    private val isBlack: Boolean,
    private val mCallBack: CallBack
) : BottomPopupView(context) {
    private val binding: DialogMoreBinding by lazy { DialogMoreBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_more
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        // The label names the action to take, so it flips with the current isBlack state.
        binding.tvShielding.text = if (isBlack) "取消拉黑" else "拉黑"

        binding.tvReport.setOnClickListener {
            dismiss()
            mCallBack.report()
        }
        binding.tvShielding.setOnClickListener {
            dismiss()
            // Passes the wanted new state rather than the current one, so isBlack true gives
            // shielding(false).
            mCallBack.shielding(!isBlack)
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }


    interface CallBack {
        fun report()
        fun shielding(isBlack: Boolean)
    }
}
