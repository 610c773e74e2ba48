/*
 * Binds Img items as image tiles in a horizontal RecyclerView that the adapter attaches itself.
 * Each tile shows a blurred image, a video thumbnail or a plain network image, depending on the
 * item. A delete control on each tile appears only when the id given through setUserId matches the
 * logged-in account.
 */
package com.ixvera.pinkparty.home.profile

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.home.Img
import com.ixvera.pinkparty.home.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * 个人主页
 */
class ProfilePhotoAdapter(private val mRecyclerView: RecyclerView?) : CommonQuickAdapter<Img>(R.layout.item_profile_photo) {

    //用户ID
    private var mUserId: String? = null

    init {
        mRecyclerView?.adapter = this
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        mRecyclerView?.layoutManager = manager
        mRecyclerView?.itemAnimator = null
        mRecyclerView?.isNestedScrollingEnabled = false
        // Taps on the tile root and the delete control reach the owner's child-click listener,
        // such as the one set in ProfileDynamicAdapter.
        addChildClickViewIds(R.id.root,R.id.fl_delete)
    }


    /**
     * Call this before data is bound, or before a refresh. Tiles that are already shown keep their
     * old delete visibility until they are bound again.
     */
    fun setUserId(userId: String?){
        mUserId = userId
    }



    override fun convert(holder: BaseViewHolder, item: Img) {

        holder.getView<TextView>(R.id.tv_temporary).visibility = if(item.is_shan=="1") View.VISIBLE else View.GONE

        // When is_shan is "1", the image is loaded with a radius-20 blur and the tv_temporary
        // label is shown.
        if(item.is_shan=="1"){
            Glide.with(context)
                .load(item.imgurl)
                .error(R.mipmap.ic_logo)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(20)))
                .into(holder.getView<ImageView>(R.id.iv_logo))
        } else if(item.imgurl!=null) {
            // Addresses ending in ".mp4" load a video frame as the thumbnail, and every other
            // address loads as an image. A null imgurl loads nothing, so a recycled view may keep
            // its earlier picture.
            if (item.imgurl!!.endsWith(".mp4")) {
                ImageLoader.loadVideoThumbImage(context,item.imgurl,R.mipmap.ic_logo,holder.getView<ImageView>(R.id.iv_logo) )
            } else {
                ImageLoader.loadNetImage(context, item.imgurl, R.mipmap.ic_logo, holder.getView<ImageView>(R.id.iv_logo))
            }
        }

        // The comparison uses Kotlin ==, so a null mUserId shows the delete control only if the
        // account id is also null.
        holder.getView<FrameLayout>(R.id.fl_delete).visibility = if(mUserId==AccountManger.getInstance().userId) View.VISIBLE else View.GONE

    }

}
