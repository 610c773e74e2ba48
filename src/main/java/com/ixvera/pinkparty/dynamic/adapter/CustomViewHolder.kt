/*
 * Builds one banner page for each String item. createView inflates banner_item, stores its image
 * and video views in the lateinit fields, and loads the string as a network image into the image
 * view.
 */
package com.ixvera.pinkparty.dynamic.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.lib.tiktok.videoplayer.player.AbstractPlayer
import com.ixvera.lib.tiktok.videoplayer.player.VideoView
import com.ixvera.pinkparty.dynamic.R
import com.ms.banner.holder.BannerViewHolder

class CustomViewHolder : BannerViewHolder<String> {
    /**
     * Both fields are set only in createView, so reading either one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var image: AppCompatImageView
    lateinit var video_view: VideoView<AbstractPlayer>
    override fun createView(context: Context?, position: Int, data: String): View {
        // 返回页面布局文件
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.banner_item, null)
        image = view.findViewById<View>(R.id.image) as AppCompatImageView
        video_view = view.findViewById(R.id.video_view)
        context?.let {
            ImageLoader.loadNetImage(it, data, image)
        }
        return view
    }

}
