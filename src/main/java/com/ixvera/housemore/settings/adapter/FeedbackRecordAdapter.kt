/*
 * Binds each FeedBackItem into item_feedback_record: three text fields, then a row of 64 dp square
 * thumbnails, one per URL in the comma-joined thumb string. The thumbnail row is rebuilt from
 * scratch on every bind.
 */
package com.ixvera.housemore.settings.adapter

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.housemore.settings.R
import com.ixvera.housemore.settings.bean.FeedBackItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Rows of the feedback history: type, text, attached images and time.
 */
class FeedbackRecordAdapter(private val activity: Activity) :
    CommonQuickAdapter<FeedBackItem>(R.layout.item_feedback_record) {

    override fun convert(holder: BaseViewHolder, item: FeedBackItem) {
        holder.setText(R.id.tv_type, item.type)
            .setText(R.id.tv_body, item.body)
            .setText(R.id.tv_time, item.create_time)
        val thumbs = holder.getView<LinearLayout>(R.id.ll_thumb)
        // Rows are recycled, so the previous item's thumbnails are cleared before this item's are
        // added.
        thumbs.removeAllViews()
        // 64 dp in pixels; at density 2.0 this is 128 px, with a 16 px right margin (size / 8).
        val size = (64 * activity.resources.displayMetrics.density).toInt()
        // A null thumb adds nothing, and blank pieces are dropped, so "a.jpg,,b.jpg" yields two
        // images.
        item.thumb?.split(",")?.filter { it.isNotBlank() }?.forEach {
            val image = ImageView(activity)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            thumbs.addView(image, LinearLayout.LayoutParams(size, size).apply { rightMargin = size / 8 })
            ImageLoader.loadNetImage(activity, it, image)
        }
    }
}
