/*
 * Shows a language list with a tick beside the selected entry, tracked by each bean's isSelect
 * flag and by curPos.
 */
package com.ixvera.housemore.settings.adapter

import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.housemore.settings.R
import com.ixvera.housemore.settings.bean.LanguageBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LanguageLikeAdapter: CommonQuickAdapter<LanguageBean>(R.layout.item_language_like) {
    override fun convert(holder: BaseViewHolder, item: LanguageBean) {
        holder.setText(R.id.tv_language_name, item.name)
        if (item.isSelect) {
            curPos = getItemPosition(item)
            holder.setVisible(R.id.iv_language_select, true)
        } else {
            holder.setGone(R.id.iv_language_select, true)
        }

    }

    /**
     * Clears the old flag before setting the new one, so at most one language stays ticked. For
     * example, moving from 2 to 5 unsets row 2, sets row 5 and stores 5.
     */
    fun setSelectLanguage(pos: Int) {
        if (curPos >= 0) {
            data[curPos].isSelect = false
        }
        data[pos].isSelect = true
        curPos = pos
        notifyDataSetChanged()
    }
}
