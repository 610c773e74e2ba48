/*
 * Shows a centered two-button popup: the sure button closes the popup and then calls the caller's
 * CallBack.confirm, while cancel only closes it.
 */
package com.ixvera.pinkparty.home.dialog

import android.content.Context
import com.ixvera.pinkparty.home.R
import com.ixvera.pinkparty.home.databinding.DialogBlackListBinding
import com.lxj.xpopup.core.CenterPopupView

class BlackListDialog(context: Context, private val mCallBack: CallBack) : CenterPopupView(context) {

    private val binding: DialogBlackListBinding by lazy {
        DialogBlackListBinding .bind(popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_black_list

    override fun onCreate() {
        super.onCreate()

        initView()
    }

    private fun initView() {
        binding.tvSure.setOnClickListener {
            // The popup is dismissed before confirm runs, so the callback sees it already closing.
            dismiss()
            mCallBack.confirm()
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }


    interface CallBack {
        fun confirm()
    }
}
