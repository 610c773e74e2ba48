/*
 * Receives refreshed or appended block-list pages from BlackListPresenter, null when a page is
 * empty, and failure notices.
 */
package com.ixvera.housemore.settings.presenter

import com.ixvera.housemore.settings.bean.BlackListBean

interface IBlackListView {
    fun refreshData(data: List<BlackListBean>?)

    fun refreshFail()

    fun loadMoreData(data: List<BlackListBean>?)

    fun loadMoreFail()
}
