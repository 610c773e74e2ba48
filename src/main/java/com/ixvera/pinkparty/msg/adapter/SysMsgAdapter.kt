/*
 * Binds system messages to item_sys_msg, rendering the introduction as HTML.
 */
package com.ixvera.pinkparty.msg.adapter

import android.text.Html
import android.widget.TextView
import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.pinkparty.msg.R
import com.ixvera.pinkparty.msg.bean.MsgBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SysMsgAdapter : CommonQuickAdapter<MsgBean>(R.layout.item_sys_msg) {

    override fun convert(holder: BaseViewHolder?, item: MsgBean?) {
        // Type "5" clips the content to two lines, while other types set no line limit, so a
        // recycled TextView never keeps an earlier limit.
        holder?.setText(R.id.tv_title, item?.title)?.setText(
            R.id.tv_content,
            Html.fromHtml(item?.introduction)
        )?.setText(R.id.tv_time, item?.create_time)
            ?.getView<TextView>(R.id.tv_content)?.maxLines =
            if (item?.type == "5") 2 else Integer.MAX_VALUE
    }
}
