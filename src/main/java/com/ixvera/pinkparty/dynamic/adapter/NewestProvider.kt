/*
 * Binds one Dynamic to a grid-style feed row: a photo and video grid, avatar, nickname, age and
 * gender icon, text, like and comment counts, time and a report button. Each clickable view gets
 * the Dynamic as its tag. Its listener reads the tag back and either posts an EventBus event
 * (details, like or report) or routes to the profile screen with the user_id.
 */
package com.ixvera.pinkparty.dynamic.adapter

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.base.widget.CircleImageView
import com.ixvera.pinkparty.base.bean.Dynamic
import com.ixvera.pinkparty.base.utils.StringUtils
import com.ixvera.pinkparty.dynamic.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import org.greenrobot.eventbus.EventBus

class NewestProvider : BaseItemProvider<Dynamic>() {
    override val itemViewType: Int get() {
        return DynamicAdapter.VIEW_TYPE_NEW_GRID
    }

    override val layoutId: Int get() {
        return R.layout.item_newst
    }

    override fun convert(helper: BaseViewHolder, item: Dynamic) {
        val mRecyclerView = helper.getView<RecyclerView>(R.id.recycler_view)

        //准备用户身上的动态
        val list = ArrayList<String>()
        // Null imgs count as empty and blank entries are dropped, and the video, if any, is
        // appended last. For example, imgs ["a.jpg", ""] plus shipin "v.mp4" gives ["a.jpg",
        // "v.mp4"] and a visible grid.
        for (item in item.imgs.orEmpty()) {
            if (item.isNotEmpty()) {
                list.add(item)
            }
        }

        if (!TextUtils.isEmpty(item.shipin)) {
            list.add(item.shipin!!)
        }

        mRecyclerView.visibility = if (list.size > 0) View.VISIBLE else View.GONE
        // The child click listener below reads the Dynamic back from this tag through
        // adapter.recyclerView.
        mRecyclerView.tag = item
        if (list.size > 0) {
            // A new PhotoAdapter is built on every bind. Its init attaches it to this RecyclerView
            // and sets a three-column grid, replacing the adapter left by the row's previous item.
            val photoAdapter = PhotoAdapter(mRecyclerView)
            photoAdapter.addNewData(list)
            // Touches on the grid are handed to the row view, so pressing the photos acts like
            // pressing the row.
            mRecyclerView.setOnTouchListener { v, event -> helper.itemView.onTouchEvent(event) }
            // Fires for the R.id.root view that PhotoAdapter registers, so any tile opens the
            // details of the whole dynamic.
            photoAdapter.setOnItemChildClickListener { adapter, view, position ->
                EventBus.getDefault().post(DynamicDetailsEvent(adapter.recyclerView.tag as Dynamic))
            }
        }

        //用户头像
        ImageLoader.loadNetImage(context, item.avatar, R.mipmap.ic_logo, helper.getView(R.id.iv_logo))
        val ivAvatar = helper.getView<CircleImageView>(R.id.iv_logo)
        ivAvatar.tag = item
        ivAvatar.setOnClickListener { view ->
            val bundle = Bundle()
            // The profile route receives the poster's user_id under the key "id"; the nickname
            // below does the same.
            bundle.putString("id", (view.tag as Dynamic).user_id)
            ARouter.getInstance().build("/home/profile_activity").with(bundle).navigation()
        }


        //昵称
        val title = helper.getView<TextView>(R.id.tv_title)
        title.tag = item
        title.setOnClickListener { view ->
            val bundle = Bundle()
            bundle.putString("id", (view.tag as Dynamic).user_id)
            ARouter.getInstance().build("/home/profile_activity").with(bundle).navigation()
        }
        helper.setText(R.id.tv_title, StringUtils.transitionValue(this, item.nikename))

        //性别
        helper.getView<AppCompatImageView>(R.id.iv_sex).visibility = View.VISIBLE
        helper.setText(R.id.tv_age, StringUtils.transitionValue(this, item.age))
        // A null or empty gender becomes "0", which falls to the else branch and hides the icon; 1
        // shows the boy icon and 2 the girl icon.
        val gender = if (!TextUtils.isEmpty(item.gender)) item.gender.toString() else "0"

        when (Integer.valueOf(gender)) {
            1 -> {
                helper.setImageResource(R.id.iv_sex, R.mipmap.icon_filter_boy_select)
            }
            2 -> {
                helper.setImageResource(R.id.iv_sex, R.mipmap.icon_fliter_grly_select)
            }
            else -> {
                helper.getView<AppCompatImageView>(R.id.iv_sex).visibility = View.GONE
            }
        }

        //图文描述
        helper.setText(R.id.tv_des, StringUtils.transitionValue(this, item.content))
        helper.getView<TextView>(R.id.tv_des).let { view ->
            view.tag =
                item
            view.setOnClickListener { view ->
                EventBus.getDefault().post(DynamicDetailsEvent(view.tag as Dynamic))
            }
        }

        //点赞
        helper.getView<TextView>(R.id.tv_like_num).setOnClickListener { view ->
            view.tag =
                item
            view.setOnClickListener { view ->
                EventBus.getDefault().post(DynamicDetailsEvent(view.tag as Dynamic))
            }
        }
        //评论
        helper.getView<TextView>(R.id.tv_comment_num).let { view ->
            view.tag =
                item
            view.setOnClickListener { view ->
                EventBus.getDefault().post(DynamicDetailsEvent(view.tag as Dynamic))
            }
        }
        val tvLikeNum = helper.getView<TextView>(R.id.tv_like_num)
        tvLikeNum.text = item.like_count.toString()

        val drawable: Int
        // An is_like of 1 shows the selected icon; any other value, including 0, shows the plain
        // one.
        if (item.is_like == 1) drawable =
            R.mipmap.icon_profile_like_select else drawable = R.mipmap.icon_dynamic_like_num
        tvLikeNum.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, 0, 0, 0)
        tvLikeNum.tag = item
        // This replaces any earlier listener on the view, so a tap on the like count posts only a
        // DynamicLikeEvent.
        tvLikeNum.setOnClickListener { view ->
            EventBus.getDefault().post((DynamicLikeEvent(view.tag as Dynamic)))
        }
        helper.setText(R.id.tv_comment_num, item.comment_count.toString())

        //时间
        helper.setText(R.id.tv_time, StringUtils.transitionValue(this, item.create_time))

        //举报
        helper.getView<AppCompatImageView>(R.id.iv_more).let { view ->
            view.tag =
                item
            view.setOnClickListener { view ->
                EventBus.getDefault().post(DynamicDetailsReportEvent(view.tag as Dynamic))
            }
        }
        // Taps on the row that no child view handles open the details.
        helper.itemView.tag = item
        helper.itemView.setOnClickListener { view ->
            EventBus.getDefault().post(DynamicDetailsEvent(view.tag as Dynamic))
        }
    }

}
