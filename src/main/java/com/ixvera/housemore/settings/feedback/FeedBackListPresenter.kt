/*
 * Fetches one page of feedback history, twenty items per page, and hands the list, or null on
 * failure, to a CallBack, which FeedbackRecordActivity implements.
 */
package com.ixvera.housemore.settings.feedback

import androidx.appcompat.app.AppCompatActivity
import com.ixvera.base.utils.ToastUtils
import com.ixvera.housemore.settings.bean.FeedBackItem
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.bean.BaseBean
import com.ixvera.pinkparty.base.bean.ListBean

class FeedBackListPresenter(
    private val activity: AppCompatActivity,
    private val mCallBack: CallBack
) {

    fun requestData(page: Int) {
        ProRequest.get(activity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/62b9070b2f711"))
            .addParam("pageSize", 20)
            .addParam("page", page)
            .build()
            .getAsync(true, object : ICallback<BaseBean<ListBean<FeedBackItem>>> {
                override fun onSuccess(response: BaseBean<ListBean<FeedBackItem>>) {
                    // The list is passed on even when isSucc is false, so the caller gets a result
                    // in both cases; an unsuccessful response also shows its msg as a toast.
                    mCallBack.loadDataComplete(response.data.data)
                    if (!response.isSucc) {
                        ToastUtils.show(activity, response.msg)
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    // Null reports the failure, so the caller can still end its refresh or
                    // load-more state.
                    mCallBack.loadDataComplete(null)
                    ToastUtils.show(activity, errorMsg)
                }
            })
    }


    interface CallBack {
        fun loadDataComplete(datas: List<FeedBackItem>?)
    }
}
