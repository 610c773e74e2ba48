/*
 * Shows a centred unlock popup whose avatar, title and button depend on whether the current user
 * is VIP. The VIP flag is derived in onCreate from AccountManger. Non-VIP users see a blurred
 * avatar and an upgrade button wired to CallBack.updateUser, while other users see only a message
 * and the close icon.
 */
package com.ixvera.pinkparty.home.dialog

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.home.R
import com.ixvera.pinkparty.home.databinding.DialogPayQueryLockBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.core.CenterPopupView
import jp.wasabeef.glide.transformations.BlurTransformation

class PayQueryLockDialog(val mActivity: FragmentActivity, var avatar: String?, val num: String?, val mCallBack: CallBack) : CenterPopupView(mActivity) {
    private val binding by lazy { DialogPayQueryLockBinding.bind(popupImplView) }
    override fun onCreate() {
        super.onCreate()
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvSure.setOnClickListener {
            dismiss()
            // Dismisses before notifying, unlike tvOnlyQuery, which notifies first.
            mCallBack.updateUser()
        }
        binding.tvOnlyQuery.setOnClickListener {
            mCallBack.onlyChange()
            dismiss()
        }

        val userInfo = AccountManger.getInstance().userInfo

        // Same derivation as in NewnessLockDialog: no user or an empty user_vip gives 0, otherwise
        // the parsed integer.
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
            Glide.with(context)
                .load(avatar)
                .error(R.mipmap.ic_logo)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(20)))
                .into(binding.ivLogo)
        }


        // tvOnlyQuery and tvNum are hidden in every case, which leaves tvSure and ivClose as the
        // only visible actions.
        binding.tvOnlyQuery.visibility = View.GONE
        binding.tvSure.text = "开通会员查看"
        // Checks for 0 rather than for anything other than 1, so a user_vip of 2 hides the button
        // and shows the second title, the same as a VIP.
        binding.tvSure.visibility = if (isVip == 0) View.VISIBLE else View.GONE
        binding.tvTitle.text =
            if (isVip == 0) "解锁详情，同时解锁联系方式" else "今日免费次数已用完,明日再来"
        binding.tvNum.visibility = View.GONE
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pay_query_lock

    }

    interface CallBack {
        fun onlyChange()
        fun updateUser()
    }
}
