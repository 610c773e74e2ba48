/*
 * A centered popup that shows a title and HTML-formatted rule text, with a close icon that
 * dismisses it.
 */
package com.ixvera.pinkparty.mine.popularize.dialog

import android.content.Context
import android.text.Html
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.databinding.DialogRuleDescriptionBinding
import com.lxj.xpopup.core.CenterPopupView

class RuleDescriptionDialog(context: Context, val title: String?, val content: String?) :
    CenterPopupView(context) {
    private val binding by lazy { DialogRuleDescriptionBinding.bind(popupImplView) }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_rule_description
    }

    override fun onCreate() {
        super.onCreate()
        binding.apply {
            tvTitle.text = title
            // The content is parsed as HTML, so tags in the server text render as styling rather
            // than literal text.
            tvContent.text = Html.fromHtml(content)
            ivClose.setOnClickListener {
                dismiss()
            }
        }
    }
}
