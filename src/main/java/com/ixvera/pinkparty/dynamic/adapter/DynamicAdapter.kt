/*
 * Feed adapter with several row types. The viewType on each Dynamic picks which registered
 * provider binds that row. layoutManagerInt picks a two-column grid or a vertical list. Init
 * attaches the adapter, turns off item animation, sets the layout manager, and registers
 * RecommendProvider and NewestProvider in that order.
 */
package com.ixvera.pinkparty.dynamic.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvera.base.adapter.GridSpacingItemDecoration
import com.ixvera.base.utils.DensityUtil
import com.ixvera.pinkparty.base.bean.Dynamic
import com.chad.library.adapter.base.BaseProviderMultiAdapter

/**
 * 动态（列表）
 *
 */
class DynamicAdapter(var mRecyclerView: RecyclerView?, var layoutManagerInt: Int) : BaseProviderMultiAdapter<Dynamic>() {


    init {
        mRecyclerView?.adapter = this
        mRecyclerView?.itemAnimator = null
        addLayoutManager()
        addProvider()
    }


    override fun getItemType(data: List<Dynamic>, position: Int): Int {
        // The value returned here must match the item type of one of the providers registered in
        // addProvider.
        return data[position].viewType
    }

    private fun addProvider() {
        addItemProvider(RecommendProvider())
        addItemProvider(NewestProvider())
    }


    /**
     * 设置Recycler显示样式
     */
    private fun addLayoutManager() {
        // Only 0 and 1 are handled. Any other value leaves the RecyclerView without a layout
        // manager.
        when (layoutManagerInt) {
            0 -> { //动态列表样式
                val manager = GridLayoutManager(context, 2)
                // Grid mode adds a spacing decoration of 13.5dp converted to pixels, across 2
                // spans. It runs only once, from init.
                mRecyclerView?.addItemDecoration(GridSpacingItemDecoration(2, DensityUtil.dp2px(13.5f), true))
                mRecyclerView?.layoutManager = manager
            }
            1 -> {
                val manager = LinearLayoutManager(context)
                manager.orientation = LinearLayoutManager.VERTICAL
                mRecyclerView?.layoutManager = manager
            }
        }
    }

    companion object {
        var VIEW_RECOMMEND_TYPE_LIST = 0 //动态列表样式
        var VIEW_TYPE_NEW_GRID = 1
    }

}
