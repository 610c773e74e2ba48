/*
 * Loads the block list page by page for an IBlackListView. requestRefresh asks for page 1 and
 * requestLoadMore for the page after currentPage. Both go through requestData, which sends pageNum
 * and pageSize and routes the result to the view's refresh or load-more methods. currentPage only
 * changes when a page comes back with at least one item.
 */
package com.ixvera.housemore.settings.presenter

import androidx.appcompat.app.AppCompatActivity
import com.ixvera.housemore.settings.bean.BlackListBean
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.http.PageResponse

class BlackListPresenter(private val activity: AppCompatActivity, private val mView: IBlackListView) {

    private val PER_PAGE_COUNT = 20
    /**
     * Number of the last page loaded successfully; it is 0 before any load and 1 right after a
     * refresh.
     */
    var currentPage: Int = 0

    private fun requestData(isRefresh: Boolean) {
        // Example: after a refresh and one load-more, currentPage is 2, so the next load-more asks
        // for page 3; a refresh always asks for page 1.
        val pageNum = if (isRefresh) 1 else currentPage + 1
        ProRequest.get(activity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/644613d214e51"))
            .addParam("pageNum", pageNum)
            .addParam("pageSize", PER_PAGE_COUNT)
            .build()
            .getAsync(object : ICallback<MyBaseResponse<PageResponse<BlackListBean>>> {
                override fun onSuccess(response: MyBaseResponse<PageResponse<BlackListBean>>) {
                    val list: MutableList<BlackListBean> = ArrayList()
                    val pageResponse = response.data
                    // A missing page object or a missing item list both end up as an empty list.
                    if (pageResponse?.data != null) {
                        list.addAll(pageResponse.data!!)
                    }

                    // An empty page leaves currentPage unchanged, so the next load-more asks for
                    // the same page number again.
                    if (list.size > 0) {
                        if (isRefresh) {
                            // A refresh sets the counter back to 1 rather than incrementing it,
                            // starting the paging over.
                            currentPage = 1
                            mView.refreshData(list)
                        } else {
                            currentPage++
                            mView.loadMoreData(list)
                        }
                    } else {
                        if (isRefresh) {
                            // Null tells the view the page had no items.
                            mView.refreshData(null)
                        } else {
                            mView.loadMoreData(null)
                        }
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    // A failure leaves currentPage unchanged, so the next request uses the same
                    // page number.
                    if (isRefresh) {
                        mView.refreshFail()
                    } else {
                        mView.loadMoreFail()
                    }
                }
            })
    }

    fun requestRefresh() {
        requestData(true)
    }

    fun requestLoadMore() {
        requestData(false)
    }
}
