/*
 * Binds one Home record into the list-style home row: age tag, VIP or real-name badge, online
 * state, avatar, nickname, gender icon, distance, a photo strip and a follow button. Taps go two
 * ways. Type 3 records and the follow button post events on the default EventBus, while other
 * records open ProfileActivity from the current activity. The viewer's own VIP value, read from
 * AccountManger, decides whether a type 3 avatar is blurred.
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
import com.ixvera.pinkparty.home.HomeImg
import com.ixvera.pinkparty.home.R
import com.ixvera.pinkparty.home.profile.ProfileActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import jp.wasabeef.glide.transformations.BlurTransformation

import org.greenrobot.eventbus.EventBus

/**
 * 列表模式
 */
class ListProvider : BaseItemProvider<Home>() {

    /**
     * Must equal HomeAdapter.VIEW_TYPE_LIST so the multi-type parent adapter routes list rows to
     * this provider.
     */
    override val itemViewType: Int
        get() = HomeAdapter.VIEW_TYPE_LIST

    override val layoutId: Int
        get() = R.layout.item_home_list

    override fun convert(helper: BaseViewHolder, item: Home) {
        // Only an age tag is ever added, so the tag row holds at most one entry; for example, age
        // "25" gives "25岁".
        val list_data = ArrayList<String>()

        val recyclerTag: RecyclerView = helper.getView(R.id.recycler_tag)

        //新增标签
        if (!TextUtils.isEmpty(item.age)) {
            list_data.add(item.age + "岁")
        }

        recyclerTag.visibility = if (list_data.size > 0) View.VISIBLE else View.GONE
        // A new HomeTagAdapter is built on every bind and replaces whatever adapter the recycled
        // row's tag list had before.
        HomeTagAdapter(recyclerTag).addNewData(list_data)

        //实名认证和超级会员
        val tv_super = helper.getView<AppCompatImageView>(R.id.tv_super)

        tv_super.visibility = View.VISIBLE
        // VIP wins over real-name: a user with both flags at "1" shows only the VIP icon, and a
        // user with neither flag has the badge hidden.
        if (item.user_vip == "1") {
            tv_super.setImageResource(R.mipmap.icon_super_vip)
        } else if (item.is_real == "1") {
            tv_super.setImageResource(R.mipmap.icon_realname)
        } else {
            tv_super.visibility = View.GONE
        }


        //离线
        helper.getView<TextView>(R.id.tv_last_time).visibility =
            if (item.is_online == "0") View.VISIBLE else View.GONE
        //在线
        helper.getView<TextView>(R.id.tv_online_status).visibility =
            if (item.is_online == "1") View.VISIBLE else View.GONE

        helper.setText(R.id.tv_last_time, StringUtils.transitionValue(this, item.last_online_str))

        val userInfo = AccountManger.getInstance().userInfo
        val userId = userInfo?.user_vip
        // The viewer's own user_vip string becomes a number, with null or empty treated as 0,
        // meaning not VIP.
        val userVip = if (userId != null && !TextUtils.isEmpty(userId)) {
            userId.toInt()
        } else {
            0
        }
        // Only a type 3 record seen by a viewer whose VIP value is 0 gets a blurred avatar, with
        // blur radius 20; every other case loads the avatar through ImageLoader without blur.
        if (item.type != 3 || userVip != 0) {
            ImageLoader.display(
                context,
                helper.getView<ImageView>(R.id.iv_logo),
                item.avatar,
                R.mipmap.ic_logo
            )
        } else {
            //设置模糊效果和模糊半径
            Glide.with(context)
                .load(item.avatar)
                .error(R.mipmap.ic_logo)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(20)))
                .into(helper.getView<ImageView>(R.id.iv_logo))
        }

        helper.setText(R.id.tv_title, StringUtils.transitionValue(this, item.nickname))

        //性别
        helper.getView<AppCompatImageView>(R.id.iv_sex).visibility = View.VISIBLE
        // A missing gender stays "0", which falls to the else branch and hides the icon; 1 shows
        // the boy icon and 2 the girl icon.
        var gender = "0"
        if (!TextUtils.isEmpty(item.gender)) {
            gender = item.gender.toString()
        }
        when (StringUtils.transitionValue(this, gender).toInt()) {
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

        helper.setText(
            R.id.tv_location,
            StringUtils.transitionValue(this, item.distance)
        )

        // The record is stored in the row's tag so the type 3 listener posts the currently bound
        // Home; the other branch builds its Intent from the captured item's id and type.
        if (item.type == 3) {
            helper.itemView.tag = item
            helper.itemView.setOnClickListener { view ->
                EventBus.getDefault().post(HomeDetailsEvent(view.tag as Home))
            }
        } else {
            helper.itemView.tag = item
            helper.itemView.setOnClickListener { view ->
                val intent = Intent(
                    AppManager.getAppManager().currentActivity(),
                    ProfileActivity::class.java
                )
                intent.putExtra("id", item.id)
                intent.putExtra("type", item.type)
                AppManager.getAppManager().currentActivity().startActivity(intent)
            }
        }

        helper.getView<RecyclerView>(R.id.recycler_view_img).visibility =
            if (!StringUtils.isEmpty(item.user_img)) View.VISIBLE else View.GONE

        val home_user_img = item.user_img
        if (home_user_img != null) {

            //剩余图片数量，显示在最后一张图片上
            val img_num = item.img_num ?: 0

            //图片集合的显示
            val homeImgAdapter =
                HomeImgAdapter(helper.getView<RecyclerView>(R.id.recycler_view_img))
            // Only the last image carries the remaining count; for example, three images with
            // img_num 5 give counts 0, 0, 5.
            val list = ArrayList<HomeImg>()
            home_user_img.forEachIndexed { i, img ->
                list.add(HomeImg(img, if (i == home_user_img.size - 1) img_num else 0))
            }
            homeImgAdapter.addNewData(list)
        }

        //收藏点击
        helper.setImageResource(
            R.id.iv_collection,
            if (item.is_follow == "0") R.mipmap.icon_home_follows_unselect else R.mipmap.icon_home_collection
        )

        // The icon above shows unselected only for is_follow "0", and any other value, null
        // included, shows the collected icon; a tap posts HomeFollowsEvent with the bound record.
        helper.getView<AppCompatImageView>(R.id.iv_collection).tag = item
        helper.getView<AppCompatImageView>(R.id.iv_collection).setOnClickListener { view ->
            EventBus.getDefault().post(HomeFollowsEvent(view.tag as Home))
        }
    }

    /**
     * Carries the tapped type 3 record to EventBus subscribers.
     */
    class HomeDetailsEvent(var data: Home)

    class HomeFollowsEvent(var data: Home)
}
