/*
 * Binds FollowsFans rows into the item_unlock layout and attaches itself to the given RecyclerView
 * when constructed. Each bind fills a nested tag list, the avatar, the nickname, a gender icon and
 * one badge. It also shows or hides the iv_custom view based on the signed-in account's VIP flag.
 */
package com.ixvera.pinkparty.mine.unlock

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.base.utils.StringUtils
import com.ixvera.pinkparty.mine.FollowsFans
import com.ixvera.pinkparty.mine.MineTagAdapter
import com.ixvera.pinkparty.mine.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UnLockAdapter(recyclerView: RecyclerView?) :
    CommonQuickAdapter<FollowsFans>(R.layout.item_unlock) {
    private val mRecyclerView: RecyclerView? = recyclerView

    /**
     * Attaches this adapter and a vertical layout to the list on construction, so callers only
     * need to create it; a null RecyclerView skips both. Clicks on ll_see and root are registered
     * so they reach the child click listener.
     */
    init {
        mRecyclerView?.setAdapter(this)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        mRecyclerView?.setLayoutManager(linearLayoutManager)
        addChildClickViewIds(R.id.ll_see, R.id.root)
    }

    override fun convert(holder: BaseViewHolder, item: FollowsFans) {
        val recycler: RecyclerView = holder.getView<RecyclerView>(R.id.recycler_tag)
        // A new tag adapter is built on every bind, so a recycled row never keeps tags from its
        // previous item. A null means list gives an empty list, which hides the tag row.
        val facTagAdapter = MineTagAdapter(recycler)
        val tempList = arrayListOf<String>()
        item.means?.let {
            tempList.addAll(it)
        }
        facTagAdapter.addNewData(tempList)
        recycler.visibility = if (tempList.size > 0) View.VISIBLE else View.GONE
        ImageLoader.loadNetImage(
            context, item.avatar, holder.getView<ImageView>(
                R.id.iv_header
            )
        )
        //昵称
        holder.setText(
            R.id.tv_title, StringUtils.transitionValue(
                this, item.nickname
            )
        )
        //标签
        holder.getView<AppCompatImageView>(R.id.iv_custom).alpha = 0.9f

        //性别
        var gender = if (!TextUtils.isEmpty(item.gender)) {
            "" + item.gender
        } else {
            "0"
        }
        holder.getView<AppCompatImageView>(R.id.iv_sex).visibility = View.VISIBLE
        // Gender "1" shows the boy icon and "2" the girl icon; an empty gender becomes "0" and
        // hides the icon.
        when (gender.toInt()) {
            1 -> holder.setImageResource(
                R.id.iv_sex, R.mipmap.icon_home_boy
            )
            2 ->holder.setImageResource(R.id.iv_sex, R.mipmap.icon_home_gril)
            else -> holder.getView<AppCompatImageView>(R.id.iv_sex).visibility = View.GONE


        }

        var ivSuper = holder.getView<AppCompatImageView>(R.id.tv_super)

        ivSuper.visibility = View.VISIBLE
        // VIP outranks real-name, so a user with both user_vip "1" and is_real "1" shows only the
        // super VIP badge.
        when {
            item.user_vip == "1" -> ivSuper.setImageResource(R.mipmap.icon_super_vip)

            item.is_real == "1" -> ivSuper.setImageResource(R.mipmap.icon_realname)
            else -> ivSuper.visibility = View.GONE

        }
        // Visible only when the signed-in account's user_vip is exactly "0"; a null userInfo
        // compares unequal and hides it.
        holder.getView<View>(R.id.iv_custom).visibility = if (AccountManger.getInstance().userInfo?.user_vip !="0") View.GONE else View.VISIBLE


    }
}
