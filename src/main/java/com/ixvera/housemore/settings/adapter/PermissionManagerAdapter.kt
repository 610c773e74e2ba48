/*
 * Lists permission groups with their name, description and an on/off label. The label is checked
 * against the host activity each time a row is bound.
 */
package com.ixvera.housemore.settings.adapter

import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.housemore.settings.R
import com.ixvera.housemore.settings.bean.PermissionItem
import com.ixvera.pinkparty.base.BaseActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PermissionManagerAdapter(private val baseActivity: BaseActivity<*>) :
    CommonQuickAdapter<PermissionItem>(R.layout.list_item_permission) {
    override fun convert(baseViewHolder: BaseViewHolder, item: PermissionItem) {
        baseViewHolder.setText(R.id.tv_name, item.name)
        baseViewHolder.setText(R.id.tv_description, item.description)
        // The check runs at bind time, so a permission granted later shows as on only after the
        // row is bound again.
        if (baseActivity.checkRuntimePermission(baseActivity, item.permissionGroup)) {
            baseViewHolder.setText(R.id.tv_open_close_tag, "已开启")
        } else {
            baseViewHolder.setText(R.id.tv_open_close_tag, "未开启")
        }

    }
}
