/*
 * Binds feedback-type titles into a layout supplied by the caller. Unless isShowCurrent is set, it
 * styles each title as selected or not from the bean's isSelect flag.
 */
package com.ixvera.housemore.settings.adapter

import android.widget.TextView

import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.housemore.settings.R
import com.ixvera.housemore.settings.bean.FeedbackTypeBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FeedbackTypeAdapter(
    layout: Int,

    isShowCurrent: Boolean
) : CommonQuickAdapter<FeedbackTypeBean>(
    layout
) {
    private val mIsShowCurrent: Boolean

    init {
        this.mIsShowCurrent = isShowCurrent
    }

    override fun convert(holder: BaseViewHolder, item: FeedbackTypeBean) {
        val title = holder.getView<TextView>(R.id.tv_title)
        title.text = item.title
        // When isShowCurrent is true the title keeps the layout's own background and text colour.
        if (!mIsShowCurrent) {
            if (item.isSelect) {
                // Selected titles get the filled 4-radius shape with white text; the others get
                // the unselected shape with grey text.
                title.setBackgroundResource(R.drawable.shape_feedback_4radius)
                title.setTextColor(context.resources.getColor(R.color.white))
            } else {
                title.setBackgroundResource(R.drawable.feedback_select_no_type_4dp)
                title.setTextColor(context.resources.getColor(R.color.color_999999))
            }
        }
    }
}
