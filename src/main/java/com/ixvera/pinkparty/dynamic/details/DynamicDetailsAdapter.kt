/*
 * Binds each Dynamic to one item_dynamic_details row. The constructor attaches the adapter to the
 * given list and sets up its paging, so callers only pass the RecyclerView. convert picks video or
 * photos by whether shipin is empty. It always leaves a video row showing its thumbnail with no
 * URL set. DynamicDetailsActivity later binds the same fl_video view to start one video.
 */
package com.ixvera.pinkparty.dynamic.details

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.pinkparty.base.bean.Dynamic
import com.ixvera.pinkparty.base.utils.StringUtils
import com.ixvera.pinkparty.dynamic.R
import com.ixvera.pinkparty.dynamic.databinding.BannerItemBinding
import com.ixvera.pinkparty.home.profile.BannerImage2Adapter
import com.ixvera.pinkparty.home.profile.BannerImage2Holder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.Banner

/**
 * One full-screen page per trend, paged vertically: its photos in a banner, or its video (a
 * thumbnail until the screen plays it), with the author, text, likes and comments over it.
 */
class DynamicDetailsAdapter(mRecyclerView: RecyclerView) :
    CommonQuickAdapter<Dynamic>(R.layout.item_dynamic_details) {

    init {
        mRecyclerView.adapter = this
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // PagerSnapHelper settles each fling on a single row, so one trend fills the screen at a
        // time.
        PagerSnapHelper().attachToRecyclerView(mRecyclerView)
        // Only these five views report child clicks, and the activity's listener handles exactly
        // these ids.
        addChildClickViewIds(R.id.iv_logo, R.id.tv_title, R.id.tv_like_num, R.id.tv_comment_num, R.id.tv_more)
    }

    override fun convert(holder: BaseViewHolder, item: Dynamic) {
        val media = BannerItemBinding.bind(holder.getView(R.id.fl_video))
        val banner = holder.getView<Banner<String, BannerImage2Adapter<String>>>(R.id.banner)
        // A null or empty shipin counts as a photo trend.
        val isVideo = !TextUtils.isEmpty(item.shipin)
        media.root.visibility = if (isVideo) View.VISIBLE else View.GONE
        banner.visibility = if (isVideo) View.GONE else View.VISIBLE
        if (isVideo) {
            // Shown again on every bind, because the activity's play hides it on the row's earlier
            // item.
            media.image.visibility = View.VISIBLE
            ImageLoader.loadVideoThumbImage(context, item.shipin, R.mipmap.ic_logo, media.image)
            // A reused page must not play the video it held before; the screen sets the URL.
            media.videoView.setUrl(null)
        } else {
            // A null imgs list gives an empty banner; false switches off endless looping.
            banner.setAdapter(object : BannerImage2Adapter<String>(item.imgs.orEmpty()) {
                override fun onBindView(page: BannerImage2Holder, data: String, position: Int, size: Int) {
                    ImageLoader.loadNetImage(page.itemView.context, data, R.mipmap.ic_logo, page.image)
                }
            }, false)
        }
        ImageLoader.displayCircle(context, holder.getView<ImageView>(R.id.iv_logo), item.avatar, R.mipmap.ic_logo)
        holder.setText(R.id.tv_title, StringUtils.transitionValue(this, item.nikename))
        holder.setText(R.id.tv_content, StringUtils.transitionValue(this, item.content))
        val like = holder.getView<TextView>(R.id.tv_like_num)
        like.text = item.like_count.toString()
        // Sets only the start-side icon: the liked icon when is_like is 1, the plain one for any
        // other value.
        like.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (item.is_like == 1) R.mipmap.icon_profile_like_select else R.mipmap.icon_dynamic_like_num, 0, 0, 0
        )
        // The count follows a fixed label; comment_count 3 shows the label and then 3.
        holder.setText(R.id.tv_comment_num, "评论 ${item.comment_count}")
    }
}
