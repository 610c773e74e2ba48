/*
 * Shows a centered popup that tells the user how many uses remain and offers to go ahead, showing
 * the other user's avatar sharp for VIP accounts and blurred otherwise. Tapping confirm calls
 * CallBack.confirm first and then closes the popup, while the close icon only dismisses it. All
 * view setup happens in onCreate, after the popup layout has been inflated.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.dialog

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.pinkparty.base.manager.AccountManger
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.core.CenterPopupView
import com.tencent.qcloud.tuikit.tuiconversation.R
import com.tencent.qcloud.tuikit.tuiconversation.databinding.DialogNewnessLockImBinding
import jp.wasabeef.glide.transformations.BlurTransformation

class NewnessLockDialog(
    val mActivity: FragmentActivity,
    val avatar: String? = null,
    val num: Int,
    val mCallBack: CallBack,
) : CenterPopupView(mActivity) {
    /**
     * Bound lazily because popupImplView exists only after the layout from getImplLayoutId is
     * inflated, so binding must not be read before onCreate.
     */
    private val binding by lazy { DialogNewnessLockImBinding.bind(popupImplView) }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_newness_lock_im
    }

    override fun onCreate() {
        super.onCreate()
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvSure.setOnClickListener {
            mCallBack.confirm()
            dismiss()
        }
        // num is shown exactly as passed, so a count of 0 appears as a zero-remaining label.
        binding.tvNum.text = "剩余${num}次"
        // The VIP flag is parsed from the account's user_vip string and stays 0 when that string
        // is null or empty. Only 1 counts as VIP, so a value like "2" still gets the blurred
        // avatar.
        var userIsVip = 0
        if (AccountManger.getInstance().userInfo?.user_vip != null && !TextUtils.isEmpty(
                AccountManger.getInstance().userInfo?.user_vip
            )
        ) userIsVip = AccountManger.getInstance().userInfo?.user_vip!!.toInt()
        // Only VIP users see the avatar unblurred
        if (userIsVip == 1) {
            ImageLoader.loadNetImage(context, avatar, R.mipmap.ic_logo, binding.ivLogo)
        } else {
            // Non-VIP path: Glide loads the avatar with a blur of radius 20 and falls back to the
            // logo resource on error.
            Glide.with(context)
                .load(avatar)
                .error(R.mipmap.ic_logo)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(20)))
                .into(binding.ivLogo)
        }
    }

    interface CallBack {
        fun confirm()
    }
}
