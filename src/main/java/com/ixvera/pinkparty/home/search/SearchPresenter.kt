/*
 * Sends one search request per loadData call and passes the parsed page of Home entries back
 * through CallBack, on success and failure alike.
 */
package com.ixvera.pinkparty.home.search

import androidx.appcompat.app.AppCompatActivity
import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.http.PageResponse
import com.ixvera.pinkparty.home.Home

class SearchPresenter(val mActivity: AppCompatActivity, val mCallBack: CallBack) {

    interface CallBack {
        fun loadDataComplete(datas: List<Home>?)
    }

    fun loadData(data: HashMap<String, Any>) {
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/m3017/641d48809cecf"))
                .addParams(data.apply {
                    // apply puts this key into the caller's own map, so the HashMap passed in
                    // gains it too.
                    put("is_huawei", "huawei")
                })
                .build().getAsync(true,object : ICallback<MyBaseResponse<PageResponse<Home>>> {
                    override fun onSuccess(response: MyBaseResponse<PageResponse<Home>>) {
                        // The callback runs even for a non-success response, with whatever list
                        // the body holds, before the message is shown.
                        mCallBack.loadDataComplete(response.data?.data)
                        if (!response.isSucc()) {
                            ToastUtils.showCustom(mActivity,response.msg)
                        }
                    }

                    override fun onFail(errorCode: Int, errorMsg: String) {
                        ToastUtils.showCustom(mActivity,errorMsg)
                        // A failed request reports null, which the activity treats like an empty
                        // page.
                        mCallBack.loadDataComplete(null)
                    }
                })
    }
}
