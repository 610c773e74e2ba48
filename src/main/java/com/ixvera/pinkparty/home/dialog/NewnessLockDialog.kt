/*
 * Shows a centred lock popup with the remaining count and an avatar that is sharp only for VIP
 * users. The VIP flag is read from AccountManger's current user when onCreate runs, and the sure
 * button dismisses the popup and then calls CallBack.confirm.
 */
package com.ixvera.pinkparty.home.dialog

import android.app.Activity
import android.text.TextUtils
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.home.R
import com.ixvera.pinkparty.home.databinding.DialogNewnessLockBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.core.CenterPopupView
import jp.wasabeef.glide.transformations.BlurTransformation

class NewnessLockDialog(val mActivity: Activity, val avatar: String?, val num: Int, val mCallBack: CallBack) : CenterPopupView(mActivity) {
    private val binding by lazy { DialogNewnessLockBinding.bind(popupImplView) }
    override fun onCreate() {
        super.onCreate()
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvSure.setOnClickListener {
            dismiss()
            mCallBack.confirm()
        }
        // num is shown as given, with no range check, so zero or negative values appear unchanged.
        binding.tvNum.text = "剩余${num}次"


        val userInfo = AccountManger.getInstance().userInfo

        // A missing user or an empty user_vip counts as 0; otherwise user_vip must parse as an
        // integer.
        val isVip = if (userInfo != null) {
            val user_vip = userInfo.user_vip
            if (user_vip != null && !TextUtils.isEmpty(user_vip)) {
                Integer.parseInt(user_vip)
            } else {
                0
            }
        } else {
            0
        }
        // Non-VIP users only see a blurred avatar
        if (isVip == 1) {
            ImageLoader.loadNetImage(
                context,
                avatar,
                R.mipmap.ic_logo,
                binding.ivLogo
            )
        } else {
            // Blurs with radius 20 and falls back to ic_logo when loading fails.
            Glide.with(context)
                .load(avatar)
                .error(R.mipmap.ic_logo)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(20)))
                .into(binding.ivLogo)
        }


    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_newness_lock

    }

    interface CallBack {
        fun confirm()
    }
}
