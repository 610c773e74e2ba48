/*
 * Binds each ManagerImg to a grid cell: the image from imgurl plus an optional tag label. The init
 * block attaches the adapter and a two-span GridLayoutManager to the given RecyclerView, and a
 * null view is skipped. It also registers R.id.root as a child click view, so taps reach the
 * activity's setOnItemChildClickListener.
 */
package com.ixvera.pinkparty.mine.managepick

import android.view.View
import android.widget.TextView
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.pinkparty.mine.ManagerImg
import com.ixvera.pinkparty.mine.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ManangerImgAdapter(private val mRecyclerView: RecyclerView?) :
    CommonQuickAdapter<ManagerImg>(R.layout.item_manager_img) {
    init {
        mRecyclerView?.adapter = this
        val layoutManager = GridLayoutManager(context, 2)
        mRecyclerView?.layoutManager = layoutManager
        addChildClickViewIds(R.id.root)
    }

    override fun convert(holder: BaseViewHolder, item: ManagerImg) {
        ImageLoader.loadNetImage(
            context,
            item.imgurl,
            holder.getView<ImageView>(R.id.iv_logo)
        )
        // The tag is hidden first because holders are recycled; without this, a tag from an
        // earlier item would stay visible.
        holder.setGone(R.id.tv_tag, true)
        if (item.background_image == 1) {
            val tv_tag = holder.getView<TextView>(R.id.tv_tag)
            tv_tag.text = "背景"
            tv_tag.visibility = View.VISIBLE
            tv_tag.setBackgroundResource(R.drawable.bg_rect_manager_img_back)
        }
        // This check runs after the background one. An item with both flags set to 1 ends up with
        // this text and the cover background.
        if (item.cover_image_use == 1){
            val tv_tag = holder.getView<TextView>(R.id.tv_tag)
            tv_tag.text = "封面"
            tv_tag.visibility = View.VISIBLE
            tv_tag.setBackgroundResource(R.drawable.bg_rect_manager_img_cover)
        }
    }
}
