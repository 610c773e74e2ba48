/*
 * Wraps the network calls behind the dynamic list screen: each public method builds a ProRequest
 * with a path from DynamicRequestApi, sends it asynchronously, and reports the outcome through the
 * one CallBack given at construction. The same FragmentActivity is the request owner and the
 * context for every toast. In each onSuccess handler the callback runs before any toast. In each
 * onFail handler the error toast comes first, then the callback gets null or false. The presenter
 * keeps no state between calls, so overlapping requests are told apart only by the ids echoed back
 * to the callback.
 */
package com.ixvera.pinkparty.dynamic

import androidx.fragment.app.FragmentActivity

import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.bean.Dynamic
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.http.PageResponse

class DynamicListPresenter(
    val mActivity: FragmentActivity,
    val mCallBack: CallBack
) {

    /**
     * 加载列表数据
     */
    fun loadData(page: Int, type: Int) {
        // The caller chooses the page number and the list type; neither is checked here.
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl(DynamicRequestApi.URL_GET_DYNAMIC_LIST))
            .apply {
                addParam("type", type)
                addParam("page", page)
                // is_huawei always carries the fixed value "huawei"; only type and page vary
                // between calls.
                addParam("is_huawei", "huawei")
            }
            .build()
            .getAsync(
                true,
                object : ICallback<MyBaseResponse<PageResponse<Dynamic>?>> {
                    override fun onSuccess(response: MyBaseResponse<PageResponse<Dynamic>?>) {
                        // The callback gets the inner list even when isSucc() is false; it gets
                        // null if either the outer or the page payload is missing. The server
                        // message is toasted only when isSucc() is false.
                        mCallBack.loadDataComplete(response.data?.data)
                        if (!response.isSucc()) {
                            ToastUtils.showCustom(mActivity, response.msg)
                        }
                    }

                    override fun onFail(errorCode: Int, errorMsg: String) {
                        ToastUtils.showCustom(mActivity, errorMsg)
                        // A transport failure yields the same null as a missing payload, so the
                        // list alone doesn't tell failure apart from no data.
                        mCallBack.loadDataComplete(null)
                    }
                })
    }

    /**
     * 获取举报列表
     */
    fun getReportList(dynamicId: String?) {
        // No parameters are added, so dynamicId is never sent to the server; it is only passed
        // back to loadReportDataComplete to say which item the list was fetched for.
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl(DynamicRequestApi.URL_GET_DYNAMIC_REPORT_LIST))
            .build()
            .postBodyAsync(
                true,
                object : ICallback<MyBaseResponse<List<Report>?>> {
                    override fun onSuccess(response: MyBaseResponse<List<Report>?>) {
                        // The list reaches the callback before any error toast, even when isSucc()
                        // is false.
                        mCallBack.loadReportDataComplete(response.data, dynamicId)
                        if (!response.isSucc()) {
                            ToastUtils.showCustom(mActivity, response.msg)
                        }
                    }

                    override fun onFail(errorCode: Int, errorMsg: String) {
                        ToastUtils.showCustom(mActivity, errorMsg)
                        mCallBack.loadReportDataComplete(null, dynamicId)
                    }
                })
    }

    /**
     * 提交举报
     */
    fun submitReport(circle_id: String?, content: String?) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl(DynamicRequestApi.URL_REPORT_DYNAMIC))
            .apply {
                // circle_id is added even when null.
                addParam("circle_id", circle_id)
                // content is added only when it is non-null, so a report without text carries no
                // content parameter at all.
                if (content != null) {
                    addParam("content", content)
                }
            }
            .build()
            .postBodyAsync(
                true,
                object : ICallback<MyBaseResponse<Any>> {
                    override fun onSuccess(response: MyBaseResponse<Any>) {
                        // The callback gets only the success flag; a fixed success message or the
                        // server message is toasted after it.
                        mCallBack.submitReportComplete(response.isSucc())
                        if (response.isSucc()) {
                            ToastUtils.showCustom(mActivity, "举报成功")
                        } else {
                            ToastUtils.showCustom(mActivity, response.msg)
                        }
                    }

                    override fun onFail(errorCode: Int, errorMsg: String) {
                        ToastUtils.showCustom(mActivity, errorMsg)
                        mCallBack.submitReportComplete(false)
                    }
                })
    }

    /**
     * 动态点赞
     */
    fun submitLike(circle_id: String?) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl(DynamicRequestApi.URL_DYNAMIC_LIKE))
            .apply {
                addParam("circle_id", circle_id)
            }
            .build()
            .postBodyAsync(
                true,
                object : ICallback<MyBaseResponse<Any>> {
                    override fun onSuccess(response: MyBaseResponse<Any>) {
                        // circle_id is echoed in both handlers so the caller can update the
                        // matching item; only a success flag comes back, with no new like state.
                        mCallBack.submitLikeComplete(response.isSucc(), circle_id)
                        if (response.isSucc()) {
                            ToastUtils.showCustom(mActivity, "操作成功")
                        } else {
                            ToastUtils.showCustom(mActivity, response.msg)
                        }
                    }

                    override fun onFail(errorCode: Int, errorMsg: String) {
                        ToastUtils.showCustom(mActivity, errorMsg)
                        mCallBack.submitLikeComplete(false, circle_id)
                    }
                })
    }
    /**
     * 删除动态
     */
    fun deleteDynamic(aid: String?) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl(DynamicRequestApi.URL_DELETE_DYNAMIC))
            .apply {
                addParam("aid", aid)
            }
            .build()
            .postBodyAsync(
                true,
                object : ICallback<MyBaseResponse<Any>> {
                    override fun onSuccess(response: MyBaseResponse<Any>) {
                        mCallBack.deleteDynamicComplete(response.isSucc(), aid)
                        // Unlike the other methods, the server message is toasted whether or not
                        // the delete succeeded.
                        ToastUtils.showCustom(mActivity, response.msg)
                    }

                    override fun onFail(errorCode: Int, errorMsg: String) {
                        ToastUtils.showCustom(mActivity, errorMsg)
                        // aid is echoed on failure too, so the caller can find the item whose
                        // delete failed.
                        mCallBack.deleteDynamicComplete(false, aid)
                    }
                }
            )
    }


    /**
     * Each method receives one request's outcome as nullable data or a success flag, plus the id
     * given to that request where one exists.
     */
    interface CallBack {
        fun loadDataComplete(datas: List<Dynamic>?)
        fun loadReportDataComplete(datas: List<Report>?, dynamicId: String?)
        fun submitReportComplete(isComplete: Boolean)
        fun submitLikeComplete(isComplete: Boolean, circle_id: String?)
        fun deleteDynamicComplete(isComplete: Boolean, aid: String?)
    }
}
