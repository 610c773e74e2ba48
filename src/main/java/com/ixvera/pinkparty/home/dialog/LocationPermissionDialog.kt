/*
 * Shows a centred confirmation popup for location permission. The sure button closes it and then
 * calls CallBack.confirm, while cancel only closes it, so the caller hears nothing on cancel.
 */
package com.ixvera.pinkparty.home.dialog

import android.content.Context
import com.ixvera.pinkparty.home.R
import com.ixvera.pinkparty.home.databinding.DialogLocationPermissionBinding
import com.lxj.xpopup.core.CenterPopupView

class LocationPermissionDialog(context: Context, private val mCallBack: CallBack) :
    CenterPopupView(context) {

    /**
     * Bound lazily over popupImplView, the view inflated from the layout given by getImplLayoutId,
     * and first used in initView.
     */
    private val binding by lazy { DialogLocationPermissionBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_location_permission
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        binding.tvSure.setOnClickListener {
            dismiss()
            mCallBack.confirm()
        }
        binding.tvCancel.setOnClickListener { dismiss() }
    }

    interface CallBack {
        fun confirm()
    }
}
