/*
 * Binds one Dynamic to a recommend-list row: a cover, the text content, the poster's nickname and
 * avatar, and the like count. The cover is the first image or, failing that, the video, with a
 * play button for .mp4 files. Each clickable view carries the Dynamic in its tag. Its listener
 * either posts an EventBus event for details or liking, or routes to the profile screen with the
 * user_id under "id".
 */
package com.ixvera.pinkparty.dynamic.adapter

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.alibaba.android.arouter.launcher.ARouter
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.base.widget.CircleImageView
import com.ixvera.base.widget.RadiusImageView
import com.ixvera.pinkparty.base.bean.Dynamic
import com.ixvera.pinkparty.base.utils.StringUtils
import com.ixvera.pinkparty.dynamic.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import org.greenrobot.eventbus.EventBus

class RecommendProvider : BaseItemProvider<Dynamic>() {
    override val itemViewType: Int get() {
        return DynamicAdapter.VIEW_RECOMMEND_TYPE_LIST
    }

    override val layoutId: Int get() {
        return R.layout.item_recommend
    }

    override fun convert(helper: BaseViewHolder, item: Dynamic) {
        // getOrNull gives null for a null or empty list, and an empty first entry also falls back
        // to the video. For example, with imgs null and shipin "x.mp4", the cover is the video
        // thumbnail and the play button is shown.
        var url: String? = item.imgs?.getOrNull(0)
        if (TextUtils.isEmpty(url)) {
            url = item.shipin
        }
        // With neither a non-empty image nor a video, the cover view is hidden.
        helper.getView<RadiusImageView>(R.id.iv_logo).visibility = if (TextUtils.isEmpty(url)) View.GONE else View.VISIBLE
        // Reset for recycled rows before the file type decides.
        helper.getView<AppCompatImageView>(R.id.play_btn).visibility = View.GONE
        url?.let {
            if (it.endsWith(".mp4")) {
                ImageLoader.loadVideoThumbImage(context, it, R.mipmap.ic_logo, helper.getView(R.id.iv_logo))
                helper.getView<AppCompatImageView>(R.id.play_btn).visibility = View.VISIBLE

            } else {
                ImageLoader.loadNetImage(context, it, helper.getView(R.id.iv_logo))
                helper.getView<AppCompatImageView>(R.id.play_btn).visibility = View.GONE

            }
        }
        helper.getView<RadiusImageView>(R.id.iv_logo).let { view ->
            view.tag = item
            view.setOnClickListener { view ->
                EventBus.getDefault().post(DynamicDetailsEvent(view.tag as Dynamic))
            }
        }
        // In this row the title shows the content text, not the nickname, and tapping it opens the
        // details.
        helper.setText(R.id.tv_title, StringUtils.transitionValue(this, item.content))
        helper.getView<TextView>(R.id.tv_title).let { view ->
            view.tag = item
            view.setOnClickListener { view ->
                EventBus.getDefault().post(DynamicDetailsEvent(view.tag as Dynamic))
            }
        }
        helper.setText(R.id.tv_nikename, StringUtils.transitionValue(this, item.nikename))
        helper.getView<TextView>(R.id.tv_nikename).let { view ->
            view.tag = item
            view.setOnClickListener { view ->
                val bundle = Bundle()
                bundle.putString("id", (view.tag as Dynamic).user_id)
                ARouter.getInstance().build("/home/profile_activity").with(bundle).navigation()
            }
        }
        ImageLoader.loadNetImage(context, item.avatar, R.mipmap.ic_logo, helper.getView(R.id.iv_user_logo))

        val ivAvatar = helper.getView<CircleImageView>(R.id.iv_user_logo)
        ivAvatar.tag = item
        ivAvatar.setOnClickListener { view ->
            val bundle = Bundle()
            bundle.putString("id", (view.tag as Dynamic).user_id)
            ARouter.getInstance().build("/home/profile_activity").with(bundle).navigation()
        }

        //点赞
        val tvLikeNum = helper.getView<TextView>(R.id.tv_like_num)
        tvLikeNum.text = item.like_count.toString()
        // An is_like of 1 selects the liked icon; any other value shows the plain one.
        val drawable = if (item.is_like == 1) R.mipmap.icon_profile_like_select else R.mipmap.icon_dynamic_like_num
        tvLikeNum.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, 0, 0, 0)
        tvLikeNum.tag = item
        tvLikeNum.setOnClickListener { view -> EventBus.getDefault().post((DynamicLikeEvent(view.tag as Dynamic))) }

        // A tap on any part of the row that no child view handles opens the details.
        helper.itemView.tag = item
        helper.itemView.setOnClickListener { view -> EventBus.getDefault().post(DynamicDetailsEvent(view.tag as Dynamic)) }
    }
}
