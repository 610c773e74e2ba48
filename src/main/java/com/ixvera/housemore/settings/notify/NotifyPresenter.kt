/*
 * Fetches and saves notification settings over HTTP for the given activity, reporting back through
 * its CallBack. loadData GETs the settings and submit POSTs the map it is given. Both show the
 * server message as a toast when isSucc is false, and show the error message on a request failure.
 */
package com.ixvera.housemore.settings.notify

import androidx.appcompat.app.AppCompatActivity
import com.ixvera.base.utils.ToastUtils
import com.ixvera.housemore.settings.bean.Notify
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.http.MyBaseResponse

class NotifyPresenter(var mActivity: AppCompatActivity, var mCallBack: CallBack) {

    //加载数据
    fun loadData() {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/643a407fd5a44"))
            .build()
            .getAsync(object : ICallback<MyBaseResponse<Notify>> {
                override fun onSuccess(response: MyBaseResponse<Notify>) {
                    // The data is passed on even when isSucc is false, so the view may get null
                    // and then keep its current state.
                    mCallBack.loadDataComplete(response.data)
                    if (!response.isSucc){
                        ToastUtils.showCustom(mActivity,response.msg)
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String?) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    // A request failure is reported as null, which the view treats as nothing to
                    // draw.
                    mCallBack.loadDataComplete(null)
                }
            })
    }

    //提交
    fun submit(hashMap: HashMap<String, Any>) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/643a41024fa8a"))
            .addParams(hashMap)
            .build()
            .postBodyAsync(true,object : ICallback<MyBaseResponse<Any>> {
                override fun onSuccess(response: MyBaseResponse<Any>) {
                    // Only the isSucc flag is forwarded; the response body is not read.
                    mCallBack.submitComplete(response.isSucc)
                    if (!response.isSucc){
                        ToastUtils.showCustom(mActivity,response.msg)
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String?) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    mCallBack.submitComplete(false)
                }
            })
    }

    /**
     * Implemented by the screen that receives load and save results; both methods are called from
     * the request callbacks.
     */
    interface CallBack {
        //加载数据完成
        fun loadDataComplete(data: Notify?)

        //提交完成
        fun submitComplete(data: Boolean)

    }
}
