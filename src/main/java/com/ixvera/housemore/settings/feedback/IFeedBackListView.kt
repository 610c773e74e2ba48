/*
 * Callbacks for a feedback list view that report refresh and load-more outcomes separately:
 * success with the fetched items, or failure.
 */
package com.ixvera.housemore.settings.feedback

import com.ixvera.housemore.settings.bean.FeedBackItem

interface IFeedBackListView {
    /**
     * 下拉刷新数据成功
     */
    fun refreshData(data: List<FeedBackItem?>)

    /**
     * 数据刷新失败
     */
    fun refreshFail()

    /**
     * 上拉加载更多数据成功
     */
    fun loadMoreData(data: List<FeedBackItem?>)

    /**
     * 数据更多加载失败
     */
    fun loadMoreFail()
}
