/*
 * Binds FollowsFans rows into item_follows for both the follows and fans screens. Creating it
 * attaches it to the given RecyclerView with a vertical layout and registers the follow control
 * and avatar as child-click targets, so the owning activity's item-child listener receives taps on
 * them. convert collects tags, loads the avatar, and sets the gender icon, badge and follow-button
 * state for each bound row.
 */
package com.ixvera.pinkparty.mine.follows

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.pinkparty.base.utils.StringUtils
import com.ixvera.pinkparty.mine.FollowsFans
import com.ixvera.pinkparty.mine.MineTagAdapter
import com.ixvera.pinkparty.mine.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 功能介绍：我的关注 或 我的粉丝 适配器
 */
class FollowsOrFansAdapter(private val mRecyclerView: RecyclerView?) :
    CommonQuickAdapter<FollowsFans>(R.layout.item_follows) {

    /**
     * A null RecyclerView leaves the adapter unattached, but the child-click ids are still
     * registered.
     */
    init {
        mRecyclerView?.adapter = this
        mRecyclerView?.layoutManager =
            LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        addChildClickViewIds(R.id.ll_follows, R.id.iv_header)
    }

    override fun convert(holder: BaseViewHolder, item: FollowsFans) {

        val recyclerTag = holder.getView<RecyclerView>(R.id.recycler_tag)

        // Tags come from age, occupation and address in that order, each added only when
        // non-empty. For example, age 25 with no occupation and an address set gives two tags, the
        // first being the age with its year suffix.
        val list: MutableList<String> = mutableListOf()
        if (!TextUtils.isEmpty(item.age?.toString())) {
            list.add(item.age.toString() + "岁")
        }
        if (!TextUtils.isEmpty(item.occupation)) {
            list.add(item.occupation.toString())
        }
        if (!TextUtils.isEmpty(item.address)) {
            list.add(item.address.toString())
        }

        // A new MineTagAdapter is created for the tag list on every bind, and the tag row is
        // hidden when no tag was collected.
        MineTagAdapter(recyclerTag).addNewData(list)
        recyclerTag.visibility = if (list.size > 0) View.VISIBLE else View.GONE

        ImageLoader.loadNetImage(context, item.avatar, holder.getView(R.id.iv_header))

        holder.setText(R.id.tv_title, StringUtils.transitionValue(this, item.nickname))
        // A missing gender falls back to 0, which hides the icon. Values 1 and 2 pick the two
        // gender images.
        val genderStr = if (!TextUtils.isEmpty(item.gender)) item.gender.toString() else "0"
        // Visibility is reset first because a recycled row may have been hidden by an earlier
        // bind.
        holder.getView<AppCompatImageView>(R.id.iv_sex).visibility = View.VISIBLE
        when (genderStr.toInt()) {
            1 -> {
                holder.setImageResource(R.id.iv_sex, R.mipmap.icon_home_boy)
            }
            2 -> {
                holder.setImageResource(R.id.iv_sex, R.mipmap.icon_home_gril)
            }
            else -> {
                holder.getView<AppCompatImageView>(R.id.iv_sex).visibility = View.GONE
            }
        }

        val ivSuper = holder.getView<AppCompatImageView>(R.id.tv_super)
        ivSuper.visibility = View.VISIBLE
        // The VIP badge takes precedence over the real-name badge. A row with neither hides the
        // image.
        if (item.user_vip == "1") {
            ivSuper.setImageResource(R.mipmap.icon_super_vip)
        } else if (item.is_real == "1") {
            ivSuper.setImageResource(R.mipmap.icon_realname)
        } else {
            ivSuper.visibility = View.GONE
        }

        // An is_follow of 0 shows the lighter background and the follow label. Any other value
        // shows the followed state.
        holder.getView<LinearLayout>(R.id.ll_follows)
            .setBackgroundResource(if (item.is_follow == 0) R.drawable.bg_rect_ff9898_12 else R.drawable.bg_rect_red_12)
        holder.getView<TextView>(R.id.tv_follows).text =
            if (item.is_follow == 0) "关注" else "已关注"
    }
}
