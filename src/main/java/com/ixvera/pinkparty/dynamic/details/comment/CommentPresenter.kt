/*
 * Sends the comment list, delete and post requests for CommentDialog and reports each outcome
 * through CallBack. Each request and toast uses whichever activity AppManager reports as current
 * at that moment rather than a stored one. Success handlers call back first with the data or
 * isSucc, then toast the server message; failure handlers toast the error first and then call back
 * with null or false. The presenter keeps no state between calls, so paging and reloading are left
 * to the caller.
 */
package com.ixvera.pinkparty.dynamic.details.comment

import com.ixvera.base.baseapp.AppManager
import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.http.PageResponse
import com.ixvera.pinkparty.dynamic.Comment

class CommentPresenter(val mCallBack: CallBack) {

    /**
     * Asks for one page of comments on circle_id; the callback gets the inner page list, or null
     * when either level is missing or the request fails.
     */
    fun getCommentList(circle_id:String?,page:Int){
        val params = ProRequest.get(AppManager.getAppManager().currentActivity())
            .setUrl(BaseRequestApi.getUrl("/api/m3017/642a436283d68"))
        params.addParam("circle_id",circle_id)
        params.addParam("page",page)
        params.build().postBodyAsync(true, object : ICallback<MyBaseResponse<PageResponse<Comment>>> {
            override fun onSuccess(response: MyBaseResponse<PageResponse<Comment>>) {
                mCallBack.loadCommentDataComplete(response.data?.data)
                if(!response.isSucc){
                    ToastUtils.showCustom(AppManager.getAppManager().currentActivity(),response.msg)
                }
            }

            override fun onFail(errorCode: Int, errorMsg: String) {
                ToastUtils.showCustom(AppManager.getAppManager().currentActivity(),errorMsg)
                mCallBack.loadCommentDataComplete(null)
            }
        })
    }

    /**
     * 删除评论
     */
    fun delete(aid:String?){
        // Sends the comment id as aid; the server message is toasted after the callback on success
        // and on a rejected delete alike.
        val params = ProRequest.get(AppManager.getAppManager().currentActivity())
            .setUrl(BaseRequestApi.getUrl("/api/m3017/642a4451bd05f"))
        params.addParam("aid",aid)
        params.build().postBodyAsync(true, object : ICallback<MyBaseResponse<Any>> {
            override fun onSuccess(response: MyBaseResponse<Any>) {
                mCallBack.submitDeleteComplete(response.isSucc)
                ToastUtils.showCustom(AppManager.getAppManager().currentActivity(),response.msg)
            }

            override fun onFail(errorCode: Int, errorMsg: String) {
                ToastUtils.showCustom(AppManager.getAppManager().currentActivity(),errorMsg)
                mCallBack.submitDeleteComplete(false)
            }
        })
    }

    /**
     * 提交评论
     */
    fun submit(aid:String?,circle_id: String?,content: String?){
        val params = ProRequest.get(AppManager.getAppManager().currentActivity())
            .setUrl(BaseRequestApi.getUrl("/api/m3017/642e20e697f47"))
        // aid goes out as pid and is null when CommentDialog has no reply target.
        params.addParam("pid",aid)
        params.addParam("circle_id",circle_id)
        // content is added only when non-null; CommentDialog already refuses empty text before
        // calling this.
        if (content != null) {
            params.addParam("content",content)
        }
        params.build().postBodyAsync(true, object : ICallback<MyBaseResponse<Any>> {
            override fun onSuccess(response: MyBaseResponse<Any>) {
                mCallBack.submitComplete(response.isSucc)
                ToastUtils.showCustom(AppManager.getAppManager().currentActivity(),response.msg)
            }

            override fun onFail(errorCode: Int, errorMsg: String) {
                ToastUtils.showCustom(AppManager.getAppManager().currentActivity(),errorMsg)
                mCallBack.submitComplete(false)
            }
        })
    }

    /**
     * Each handler in this class makes exactly one call to this interface.
     */
    interface CallBack{
        fun loadCommentDataComplete(datas: MutableList<Comment>?)
        fun submitDeleteComplete(isComplete: Boolean)
        fun submitComplete(isComplete: Boolean)
    }
}
