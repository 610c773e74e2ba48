/*
 * Shows image thumbnails as a horizontal strip inside the given RecyclerView, and the constructor
 * sets up that RecyclerView itself. Each cell loads the image URL and, when num is positive, lays
 * a mask and a count label over it.
 */
package com.ixvera.pinkparty.home.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.base.widget.RadiusImageView
import com.ixvera.pinkparty.home.HomeImg
import com.ixvera.pinkparty.home.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeImgAdapter(private val mRecyclerView: RecyclerView?) : CommonQuickAdapter<HomeImg>(R.layout.item_img) {

    override fun convert(holder: BaseViewHolder, item: HomeImg) {
        // A positive num shows both the mask and the "+num" label, so num 3 shows "+3"; with 0 or
        // less both stay hidden.
        holder.getView<RadiusImageView>(R.id.iv_mask).visibility = if (item!!.num > 0) View.VISIBLE else View.GONE
        holder.getView<TextView>(R.id.tv_num).visibility = if (item!!.num > 0) View.VISIBLE else View.GONE
        holder.setText(R.id.tv_num, "+" + item!!.num)
        ImageLoader.loadNetImage(context, item!!.img.imgurl, holder.getView(R.id.iv_logo))
    }

    init {
        mRecyclerView?.adapter = this
        // 横向列表
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mRecyclerView?.layoutManager = linearLayoutManager
        mRecyclerView?.itemAnimator = null
        // Nested scrolling is turned off, so the strip does not join the parent's nested scroll
        // handling.
        mRecyclerView?.setNestedScrollingEnabled(false)
    }
}
