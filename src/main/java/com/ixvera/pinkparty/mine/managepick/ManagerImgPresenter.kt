/*
 * Loads the image list for ManagerImgActivity with one POST and passes it to
 * CallBack.loadDataComplete. It keeps no state, and each response or failure produces one callback
 * call.
 */
package com.ixvera.pinkparty.mine.managepick

import androidx.appcompat.app.AppCompatActivity

import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.mine.ManagerImg

class ManagerImgPresenter(
    var mActivity: AppCompatActivity,
    val mCallback: CallBack
) {
    fun loadData() {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/65094697bd918"))
            .build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<MutableList<ManagerImg>>> {
                override fun onSuccess(response: MyBaseResponse<MutableList<ManagerImg>>) {
                    // The data is forwarded even when isSucc is false; the toast is shown after
                    // the callback.
                    mCallback.loadDataComplete(response.data)
                    if (!response.isSucc) ToastUtils.showCustom(mActivity, response.msg)
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    // A transport failure yields null, which the activity turns into its empty
                    // state.
                    mCallback.loadDataComplete(null)
                }

            })
    }

    interface CallBack {
        fun loadDataComplete(data: MutableList<ManagerImg>?)
    }
}
