/*
 * Shows privilege entries in fixed slots. Each adapter item is a list, and its first four entries
 * fill slots one to four with a title, a description and a network image. Slots without an entry
 * are hidden, and entries past the fourth are never shown.
 */
package com.ixvera.pinkparty.mine.vip.adapter

import android.widget.ImageView
import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.vip.bean.VipPrivilegeBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VipPrivilegeAdapter : CommonQuickAdapter<Any?>(R.layout.item_vip_power) {

    public override fun convert(helper: BaseViewHolder, item: Any?) {
        // Each item must be a non-null List of VipPrivilegeBean, because a null item makes this
        // cast throw.
        convert(helper, item as List<VipPrivilegeBean>)
    }

    protected fun convert(helper: BaseViewHolder, item: List<VipPrivilegeBean>) {
        // Every slot is set either way because holders are reused. For example, a two-entry list
        // shows slots one and two and hides slots three and four, which a longer list may have
        // shown before.
        if (!item.isEmpty()) {
            helper.setVisible(R.id.ll_1, true).setText(R.id.tv_1, item[0].title)
                .setText(R.id.tv_desc1, item[0].content)
            ImageLoader.loadNetImage(context, item[0].imgurl, helper.getView(R.id.iv_1) as ImageView)
        } else {
            helper.setVisible(R.id.ll_1, false)
        }
        if (item.size > 1) {
            helper.setVisible(R.id.ll_2, true).setText(R.id.tv_2, item[1].title)
                .setText(R.id.tv_desc2, item[1].content)
            ImageLoader.loadNetImage(context, item[1].imgurl, helper.getView(R.id.iv_2) as ImageView)
        } else {
            helper.setVisible(R.id.ll_2, false)
        }
        if (item.size > 2) {
            helper.setVisible(R.id.ll_3, true).setText(R.id.tv_3, item[2].title)
                .setText(R.id.tv_desc3, item[2].content)
            ImageLoader.loadNetImage(context, item[2].imgurl, helper.getView(R.id.iv_3) as ImageView)
        } else {
            helper.setVisible(R.id.ll_3, false)
        }
        if (item.size > 3) {
            helper.setVisible(R.id.ll_4, true).setText(R.id.tv_4, item[3].title)
                .setText(R.id.tv_desc4, item[3].content)
            ImageLoader.loadNetImage(context, item[3].imgurl, helper.getView(R.id.iv_4) as ImageView)
        } else {
            helper.setVisible(R.id.ll_4, false)
        }
    }
}
