/*
 * Centered popup showing an optional title and a message, with one confirm button that calls
 * onConfirm and then closes.
 */
package com.ixvera.pinkparty.base.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.ixvera.pinkparty.base.R
import com.ixvera.pinkparty.base.databinding.DialogShowOneBottomBinding
import com.lxj.xpopup.core.CenterPopupView

class ShowOneBottomDialog(
    context: Context,
    val title: String?,
    val content: String?,
    private val listener: Listener?,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_show_one_bottom
    }

    private val binding: DialogShowOneBottomBinding by lazy { DialogShowOneBottomBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        binding.tvContent.text = content
        binding.tvTitle.text = title
        // A null or empty title hides the title view instead of leaving a blank row.
        binding.tvTitle.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE

        // The listener is optional; the dialog dismisses on confirm either way.
        binding.tvConfirm.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
    }

}
