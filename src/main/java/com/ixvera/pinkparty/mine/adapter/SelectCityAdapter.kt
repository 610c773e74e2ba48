/*
 * Adapter for the left-hand list of province entries, shown as plain titles. It uses a single row
 * layout for every item. Selection is shown by the title's text colour.
 */
package com.ixvera.pinkparty.mine.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.base.pickercity.LocalProvinceBean
import com.ixvera.pinkparty.mine.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The adapter attaches itself and a vertical layout manager to the given RecyclerView, so
 * constructing it is enough to display data; a null view leaves it unattached.
 */
class SelectCityAdapter(private val mRecyclerView: RecyclerView?) :
    CommonQuickAdapter<LocalProvinceBean>(R.layout.item_city_left) {

    init {
        mRecyclerView?.adapter = this
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView?.layoutManager = manager
        // Makes taps on the title go through the child-click listener that the owner registers.
        addChildClickViewIds(R.id.tv_title)
    }

    override fun convert(holder: BaseViewHolder, item: LocalProvinceBean) {
        holder.setText(R.id.tv_title, item.name)
        // Selected entries use the main colour. All others use the default dark text colour.
        holder.setTextColor(
            R.id.tv_title,
            if (item.isSelected) ContextCompat.getColor(context, R.color.main_color) else ContextCompat.getColor(
                context,
                R.color.color_333333
            )
        )
    }
}
