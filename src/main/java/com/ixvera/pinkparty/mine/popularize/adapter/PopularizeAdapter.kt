/*
 * Binds one invite record to an item_popularize row: avatar from a URL, nickname, phone number,
 * counts and an amount with unit suffixes, and creation time. The tv_zt view is hidden unless
 * is_direct equals 1.
 */
package com.ixvera.pinkparty.mine.popularize.adapter

import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.popularize.bean.PopularizeListBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PopularizeAdapter : CommonQuickAdapter<PopularizeListBean>(R.layout.item_popularize) {

    init {
        // Registering the root view lets the adapter's owner react to row taps through its
        // child-click listener.
        addChildClickViewIds(R.id.root)
    }

    override fun convert(helper: BaseViewHolder?, item: PopularizeListBean?) {
        ImageLoader.loadNetImage(context, item?.user_avatar, helper?.getView(R.id.civ_img))

        helper?.setText(R.id.tv_name, item?.user_nickname)
            ?.setText(R.id.tv_mobile, item?.mobile)
            ?.setGone(R.id.tv_zt, item?.is_direct != 1)
            ?.setText(R.id.tv_number, "${item?.inviter_num}" + "人")
            ?.setText(R.id.tv_order, "${item?.order_num}" + "单")
            ?.setText(R.id.tv_money, "${item?.money}" + "元")
            ?.setText(R.id.tv_time, "${item?.create_time}")
    }
}
