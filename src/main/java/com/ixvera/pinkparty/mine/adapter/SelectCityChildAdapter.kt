/*
 * Adapter for the right-hand list of province entries. It mirrors the left list's self-wiring into
 * its RecyclerView. It marks the selected entry more strongly than the left list, with white text
 * on a drawable background.
 */
package com.ixvera.pinkparty.mine.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.base.pickercity.LocalProvinceBean
import com.ixvera.pinkparty.mine.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SelectCityChildAdapter(private val mRecyclerView: RecyclerView?) :
    CommonQuickAdapter<LocalProvinceBean>(R.layout.item_city_right) {

    /**
     * Sets itself as the adapter and adds a vertical layout manager when the view is non-null.
     * Title taps are routed to the child-click listener.
     */
    init {
        mRecyclerView?.adapter = this
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView?.layoutManager = manager
        addChildClickViewIds(R.id.tv_title)
    }

    /**
     * Recycled rows are rebinding targets, so both colour and background must be set on every
     * call, not only when an item is selected.
     */
    override fun convert(holder: BaseViewHolder, item: LocalProvinceBean) {
        holder.setText(R.id.tv_title, item.name)
        holder.setTextColor(
            R.id.tv_title,
            if (item.isSelected) ContextCompat.getColor(context, R.color.white) else ContextCompat.getColor(
                context,
                R.color.color_333333
            )
        )

        // Selected rows get the drawable background, which contrasts with the white text set just
        // above.
        holder.setBackgroundResource(
            R.id.tv_title,
            if (item.isSelected) R.drawable.bg_rect_ff9898_20 else ContextCompat.getColor(
                context,
                R.color.transparent
            )
        )
    }
}
