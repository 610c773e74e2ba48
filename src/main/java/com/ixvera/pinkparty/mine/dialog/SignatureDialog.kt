/*
 * A bottom-sheet text editor for a personal signature. It is prefilled from `sign` through
 * `StringUtils.transitionValue`. Confirm returns the trimmed, converted text through
 * `CallBack.selectValue` and closes the popup, while cancel closes it without a callback.
 */
package com.ixvera.pinkparty.mine.dialog

import android.content.Context
import android.text.TextUtils
import com.ixvera.pinkparty.base.utils.StringUtils
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.databinding.DialogSignatureBinding
import com.lxj.xpopup.core.BottomPopupView

/**
 *  @描述:             个性签名弹窗
 */
class SignatureDialog constructor(context: Context,var sign:String?=null,var mCallBack:CallBack) : BottomPopupView(context) {


    private val binding by lazy { DialogSignatureBinding.bind(popupImplView) }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_signature
    }

    override fun onCreate() {
        super.onCreate()
        // `sign` defaults to null, and either way it goes through `transitionValue` before filling
        // the field.
        binding.edit.setText(StringUtils.transitionValue(this,sign))
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            // Surrounding whitespace is trimmed before the conversion, so "  hi " is handed over
            // as "hi".
            var value = StringUtils.transitionValue(this,binding.edit.text?.toString()?.trim())
            // `TextUtils.isEmpty` is true for both null and zero-length text, so either case
            // reaches the callback as "".
            if (TextUtils.isEmpty(value)){
                value=""
            }
            mCallBack.selectValue(value)
            dismiss()
        }
    }

    interface CallBack {
        fun selectValue(valueStr:String)
    }
}
