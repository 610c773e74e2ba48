/*
 * Shows a centered popup that offers a free unlock, with the number of free views left and the
 * target's avatar. The confirm button runs the callback and then closes the popup. The avatar
 * loads sharp when the stored user_vip parses to 1; otherwise it loads blurred. It falls back to
 * ic_logo if loading fails.
 */
package com.ixvera.pinkparty.mine.unlock

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.home.databinding.DialogNewnessLockBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.core.CenterPopupView
import jp.wasabeef.glide.transformations.BlurTransformation

class NewnessLockDialog(
    val mActivity: FragmentActivity,
    val avatar: String? = null,
    val num: Int,
    val mCallBack: CallBack,
) : CenterPopupView(mActivity) {

    interface CallBack {
        fun confirm()
    }

    /**
     * Binds lazily to popupImplView, which only exists after the layout from getImplLayoutId is
     * inflated, so the first access must happen in onCreate or later.
     */
    private val binding by lazy { DialogNewnessLockBinding.bind(popupImplView) }

    protected override fun onCreate() {
        super.onCreate()

        binding.ivClose.setOnClickListener { dismiss() }
        // The callback runs before dismiss, so the caller's request starts while the popup is
        // still showing.
        binding.tvSure.setOnClickListener {
            mCallBack.confirm()
            dismiss()
        }

        binding.tvNum.text = "剩余${num}次"

        // vip stays 0 when there is no user info or user_vip is empty, so any value other than 1
        // takes the blurred branch below.
        var vip = 0
        val userInfo = AccountManger.getInstance().userInfo
        if (userInfo != null) {
            val user_vip = userInfo.user_vip
            if (user_vip != null && !TextUtils.isEmpty(user_vip)) {
                vip = user_vip.toInt()
            }
        }

        if (vip == 1) {
            ImageLoader.loadNetImage(
                context, avatar, com.ixvera.pinkparty.mine.R.mipmap.ic_logo,
                binding.ivLogo
            )
        } else {
            // Blurs with radius 20, so a non-member sees the avatar without detail.
            Glide.with(context)
                .load(avatar)
                .error(com.ixvera.pinkparty.mine.R.mipmap.ic_logo)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(20)))
                .into(binding.ivLogo)
        }
    }

    override fun getImplLayoutId(): Int {
        return com.ixvera.pinkparty.mine.R.layout.dialog_newness_lock
    }
}
