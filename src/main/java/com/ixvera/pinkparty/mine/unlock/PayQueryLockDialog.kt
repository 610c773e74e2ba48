/*
 * Shows a centered popup once free views are used up, showing the target's avatar and a title and
 * button chosen by VIP status. VIP status is read from the stored user_vip. A value of 1 loads the
 * avatar sharp, and any other value loads it blurred with an ic_logo fallback. The confirm button
 * closes the popup and then calls updateUser.
 */
package com.ixvera.pinkparty.mine.unlock

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.home.databinding.DialogPayQueryLockBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.core.CenterPopupView
import jp.wasabeef.glide.transformations.BlurTransformation

class PayQueryLockDialog(
    val mActivity: FragmentActivity,
    val avatar: String?,
    val num: String?,
    val mCallBack: CallBack,
) : CenterPopupView(mActivity) {

    interface CallBack {
        fun updateUser()
        fun onlyChange()
    }

    private val binding by lazy { DialogPayQueryLockBinding.bind(popupImplView) }

    protected override fun onCreate() {
        super.onCreate()

        binding.ivClose.setOnClickListener { dismiss() }
        // dismiss runs before updateUser, so any screen the callback opens appears after the popup
        // has started closing.
        binding.tvSure.setOnClickListener {
            dismiss()
            mCallBack.updateUser()
        }

        binding.tvOnlyQuery.visibility = GONE
        binding.tvOnlyQuery.setOnClickListener {
            dismiss()
            mCallBack.onlyChange()
        }

        // Defaults to 0 when there is no user info or user_vip is empty; only 0 shows the
        // membership button below.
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
            Glide.with(context)
                .load(avatar)
                .error(com.ixvera.pinkparty.mine.R.mipmap.ic_logo)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(20)))
                .into(binding.ivLogo)
        }

        // The title and button depend on vip: 0 gives the unlock title plus a visible "开通会员查看"
        // button. Any other value hides the button and says today's free views are used up. For
        // example, vip 2 gives a blurred avatar, no button and the used-up title.
        binding.tvOnlyQuery.visibility = GONE
        binding.tvSure.text = "开通会员查看"
        binding.tvSure.visibility = if (vip == 0) VISIBLE else GONE
        binding.tvTitle.text =
            if (vip == 0) "解锁详情，同时解锁联系方式" else "今日免费次数已用完,明日再来"
        binding.tvNum.visibility = GONE

    }

    override fun getImplLayoutId(): Int {
        return com.ixvera.pinkparty.mine.R.layout.dialog_pay_query_lock
    }
}
