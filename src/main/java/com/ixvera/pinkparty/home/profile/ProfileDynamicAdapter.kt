/*
 * Binds a user's list of Trend posts into a vertical RecyclerView that the adapter wires up itself
 * when it is created. Each row shows the avatar, nickname, gender icon, age, text, city, time,
 * like count and comment count. Each row also builds a horizontal ProfilePhotoAdapter from the
 * post's images and its optional video. A tap on a photo is turned into the post's position
 * through CallBack.clicksImg.
 */
package com.ixvera.pinkparty.home.profile

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.pinkparty.base.utils.StringUtils
import com.ixvera.pinkparty.home.Img
import com.ixvera.pinkparty.home.R
import com.ixvera.pinkparty.home.Trend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 个人主页动态列表
 */
class ProfileDynamicAdapter(private val mRecyclerView: RecyclerView?,private val mCallBack: CallBack) : CommonQuickAdapter<Trend>(R.layout.item_profile_dynamic) {

    /**
     * The adapter attaches itself and a vertical manager to the given list, and does nothing when
     * the list is null. Turning off the item animator and nested scrolling suits a list placed
     * inside another scrolling parent.
     */
    init {
        mRecyclerView?.adapter = this
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView?.layoutManager = manager
        mRecyclerView?.itemAnimator = null
        mRecyclerView?.isNestedScrollingEnabled = false
        addChildClickViewIds(R.id.fl_more,R.id.root)
    }

    /**
     * Gives outside code, such as the child-click handling registered by the host, access to the
     * same callback.
     */
    fun getMCallBack():CallBack = mCallBack

    override fun convert(holder: BaseViewHolder, item: Trend) {
        ImageLoader.displayCircle(context, holder.getView<ImageView>(R.id.iv_logo), item.avatar, R.mipmap.ic_logo) // 头像
        holder.setText(R.id.tv_title, StringUtils.transitionValue(this, item.nikename)) // 昵称

        holder.getView<AppCompatImageView>(R.id.iv_sex).visibility = View.VISIBLE
        // A missing gender falls back to "0", which selects the else branch below.
        val stringSex = if (!TextUtils.isEmpty(item.gender)) item.gender.toString() else "0"
        // The value is parsed as an Int. For example, "1" shows the boy icon, "2" shows the girl
        // icon, and "0" or any other number hides the icon. Visibility is reset to VISIBLE above
        // because recycled rows may still be hidden.
        when (StringUtils.transitionValue(this, stringSex).toInt()) {
            1 -> {
                holder.setImageResource(R.id.iv_sex, R.mipmap.icon_filter_boy_select)
            }
            2 -> {
                holder.setImageResource(R.id.iv_sex, R.mipmap.icon_fliter_grly_select)
            }
            else -> {
                holder.getView<AppCompatImageView>(R.id.iv_sex).visibility = View.GONE
            }
        }

        holder.setText(R.id.tv_age, StringUtils.transitionValue(this, item.age)) // 年龄
        holder.setText(R.id.tv_des, StringUtils.transitionValue(this, item.content)) // 动态内容
        holder.setText(R.id.tv_city, StringUtils.transitionValue(this, item.city))

        val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
        // The post's aid is stored on the nested list so the click handler can find this post
        // again.
        recyclerView.tag = item.aid.toString()
        // A new photo adapter is created on every bind and replaces the one left on the recycled
        // view.
        val adapter = ProfilePhotoAdapter(recyclerView)
        var datas = arrayListOf<Img>()
        item.imgs?.forEach {
            val img = Img(it, "0")
            datas.add(img)
        }
        // A video address is appended after the images, so a post with 2 images and a video yields
        // 3 tiles.
        if (!TextUtils.isEmpty(item.shipin)) {
            datas.add(Img(item.shipin, "0"))
        }
        adapter.addNewData(datas)
        // The handler cannot rely on this holder's position, so it reads the aid tag back from the
        // clicked nested list. It then searches the outer data for that aid.
        adapter.setOnItemChildClickListener { adapter1: BaseQuickAdapter<*, *>, view: View, i: Int ->
            val userId = adapter1.recyclerView.tag as String
            // 取最后一个匹配的动态位置
            var index = -1
            // The loop does not break, so when several posts share an aid the highest index wins.
            for (position in data.indices) {
                if (data[position].aid.toString() == userId) {
                    index = position
                }
            }
            if (index >= 0) {
                mCallBack.clicksImg(index)
            }
        }
        // A post with no images and no video hides the nested list completely.
        recyclerView.visibility = if(datas.size>0) View.VISIBLE else View.GONE
        holder.setText(R.id.tv_time,  StringUtils.transitionValue(this, item.create_time)) // 时间
        holder.setText(R.id.tv_like_num,item.like_count.toString())
        val resourceId: Int
        // Only is_like() == 0 counts as not liked; any other value shows the selected icon.
        if(item.is_like()==0){
            resourceId = R.mipmap.icon_dynamic_like_num
        }else{
            resourceId =  R.mipmap.icon_profile_like_select
        }
        holder.getView<TextView>(R.id.tv_like_num).setCompoundDrawablesWithIntrinsicBounds(resourceId,0,0,0)
        holder.setText(R.id.tv_comment_num,item.comment_count.toString())
    }

    interface CallBack{
        fun clicksImg(position: Int)
    }

}
