/*
 * Sends the network requests behind the dynamic details screen and hands each result back through
 * CallBack. Every method builds a ProRequest bound to mActivity, adds its parameters, sends it
 * asynchronously, and reports the parsed data or success flag on success, or null or false on
 * failure. Server messages and transport errors are shown as toasts through the same activity, so
 * the presenter holds that activity for its whole life. The methods share no state, so they can be
 * called in any order and several requests can be in flight at once.
 */
package com.ixvera.pinkparty.dynamic.details

import androidx.appcompat.app.AppCompatActivity

import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.bean.Dynamic
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.http.PageResponse
import com.ixvera.pinkparty.dynamic.Report

/**
 * mActivity is both the request context and the toast context, and mCallBack receives every
 * result.
 */
class DynamicDetailsPresenter(val mActivity: AppCompatActivity, val mCallBack: CallBack) {


    /**
     * Asks for one page of Dynamic items of the given type; the callback gets the inner page list,
     * or null when either level of data is missing or the request fails.
     */
    fun loadData(page:Int, type:Int){
        val params = ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/642a42f2b7c83"))
        params.addParam("type",type)
        params.addParam("page",page)
        params.addParam("is_huawei", "huawei")
        params.build().getAsync(true, object : ICallback<MyBaseResponse<PageResponse<Dynamic>>> {
            override fun onSuccess(response: MyBaseResponse<PageResponse<Dynamic>>) {
                // The callback runs before the toast even when isSucc is false, so the caller can
                // always end its loading state and treat a missing list as empty.
                mCallBack.loadDataComplete(response.data?.data)
                if(!response.isSucc){
                    ToastUtils.showCustom(mActivity,response.msg)
                }
            }

            override fun onFail(errorCode: Int, errorMsg: String) {
                ToastUtils.showCustom(mActivity,errorMsg)
                mCallBack.loadDataComplete(null)
            }
        })
    }

    /**
     * 获取举报类型列表
     */
    fun getReportList(dynamicId:String?){
        // Sends no parameters; dynamicId is only carried through to the callback so the caller
        // knows which item the fetched report reasons belong to.
        val params = ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/642a7ae58d04f"))
        params.build().postBodyAsync(true, object : ICallback<MyBaseResponse<MutableList<Report>>> {
            override fun onSuccess(response: MyBaseResponse<MutableList<Report>>) {
                // response.data is passed on whatever isSucc says, so the caller must accept a
                // null or empty list here.
                mCallBack.loadReportDataComplete(response.data,dynamicId)
                if(!response.isSucc){
                    ToastUtils.showCustom(mActivity,response.msg)
                }
            }

            override fun onFail(errorCode: Int, errorMsg: String) {
                ToastUtils.showCustom(mActivity,errorMsg)
                mCallBack.loadReportDataComplete(null,dynamicId)
            }
        })
    }

    /**
     * 提交举报信息
     */
    fun submitReport(circle_id:String?,content:String?){
        val params = ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/642a7b8a39508"))
        params.addParam("circle_id",circle_id)
        // content is added only when non-null, so a report can go out with circle_id alone.
        if (content != null) {
            params.addParam("content",content)
        }
        params.build().postBodyAsync(true, object : ICallback<MyBaseResponse<Any>> {
            override fun onSuccess(response: MyBaseResponse<Any>) {
                // The caller gets isSucc directly, and a fixed success toast replaces the server
                // message only when the call succeeded.
                mCallBack.submitReportComplete(response.isSucc)
                if(response.isSucc){
                    ToastUtils.showCustom(mActivity,"举报成功")
                }else{
                    ToastUtils.showCustom(mActivity,response.msg)
                }
            }

            override fun onFail(errorCode: Int, errorMsg: String) {
                ToastUtils.showCustom(mActivity,errorMsg)
                mCallBack.submitReportComplete(false)
            }
        })
    }

    /**
     * 提交点赞
     */
    fun submitLike(circle_id:String?){
        val params = ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/643938f64314f"))
        params.addParam("circle_id",circle_id)
        params.build().postBodyAsync(true, object : ICallback<MyBaseResponse<Any>> {
            override fun onSuccess(response: MyBaseResponse<Any>) {
                // circle_id is echoed back so the caller can update the matching item's like state
                // without tracking which request this was.
                mCallBack.submitLikeComplete(response.isSucc,circle_id)
                if(!response.isSucc){
                    ToastUtils.showCustom(mActivity,response.msg)
                }
            }

            override fun onFail(errorCode: Int, errorMsg: String) {
                ToastUtils.showCustom(mActivity,errorMsg)
                mCallBack.submitLikeComplete(false,circle_id)
            }
        })
    }


    /**
     * 删除个人动态
     */
    fun deleteDynamic(aid:String?){
        val params = ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/643fcaff7461c"))
        params.addParam("aid",aid)
        params.build().postBodyAsync(true, object : ICallback<MyBaseResponse<Any>> {
            override fun onSuccess(response: MyBaseResponse<Any>) {
                // Unlike the other calls, the server message is toasted on success as well as on
                // failure.
                mCallBack.deleteDynamicComplete(response.isSucc,aid)
                ToastUtils.showCustom(mActivity,response.msg)
            }

            override fun onFail(errorCode: Int, errorMsg: String) {
                ToastUtils.showCustom(mActivity,errorMsg)
                mCallBack.deleteDynamicComplete(false,aid)
            }
        })
    }

    /**
     * Each method matches one request, and each onSuccess and onFail handler above makes exactly
     * one call here.
     */
    interface CallBack{
        fun loadDataComplete(datas: MutableList<Dynamic>?)
        fun loadReportDataComplete(datas: MutableList<Report>?, dynamicId:String?)
        fun submitReportComplete(isComplete: Boolean)
        fun submitLikeComplete(isComplete: Boolean, circle_id: String?)
        fun deleteDynamicComplete(isComplete: Boolean, aid: String?)
    }
}
