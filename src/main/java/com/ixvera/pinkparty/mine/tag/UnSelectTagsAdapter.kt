/*
 * Shows every available tag as wrapping chips. The adapter attaches itself to the given
 * RecyclerView and uses left-aligned rows that wrap. Only taps on a chip's title are reported as
 * child clicks, which TagActivity uses to add that tag to the selection.
 */
package com.ixvera.pinkparty.mine.tag

import androidx.recyclerview.widget.RecyclerView
import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.pinkparty.base.utils.StringUtils
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.Tag
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class UnSelectTagsAdapter(private val mRecyclerView: RecyclerView?) :
    CommonQuickAdapter<Tag>(R.layout.item_tag_unselected) {

    init {
        mRecyclerView?.adapter = this
        val manager = FlexboxLayoutManager(context)
        manager.flexDirection = FlexDirection.ROW
        manager.flexWrap = FlexWrap.WRAP
        //主轴排列方式
        manager.justifyContent = JustifyContent.FLEX_START
        mRecyclerView?.layoutManager = manager
        addChildClickViewIds(R.id.tv_title)
    }

    /**
     * With nullable parameters, a null holder skips binding and a null item passes a null name on.
     */
    override fun convert(holder: BaseViewHolder?, item: Tag?) {
        holder?.setText(
            R.id.tv_title,
            StringUtils.transitionValue(this, item?.name)
        )
    }


}
