/*
 * Shows tags in a four-column grid and styles each one by its select flag, which the activity
 * toggles before asking for a redraw.
 */
package com.ixvera.pinkparty.mine.completeinfo.tags

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.pinkparty.base.utils.StringUtils
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.Tag
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CompleteInfoTagsAdapter(private val mRecyclerView: RecyclerView?) : CommonQuickAdapter<Tag>(R.layout.item_complete_info_tag) {


    /**
     * Binds itself and the grid layout to the given RecyclerView (a null view stays unbound).
     * Registering tv_title lets its clicks reach the activity's item-child listener.
     */
    init {
        mRecyclerView?.adapter = this
        val layoutManager = GridLayoutManager(context, 4)
        mRecyclerView?.layoutManager = layoutManager
        addChildClickViewIds(R.id.tv_title)
    }


    /**
     * Text colour and background switch together on item.select.
     */
    override fun convert(holder: BaseViewHolder, item: Tag) {
        holder.setText(R.id.tv_title, StringUtils.transitionValue(this,item.name))
        // 设置选中
        holder.setTextColor(R.id.tv_title, if (item.select) ContextCompat.getColor(context,R.color.white) else ContextCompat.getColor(context,R.color.color_333333))
        holder.setBackgroundResource(R.id.tv_title, if (item.select) R.drawable.bg_rect_ff9898_4 else R.drawable.bg_rect_f8f8fa_4)
    }
}
