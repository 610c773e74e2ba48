/*
 * Binds one detail record to an item_popularize_det row: avatar from a URL, creation time, settle
 * status, nickname, award type, card amount and bonus. PopularizeDetActivity fills it page by
 * page.
 */
package com.ixvera.pinkparty.mine.popularize.adapter

import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.popularize.bean.PopularizeDetListBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PopularizeDetAdapter : CommonQuickAdapter<PopularizeDetListBean>(R.layout.item_popularize_det) {

    override fun convert(helper: BaseViewHolder?, item: PopularizeDetListBean?) {
        ImageLoader.loadNetImage(context, item?.user_avatar, helper?.getView(R.id.civ_img))

        helper?.setText(R.id.tv_time, item?.create_time)
            ?.setText(R.id.tv_status, item?.settle_status)
            ?.setText(R.id.tv_name, item?.user_nickname)
            ?.setText(R.id.tv_desc, item?.award_type)
            ?.setText(R.id.tv_price, "开卡金额：" + "¥" + "${item?.order_order_money}")
            ?.setText(R.id.tv_earnings, item?.bonus)
    }
}
