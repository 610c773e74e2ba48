/*
 * Sends the home list's network requests and reports each result through one CallBack method. Each
 * public method builds a ProRequest from mActivity, resolves a HomeRequestApi path and sends it
 * asynchronously. The matching callback is invoked from both onSuccess and onFail. The presenter
 * keeps no state, so calls may overlap and run in any order.
 */
package com.ixvera.pinkparty.home

import androidx.fragment.app.FragmentActivity
import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.http.PageResponse

class HomeListPresenter(val mActivity: FragmentActivity, val mCallBack: CallBack) {

    /**
     * Each method gets back the Home or id passed into the request, so the caller can tell which
     * item a reply belongs to; only loadDataComplete and appPushFlagComplete carry no such key.
     */
    interface CallBack {
        /**
         * 列表
         */
        fun loadDataComplete(datas: List<Home>?)

        /**
         * 提交关注
         */
        fun submitFollowsComplete(data: Boolean, id: String?)

        /**
         * 获取免费查看次数
         */
        fun getFreeLookNumComplete(data: FreeLook?, home: Home)

        /**
         * 消耗免费查看次数
         */
        fun countFreeLookNumComplete(isComplete: Boolean, data: Home)

        /**
         * 支付解锁查看
         */
        fun payUnlockLookComplete(data: Int?, home: Home)

        /**
         * app前台推送开关
         */
        fun appPushFlagComplete(data: Int)
    }

    fun loadData(data: HashMap<String, Any>) {
        // Writes a fixed entry into the caller's own map before sending, so that map keeps the key
        // after the call and repeated calls overwrite it.
        data["is_huawei"] = "huawei"
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl(HomeRequestApi.URL_HOME_DATA))
            .addParams(data)
            .build()
            .getAsync(true, object : ICallback<MyBaseResponse<PageResponse<Home>>> {
                override fun onSuccess(response: MyBaseResponse<PageResponse<Home>>) {
                    // The inner list is forwarded whether or not isSucc is true; it is null when
                    // either the page or its list is missing.
                    mCallBack.loadDataComplete(response.data?.data)
                    if (!response.isSucc) ToastUtils.showCustom(mActivity, response.msg)
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    // A failed request reports null, the same value as a missing list, so the
                    // argument alone does not tell the two apart.
                    mCallBack.loadDataComplete(null)
                }
            })
    }
    
    /**
     * Sends the Home's id as user_id and hands the same Home back with the FreeLook result, which
     * is null on failure.
     */
    fun getFeelLook(data: Home) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl(HomeRequestApi.URL_GET_FREE_LOOK))
            .addParam("user_id", data.id)
            .build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<FreeLook>> {
                override fun onSuccess(response: MyBaseResponse<FreeLook>) {
                    mCallBack.getFreeLookNumComplete(response.data, data)
                    if (!response.isSucc) ToastUtils.showCustom(mActivity, response.msg)
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    mCallBack.getFreeLookNumComplete(null, data)
                }
            })
    }

    fun countFreeLookNum(data: Home) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl(HomeRequestApi.URL_COUNT_FREE_LOOK))
            .addParam("user_id", data.id)
            .build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<Any>> {
                override fun onSuccess(response: MyBaseResponse<Any>) {
                    // Only the isSucc flag reaches the caller; any body is dropped, and a failed
                    // request reports false just like an unsuccessful reply.
                    mCallBack.countFreeLookNumComplete(response.isSucc, data)
                    if (!response.isSucc) ToastUtils.showCustom(mActivity, response.msg)
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    mCallBack.countFreeLookNumComplete(false, data)
                }
            })
    }
    
    /**
     * Sends no parameters; the Home is only carried through to payUnlockLookComplete with the
     * returned Int, or null on failure.
     */
    fun getOnlyPay(data: Home) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl(HomeRequestApi.URL_GET_LOCK_MONEY))
            .build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<Int>> {
                override fun onSuccess(response: MyBaseResponse<Int>) {
                    mCallBack.payUnlockLookComplete(response.data, data)
                    if (!response.isSucc) ToastUtils.showCustom(mActivity, response.msg)
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    mCallBack.payUnlockLookComplete(null, data)
                }
            })
    }


    /**
     * 提交关注
     */
    fun follows(userId: String?) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl(HomeRequestApi.URL_FOLLOWS))
            .addParam("user_id", userId)
            .build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<Any>>{
                override fun onSuccess(response: MyBaseResponse<Any>) {
                    mCallBack.submitFollowsComplete(response.isSucc, userId)
                    // Unlike the other methods, the server message is toasted on every reply, not
                    // only when isSucc is false.
                    ToastUtils.showCustom(mActivity, response.msg)
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    mCallBack.submitFollowsComplete(false, userId)
                }
            })
    }


    /**
     * 获取app前台推送开关
     */
    fun appPushFlag() {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl(HomeRequestApi.URL_APP_PUSH_FLAG))
            .build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<Int>>{
                override fun onSuccess(response: MyBaseResponse<Int>) {
                    // A missing value and a failed request both become 0, and neither path shows a
                    // toast.
                    mCallBack.appPushFlagComplete(response.data ?: 0)
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    mCallBack.appPushFlagComplete(0)
                }
            })
    }
}
