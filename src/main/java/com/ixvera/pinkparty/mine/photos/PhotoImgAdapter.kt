/*
 * Shows a two-column grid of images. The adapter attaches itself to the given RecyclerView when it
 * is built, then loads each item's image from its URL.
 */
package com.ixvera.pinkparty.mine.photos

import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.pinkparty.mine.ManagerImg
import com.ixvera.pinkparty.mine.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PhotoImgAdapter(private val mRecyclerView: RecyclerView?) :
    CommonQuickAdapter<ManagerImg>(R.layout.item_photos_img) {

    /**
     * This runs during construction, so the RecyclerView has its adapter and grid layout before
     * any data arrives. A null view leaves the adapter unattached. Registering R.id.root sends
     * taps to the item-child click listener rather than the item click listener.
     */
    init {
        mRecyclerView?.adapter = this
        val layoutManager = GridLayoutManager(context, 2)
        mRecyclerView?.layoutManager = layoutManager
        addChildClickViewIds(R.id.root)
    }

    override fun convert(holder: BaseViewHolder, item: ManagerImg) {
        ImageLoader.loadNetImage(context, item.imgurl, holder.getView<ImageView>(R.id.iv_logo))
    }
}
