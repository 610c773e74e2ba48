/*
 * Binds one Home item into the grid cell of the multi-type home list, and is chosen when the
 * item's viewType equals HomeAdapter's grid type. convert fills in the age tag, the badge, the
 * online state, the avatar, name, gender icon and distance, and the photo count, then sets the
 * click action. Items of type 3 get a blurred avatar when the logged-in user's user_vip is 0 or
 * missing. Clicking a type-3 item posts an EventBus event, while clicking any other item opens
 * ProfileActivity.
 */
package com.ixvera.pinkparty.home.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.ixvera.base.baseapp.AppManager
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.base.utils.StringUtils
import com.ixvera.pinkparty.home.Home
import com.ixvera.pinkparty.home.R
import com.ixvera.pinkparty.home.profile.ProfileActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import jp.wasabeef.glide.transformations.BlurTransformation

import org.greenrobot.eventbus.EventBus

class GridProvider : BaseItemProvider<Home>() {
    override val itemViewType: Int
        get() = HomeAdapter.Companion.VIEW_TYPE_GRID

    override val layoutId: Int
        get() = R.layout.item_home_grid

    override fun convert(helper: BaseViewHolder, item: Home) {

        //标签
        val rvTag = helper.getView<RecyclerView>(R.id.recycler_tag)
        // Only the age becomes a tag, so the row shows one "…岁" chip when age is non-empty and is
        // hidden otherwise.
        val listTag = ArrayList<String>()
        if (!TextUtils.isEmpty(item!!.age)) {
            listTag.add("${item?.age}岁")
        }
        rvTag.visibility = if (listTag.size > 0) View.VISIBLE else View.GONE
        // A new tag adapter is built for rvTag on every bind and given this list.
        val homeTagAdapter = HomeTagAdapter(rvTag)
        homeTagAdapter.addNewData(listTag)


        // 渲染用户认证、是否会员标识
        val tvSuper = helper.getView<AppCompatImageView>(R.id.tv_super)
        tvSuper.visibility = View.VISIBLE
        // VIP wins over real-name verification, so a user with both flags at "1" shows only the
        // VIP icon, and with neither flag the badge is hidden.
        if (item.user_vip.equals("1")) {
            tvSuper.setImageResource(R.mipmap.icon_super_vip)
        } else if (item.is_real.equals("1")) {
            tvSuper.setImageResource(R.mipmap.icon_realname)
        } else {
            tvSuper.visibility = View.GONE
        }
        //最后在线时间
        val tvLastTime = helper.getView<TextView>(R.id.tv_last_time)

        //在线状态
        val ivOnline = helper.getView<TextView>(R.id.tv_online_status)
        // 是否在线
        tvLastTime.visibility = if (item.is_online.equals("0")) View.VISIBLE else View.GONE
        // The two views are exclusive: is_online "0" shows the last-seen text, "1" shows the
        // online label, and any other value hides both.
        with(ivOnline) {
            visibility = if (item.is_online.equals("1")) View.VISIBLE else View.GONE
        }
        helper.setText(R.id.tv_last_time, StringUtils.transitionValue(this, item.last_online_str))
        val userInfo = AccountManger.getInstance().userInfo

        // 是否 VIP
        val userVip = userInfo?.user_vip
        // The viewer's own membership level, read from the logged-in account; it stays 0 when
        // there is no account or user_vip is null or empty.
        var isVIP: Int = 0
        if (userInfo != null && userVip != null && !userVip.isEmpty()) {
            isVIP = userVip.toInt()
        }

        // 非会员查看此类用户时头像模糊显示
        if (item?.type == USER_ONLINE.toInt() && isVIP == 0)
            // Glide applies blur radius 20 only for type-3 items seen by non-VIP viewers; every
            // other case goes through ImageLoader, with the logo as fallback.
            Glide.with(context).load(item?.avatar).error(R.mipmap.ic_logo)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(20)))
                    .into(helper.getView<ImageView>(R.id.iv_logo))
        else
            ImageLoader.display(context, helper.getView(R.id.iv_logo), item?.avatar, R.mipmap.ic_logo)



        helper.setText(R.id.tv_title, StringUtils.transitionValue(this, item?.nickname))

        // This is reset to visible on every bind, since a recycled cell may still be GONE from an
        // earlier item.
        helper.getView<AppCompatImageView>(R.id.iv_sex).visibility = View.VISIBLE
        // An empty gender becomes "0"; 1 sets the boy icon, 2 the girl icon, and any other number
        // hides the icon, so "0" ends up GONE.
        val gender: Int = Integer.parseInt(if (!TextUtils.isEmpty(item!!.gender)) item!!.gender.toString() else "0")
        when (gender) {


            1 -> {
                helper.setImageResource(R.id.iv_sex, R.mipmap.icon_home_boy)
            }

            2 -> {
                helper.setImageResource(R.id.iv_sex, R.mipmap.icon_home_gril)

            }

            else -> {
                helper.getView<AppCompatImageView>(R.id.iv_sex).visibility = View.GONE
            }
        }
        helper.setText(R.id.tv_location, StringUtils.transitionValue(this, item?.distance))

        // A null img_num counts as 0 and hides the label below; img_num 4 shows "+4".
        val userPhotoNum = if (item?.img_num != null) item!!.img_num else 0

        //相册数量
        helper.setText(R.id.tv_alibmu_num, "+" + item?.img_num)
        helper.getView<TextView>(R.id.tv_alibmu_num).visibility = if (userPhotoNum!! > 0) View.VISIBLE else View.GONE

        //跳转用户详情 ( 在线用户除外 )
        when (item?.type) {
            // USER_ONLINE is "3", so this branch matches items whose type is 3; the Home is kept
            // as the view tag and read back inside the listener.
            USER_ONLINE.toInt() -> {
                helper.itemView.setTag(item)
                helper.itemView.setOnClickListener {
                    var bus = EventBus.getDefault()
                    // The clicked Home goes to whichever EventBus subscriber handles
                    // HomeDetailsEvent, and no screen is opened here.
                    bus.post(ListProvider.HomeDetailsEvent(it.getTag() as Home))
                } }
            else -> {
                helper.itemView.setTag(item)
                helper.itemView.setOnClickListener {
                    // Starts the profile screen from the activity AppManager reports as current,
                    // passing the item's id and type as the "id" and "type" extras.
                    val intent = Intent(AppManager.getAppManager().currentActivity(), ProfileActivity::class.java)
                    intent.putExtra("id", item?.id)
                    intent.putExtra("type", item?.type)
                    AppManager.getAppManager().currentActivity().startActivity(intent)

                }
            }
        }


    }

    companion object {
        private val USER_ONLINE = "3"
    }
}
