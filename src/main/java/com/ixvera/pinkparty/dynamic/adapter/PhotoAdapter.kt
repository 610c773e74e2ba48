/*
 * Shows a dynamic's image and video URLs as tiles in a three-column grid, which the adapter sets
 * up on the RecyclerView it is given. Tile size depends on how many URLs there are. Clicks on each
 * tile's root view are reported as child clicks to whoever registered a listener.
 */
package com.ixvera.pinkparty.dynamic.adapter

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.base.utils.DensityUtil
import com.ixvera.pinkparty.dynamic.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PhotoAdapter(
        private val mRecyclerView: RecyclerView?
) : CommonQuickAdapter<String>(R.layout.item_photo) {

    init {
        mRecyclerView?.adapter = this
        val gridLayoutManager = GridLayoutManager(context, 3)
        mRecyclerView?.layoutManager = gridLayoutManager
        addChildClickViewIds(R.id.root)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams != null) {
            // A single URL gets one large tile, 175dp wide and 270dp tall; two or more fill their
            // grid cells at 125dp tall.
            layoutParams.height = if (data.size > 1) DensityUtil.dp2px(125f) else DensityUtil.dp2px(270f)
            layoutParams.width = if (data.size > 1) ViewGroup.LayoutParams.MATCH_PARENT else DensityUtil.dp2px(175f)
        }
        // Hidden first because holders are reused; only .mp4 URLs show it again.
        holder.getView<AppCompatImageView>(R.id.play_btn).visibility = View.GONE
        if (item.endsWith(".mp4")) {
            ImageLoader.loadVideoThumbImage(context, item, R.mipmap.ic_logo, holder.getView(R.id.iv_logo))
            holder.getView<AppCompatImageView>(R.id.play_btn).visibility = View.VISIBLE
        } else {
            ImageLoader.loadNetImage(context, item, R.mipmap.ic_logo, R.mipmap.ic_logo, holder.getView(R.id.iv_logo))
        }
    }
}
