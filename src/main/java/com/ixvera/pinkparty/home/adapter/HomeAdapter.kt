/*
 * A multi-type RecyclerView adapter for Home items that routes each row to a provider by the
 * item's own viewType. The constructor attaches the adapter to the given RecyclerView and removes
 * its item animator. It then installs a layout manager picked by the layoutManager code and
 * registers the grid and list providers.
 */
package com.ixvera.pinkparty.home.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.ixvera.base.adapter.GridSpacingItemDecoration
import com.ixvera.base.utils.DensityUtil
import com.ixvera.pinkparty.home.Home
import com.chad.library.adapter.base.BaseProviderMultiAdapter

/**
 * 主页 adapter 列表， 网格
 */
class HomeAdapter(var mRecyclerView: RecyclerView?, var layoutManager: Int) : BaseProviderMultiAdapter<Home>() {
    /**
     * This value must match a registered provider's itemViewType; GridProvider answers to
     * VIEW_TYPE_GRID, which is 1.
     */
    override fun getItemType(data: List<Home>, position: Int): Int {
        return data[position].viewType
    }

    private fun addProvider() {
        addItemProvider(GridProvider())
        addItemProvider(ListProvider())
    }

    private fun addLayoutManager(layoutManager: Int) {
        // Code 0 gives a vertical list and code 1 a two-column staggered grid with 12.5dp spacing;
        // any other code leaves the RecyclerView's layout manager as it was.
        when (layoutManager) {
            0 -> {
                val linearLayoutManager = LinearLayoutManager(context)
                linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                if (mRecyclerView != null) {
                    mRecyclerView!!.layoutManager = linearLayoutManager
                }
            }
            1 -> {
                val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
                mRecyclerView?.addItemDecoration(GridSpacingItemDecoration(2, DensityUtil.dp2px(12.5f), false))
                mRecyclerView?.layoutManager = staggeredGridLayoutManager
            }
        }
    }



    companion object {
        var VIEW_TYPE_LIST = 0
        var VIEW_TYPE_GRID = 1
    }

    init {
        mRecyclerView?.adapter = this
        mRecyclerView?.itemAnimator = null
        // Home 多列表，addLayoutManager 调整列表
        addLayoutManager(layoutManager);
        addProvider()

    }
}
