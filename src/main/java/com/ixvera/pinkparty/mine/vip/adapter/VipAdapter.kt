/*
 * Binds one membership price option per row. Each row shows a name, a price, a per-day price and a
 * struck-through original price. The selected row gets its own background and text colour. Rows
 * whose is_yong is 0 are drawn in greyscale through a layer paint on the row root, and all other
 * rows get a neutral paint.
 */
package com.ixvera.pinkparty.mine.vip.adapter

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.vip.bean.VipBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VipAdapter : CommonQuickAdapter<VipBean>(R.layout.item_vip_list) {

    override fun convert(helper: BaseViewHolder?, bean: VipBean) {
        helper?.run {
            setText(R.id.tv_name, bean.name)
                .setText(R.id.tv_price, bean.money)
                .setText(R.id.tv_unitPrice, "¥" + bean.day_money + "/" + "天")
                .setBackgroundResource(R.id.ll_root,if(bean.isSelect) R.drawable.bg_vip_select
                else R.drawable.shape_f8f8f8_8)
                .setTextColor(R.id.tv_name,
                    Color.parseColor(if (bean.isSelect) "#D9854F" else "#333333"))
                .setTextColor(R.id.tv_priceSy,
                    Color.parseColor(if (bean.isSelect) "#D9854F" else "#333333"))
                .setTextColor(R.id.tv_price,
                    Color.parseColor(if (bean.isSelect) "#D9854F" else "#333333"))
                .setTextColor(R.id.tv_unitPrice,
                    Color.parseColor(if (bean.isSelect) "#D9854F" else "#999999"))
                .setText(R.id.tv_originalPrice, "原价¥" + bean.crossed_price)
            val textView =getView<View>(R.id.tv_originalPrice) as TextView
            // ORs in the strike-through flag so the paint flags already on the view stay set.
            textView.setPaintFlags(textView.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)

            // Items that cannot be used are shown in greyscale
            if (bean.is_yong == 0) {
                val mPaint = Paint()
                val cm = ColorMatrix()
                // A saturation of 0 maps every colour to its grey level.
                cm.setSaturation(0f)
                mPaint.setColorFilter(ColorMatrixColorFilter(cm))
                getView<View>(R.id.ll_root).setLayerType(View.LAYER_TYPE_HARDWARE, mPaint)
            } else {
                val mPaint = Paint()
                val cm = ColorMatrix()
                // A saturation of 1 leaves colours unchanged. It is still set because rows are
                // recycled, and a row last bound to an unusable item would otherwise stay grey.
                cm.setSaturation(1f)
                mPaint.setColorFilter(ColorMatrixColorFilter(cm))
                getView<View>(R.id.ll_root).setLayerType(View.LAYER_TYPE_HARDWARE, mPaint)
            }
        }
    }
}
