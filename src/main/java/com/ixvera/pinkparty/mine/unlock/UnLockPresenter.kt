/*
 * Wraps the unlock screen's server calls: each method fires one asynchronous POST through
 * ProRequest and reports the outcome to the CallBack given at construction. Failures still reach
 * the callback, as null, false or 0, so the caller gets one completion per request. Most paths
 * also toast the server or error message. Calls about a particular user pass the FollowsFans
 * through to the callback so the result can be matched to its row.
 */
package com.ixvera.pinkparty.mine.unlock

import android.app.Activity

import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.http.PageResponse
import com.ixvera.pinkparty.mine.FollowsFans
import com.ixvera.pinkparty.mine.FreeLook

class UnLockPresenter(activity: Activity, callBack: CallBack) {
    var mActivity: Activity = activity
    var mCallBack: CallBack = callBack
     /**
      * Reports the server's integer flag, falling back to 0 for a null body, null data or a failed
      * request; no toast is shown here.
      */
     fun appPushFlag(){
         ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/m3017/64d1ef354c6dc"))
             .build().postBodyAsync(
                 true, object : ICallback<MyBaseResponse<Int?>?> {
                     override fun onSuccess(data: MyBaseResponse<Int?>?) {
                         mCallBack.appPushFlagComplete(data?.data ?:0)
                     }

                     override fun onFail(apiValue: Int, errMsg: String?) {
                         mCallBack.appPushFlagComplete(0)
                     }
                 }
             )
    }
    /**
     * Requests one page with blocking set to 1. The list is delivered even when the response is
     * not successful, and the message is toasted afterwards.
     */
    fun loadData(page: Int) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/m3017/642bdc90ded0c"))
            .addParam("page", page).addParam("blocking","1")
            .build().postBodyAsync(
                true, object : ICallback<MyBaseResponse<PageResponse<FollowsFans>?>?> {
                    override fun onSuccess(data: MyBaseResponse<PageResponse<FollowsFans>?>?) {
                        mCallBack.loadDataComplete(data?.data?.data)
                        if (data?.isSucc() != true){
                            ToastUtils.showCustom(mActivity,data?.msg)
                        }
                    }

                    override fun onFail(apiValue: Int, errMsg: String?) {
                        ToastUtils.showCustom(mActivity,errMsg)
                        mCallBack.loadDataComplete(null)
                    }
                }
            )
    }

    /**
     * Success is the response's isSucc result, or false for a null response. The server message is
     * toasted whether or not the follow succeeded.
     */
    fun follows(userId: String?) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/m3017/642bc0ef6e01d")).apply {
            addParam("user_id", userId)
        }.build().postBodyAsync(
            true, object : ICallback<MyBaseResponse<Any?>?> {
                override fun onSuccess(data: MyBaseResponse<Any?>?) {
                    mCallBack.submitFollowsComplete(data?.isSucc() ?: false)
                    ToastUtils.showCustom(mActivity,data?.msg)
                }

                override fun onFail(apiValue: Int, errMsg: String?) {
                    ToastUtils.showCustom(mActivity,errMsg)
                    mCallBack.submitFollowsComplete(false)
                }
            }
        )
    }

    /**
     * Sends no parameters; the FollowsFans argument is only handed back with the FreeLook data so
     * the callback knows which user it concerns.
     */
    fun getFeelLook(data: FollowsFans) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/642bdddcc7c2f")).build().postBodyAsync(
                true, object : ICallback<MyBaseResponse<FreeLook?>?> {
                    override fun onSuccess(t: MyBaseResponse<FreeLook?>?) {
                        mCallBack.getFreeLookNumComplete(t?.data, data)
                        if (t?.isSucc() != true){
                            ToastUtils.showCustom(mActivity,t?.msg)
                        }
                    }

                    override fun onFail(apiValue: Int, errMsg: String?) {
                        ToastUtils.showCustom(mActivity,errMsg)
                     mCallBack.getFreeLookNumComplete(null, data)
                    }
                }
            )
    }

    /**
     * Sends the item's fans_id as user_id and reports true only when the response is successful.
     */
    fun countFreeLookNum(data: FollowsFans) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/642fe7140be80")).apply {
                addParam("user_id",data.fans_id)
            }.build().postBodyAsync(
                true, object : ICallback<MyBaseResponse<Any?>?> {
                    override fun onSuccess(t: MyBaseResponse<Any?>?) {
                        mCallBack.countFreeLookNumComplete(t?.isSucc() ?: false, data)
                        if (t?.isSucc() != true){
                            ToastUtils.showCustom(mActivity,t?.msg)
                        }
                    }

                    override fun onFail(apiValue: Int, errMsg: String?) {
                        ToastUtils.showCustom(mActivity,errMsg)
                     mCallBack.countFreeLookNumComplete(false, data)
                    }
                }
            )
    }
    /**
     * Unlike the other calls, the toast here appears only when isSucc() is false. A null response
     * therefore passes null data to the callback without a toast.
     */
    fun getOnlyPay(data: FollowsFans) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/6438c838aef91")).build().postBodyAsync(
                true, object : ICallback<MyBaseResponse<Int?>?> {
                     override fun onSuccess(t: MyBaseResponse<Int?>?) {
                         mCallBack.payUnlockLookComplete(t?.data, data)
                         if (t?.isSucc() == false){
                             ToastUtils.showCustom(mActivity,t.msg)
                         }
                     }
                     override fun onFail(apiValue: Int, errMsg: String?) {
                         ToastUtils.showCustom(mActivity,errMsg)
                         mCallBack.payUnlockLookComplete(null, data)
                     }
                 }
            )
    }


    /**
     * Implemented by the screen; each method is invoked from the network callback of the matching
     * request, on success and on failure.
     */
    interface CallBack {
        fun loadDataComplete(datas: List<FollowsFans>?)
        fun submitFollowsComplete(isComplete: Boolean)
        fun getFreeLookNumComplete(data: FreeLook?, follows: FollowsFans)
        fun countFreeLookNumComplete(isComplete: Boolean, data: FollowsFans)
        fun payUnlockLookComplete(data: Int?, follows: FollowsFans)
        fun appPushFlagComplete(data:Int)
    }
}
