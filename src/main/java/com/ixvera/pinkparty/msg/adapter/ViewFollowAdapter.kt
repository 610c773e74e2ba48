/*
 * Binds follow notifications to item_view_follow as an avatar, a time and one HTML-styled
 * sentence.
 */
package com.ixvera.pinkparty.msg.adapter

import android.text.Html
import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.pinkparty.msg.R
import com.ixvera.pinkparty.msg.bean.InteractionMsgBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ViewFollowAdapter : CommonQuickAdapter<InteractionMsgBean>(R.layout.item_view_follow) {
    override fun convert(holder: BaseViewHolder?, item: InteractionMsgBean?) {
        ImageLoader.loadNetImage(context, item?.user_avatar, holder?.getView(R.id.civ_avatar))
        // Only the nickname sits inside the #333333 font tag; a null nickname is inserted as the
        // literal text "null".
        holder?.setText(R.id.tv_time, item?.create_time)?.setText(
            R.id.tv_name,
            Html.fromHtml("<font color='#333333'>${item?.user_nickname}</font> 偷偷关注了你，你可以在访客中查看ta哦")
        )
    }
}
