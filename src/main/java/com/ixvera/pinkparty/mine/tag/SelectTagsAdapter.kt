/*
 * Shows the tags the user has picked as wrapping chips. The adapter attaches itself to the
 * RecyclerView it is given and lays items out in left-aligned rows that wrap. Taps anywhere on a
 * chip's root view are reported as child clicks, which TagActivity uses to remove that tag.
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

class SelectTagsAdapter(private val mRecyclerView: RecyclerView?) :
    CommonQuickAdapter<Tag>(R.layout.item_tag_selected) {

    init {
        // Attaching first lets context, read on the next line, resolve through the RecyclerView
        // this adapter is now attached to.
        mRecyclerView?.adapter = this
        val manager = FlexboxLayoutManager(context)
        manager.flexDirection = FlexDirection.ROW
        manager.flexWrap = FlexWrap.WRAP
        //主轴排列方式
        manager.justifyContent = JustifyContent.FLEX_START
        mRecyclerView?.layoutManager = manager
        addChildClickViewIds(R.id.root)
    }

    override fun convert(holder: BaseViewHolder, item: Tag) {
        holder.setText(
            R.id.tv_title,
            StringUtils.transitionValue(this, item.name)
        )

    }

}
