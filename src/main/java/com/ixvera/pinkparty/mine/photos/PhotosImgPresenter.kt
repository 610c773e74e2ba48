/*
 * Fetches the photo list with one async request and reports the result through CallBack. The
 * activity implements CallBack and rebuilds its grid from whatever arrives, including nothing.
 */
package com.ixvera.pinkparty.mine.photos

import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.mine.ManagerImg

import androidx.appcompat.app.AppCompatActivity

class PhotosImgPresenter(var mActivity: AppCompatActivity, val mCallback: CallBack) {
    fun loadData() {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/m3017/65094697bd918"))
            .build().postBodyAsync(
                true,
                object : ICallback<MyBaseResponse<MutableList<ManagerImg>>> {
                    override fun onSuccess(response: MyBaseResponse<MutableList<ManagerImg>>) {
                        // The data is passed on even when isSucc is false, so the screen refreshes
                        // first and the server message toast follows.
                        mCallback.loadDataComplete(response.data)
                        if (!response.isSucc) {
                            ToastUtils.showCustom(mActivity, response.msg)
                        }
                    }

                    override fun onFail(errorCode: Int, errorMsg: String) {
                        ToastUtils.showCustom(mActivity, errorMsg)
                        // Passing null here lets the callback show the empty state after a request
                        // failure, after the error toast.
                        mCallback.loadDataComplete(null)
                    }
                })
    }

    interface CallBack {
        fun loadDataComplete(data: List<ManagerImg>?)
    }
}
