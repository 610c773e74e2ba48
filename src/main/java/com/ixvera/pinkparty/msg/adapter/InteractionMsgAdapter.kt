/*
 * Binds each interaction message to item_interaction_msg, showing nickname, avatar, time, an
 * optional preview image, and comment or label text whose visibility and wording follow the type
 * code.
 */
package com.ixvera.pinkparty.msg.adapter

import android.text.TextUtils
import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.pinkparty.msg.R
import com.ixvera.pinkparty.msg.bean.InteractionMsgBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class InteractionMsgAdapter : CommonQuickAdapter<InteractionMsgBean>(R.layout.item_interaction_msg) {
    override fun convert(holder: BaseViewHolder?, item: InteractionMsgBean?) {
        holder?.setText(R.id.tv_name, item?.user_nickname)
        ImageLoader.loadNetImage(context, item?.user_avatar, holder?.getView(R.id.civ_avatar))
        // A non-empty video wins over circle_resources, so when both are present only the video
        // goes into riv_img.
        if (!TextUtils.isEmpty(item?.video)) {
            holder?.setGone(R.id.riv_img, false)
            ImageLoader.loadVideoImage(context, item?.video, holder?.getView(R.id.riv_img))
        } else if (item?.circle_resources != null && !TextUtils.isEmpty(item.circle_resources.firstOrNull())) {
            holder?.setGone(R.id.riv_img, false)
            ImageLoader.loadNetImage(
                context,
                item.circle_resources!![0],
                R.mipmap.banner_default,
                holder?.getView(R.id.riv_img)
            )
        } else {
            // Reached when there is no video and the resource list is empty or its first entry is
            // empty, leaving no preview.
            holder?.setGone(R.id.riv_img, true)
        }
        // Type "2" shows tv_comment and a fixed label; type "1" hides tv_comment and puts content
        // into tv_type instead; any other type hides tv_comment and blanks tv_type.
        holder?.setText(R.id.tv_time, item?.create_time)
            ?.setGone(R.id.tv_comment, item?.type != "2")
            ?.setText(R.id.tv_comment, item?.content)
            ?.setText(
                R.id.tv_type,
                if (item?.type == "1") {
                    item.content
                } else {
                    if (item?.type == "2") {
                        "评论了你："
                    } else {
                        ""
                    }
                }
            )
    }

}
