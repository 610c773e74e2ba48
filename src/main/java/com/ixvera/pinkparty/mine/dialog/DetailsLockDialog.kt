/*
 * Shows a centred popup with the count passed in as `num`. The close icon only dismisses it, while
 * the confirm button calls `CallBack.confirm()` first and then dismisses it.
 */
package com.ixvera.pinkparty.mine.dialog

import androidx.fragment.app.FragmentActivity
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.databinding.DialogDetailsLockBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 *  @描述:              查看详情
 */
class DetailsLockDialog(
    val mActivity: FragmentActivity,
    val num: Int,
    val mCallBack: CallBack
) :
    CenterPopupView(mActivity) {

    /**
     * The binding is created on first use, which is in `onCreate`. It wraps `popupImplView`, the
     * content view built from the layout that `getImplLayoutId` returns.
     */
    private val binding by lazy { DialogDetailsLockBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_details_lock
    }

    override fun onCreate() {
        super.onCreate()
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // The callback runs before `dismiss()`, so the caller reacts while the popup is still
        // attached.
        binding.tvSure.setOnClickListener {
            mCallBack.confirm()
            dismiss()
        }
        // The count is shown as-is in the label, so `num` = 3 reads "剩余3次".
        binding.tvNum.text = "剩余${num}次"

    }

    interface CallBack {
        fun confirm()
    }

}
