/*
 * Centered popup asking the user to confirm clearing the cache; cancel only closes it, while
 * confirm notifies the optional listener and then closes it.
 */
package com.ixvera.housemore.settings.dialog

import android.content.Context
import com.ixvera.housemore.settings.R
import com.ixvera.housemore.settings.databinding.DialogCleanCacheBinding
import com.lxj.xpopup.core.CenterPopupView

class CleanCacheDialog(context: Context, private val listener: Listener?) :
    CenterPopupView(context) {

    /**
     * Bound lazily, on first use in onCreate, to the content view inflated from the layout id
     * returned below.
     */
    private val binding: DialogCleanCacheBinding by lazy {
        DialogCleanCacheBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_clean_cache
    }

    override fun onCreate() {
        super.onCreate()

        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
    }

    interface Listener {
        fun onConfirm()
    }
}
