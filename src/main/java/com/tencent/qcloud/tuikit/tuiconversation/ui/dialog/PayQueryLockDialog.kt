/*
 * Builds a centered popup for unlocking a profile's details, and its content depends on whether
 * the current account is VIP. onCreate parses the VIP flag, loads the avatar sharp or blurred, and
 * then sets the title and button visibility from the same flag. Each button first dismisses the
 * popup and then calls its matching CallBack method, so the caller's handler runs after closing
 * has started.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.pinkparty.base.manager.AccountManger
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.core.CenterPopupView
import com.tencent.qcloud.tuikit.tuiconversation.R
import com.tencent.qcloud.tuikit.tuiconversation.databinding.DialogPayQueryLockImBinding
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * 查看资料 付费解锁
 */
class PayQueryLockDialog(
    val mActivity: Activity,
    var avatar: String?,
    val num: String?,
    val mCallBack: CallBack,
) : CenterPopupView(mActivity) {
    /**
     * Lazy for the same reason as in the other dialogs: popupImplView is only available once the
     * popup has inflated getImplLayoutId's layout.
     */
    private val binding by lazy { DialogPayQueryLockImBinding.bind(popupImplView) }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pay_query_lock_im
    }

    override fun onCreate() {
        super.onCreate()
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvSure.setOnClickListener {
            dismiss()
            mCallBack.updateUser()
        }
        binding.tvOnlyQuery.setOnClickListener {
            dismiss()
            mCallBack.onlyChange()
        }
        // A null or empty user_vip gives 0, and any other string goes through toInt. Only 1
        // selects the sharp-avatar branch below.
        var user_vip =
            if (AccountManger.getInstance().userInfo?.user_vip != null && !TextUtils.isEmpty(
                    AccountManger.getInstance().userInfo?.user_vip
                )
            ) {
                AccountManger.getInstance().userInfo?.user_vip!!.toInt()
            } else 0
        if (user_vip == 1) {
            ImageLoader.loadNetImage(
                context,
                avatar,
                R.mipmap.ic_logo,
                binding.ivLogo
            )
        } else {
            Glide.with(context).load(avatar)
                .error(R.mipmap.ic_logo)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(20)))
                .into(binding.ivLogo)
        }
        // The label is the same in both cases, and visibility then decides whether it shows. With
        // user_vip 1 this button is hidden, so neither tvSure nor tvOnlyQuery is visible.
        binding.tvSure.text = "开通会员查看"
        binding.tvSure.visibility = if (user_vip == 0) View.VISIBLE else View.GONE
        // The title is chosen from the same flag. A value of 0 shows the unlock prompt, and any
        // other value, such as 1 or 2, shows the daily free-limit message. A value of 2 therefore
        // gets a blurred avatar, the limit message and no membership button.
        binding.tvTitle.text =
            if (user_vip == 0) "解锁详情，同时解锁联系方式" else "今日免费次数已用完,明日再来"
        // The count line and the secondary button stay hidden whatever the VIP state is.
        binding.tvNum.visibility =  View.GONE
        binding.tvOnlyQuery.visibility = View.GONE
    }

    interface CallBack {
        fun updateUser()
        fun onlyChange()
    }
}
