/*
 * Renders account-deletion reasons as a single-choice list with a checkbox image per row. The
 * choice is kept in each bean's isSelected flag.
 */
package com.ixvera.housemore.settings.adapter

import com.ixvera.housemore.settings.R
import com.ixvera.housemore.settings.bean.ClearReasonBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ClearReasonAdapter :
    BaseQuickAdapter<ClearReasonBean, BaseViewHolder>(R.layout.item_clear_reason) {
    var curSelect = -1
    override fun convert(holder: BaseViewHolder, item: ClearReasonBean) {
        holder.setText(R.id.tv_clear_reason, item.name)
        if (item.isSelected) {
            // curSelect is written only here, when a selected row is bound, so it catches up with
            // the flag set in setSelect once the list redraws.
            curSelect = getItemPosition(item)
            holder.setImageResource(
                R.id.iv_reason_check, R.mipmap.icon_delete_account_checkbox_checked
            )
        } else {
            holder.setImageResource(
                R.id.iv_reason_check, R.mipmap.icon_address_checkbox_normal
            )
        }
    }

    fun setSelect(pos: Int) {
        if (curSelect != -1) {
            data[curSelect].isSelected = false
        }
        data[pos].isSelected = true
        notifyDataSetChanged()
    }

}
