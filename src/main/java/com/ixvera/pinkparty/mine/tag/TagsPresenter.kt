/*
 * Fetches the tag list for the signed-in user's gender and reports it to a CallBack, which
 * TagActivity implements.
 */
package com.ixvera.pinkparty.mine.tag

import android.app.Activity
import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.mine.Tag

class TagsPresenter(var mActivity: Activity, var mCallBack: CallBack) {
    fun loadData() {
        val userInfo = AccountManger.getInstance().userInfo
        // Passes null as gender when no user info is available.
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/642e1dd7e5a8f"))
            .addParam("gender", userInfo?.gender)
            .build()
            .getAsync(true, object : ICallback<MyBaseResponse<ArrayList<Tag>?>> {
                override fun onSuccess(response: MyBaseResponse<ArrayList<Tag>?>) {
                    // Data is delivered even when the response reports failure; the server message
                    // is then shown as a toast.
                    mCallBack.loadDataComplete(response.data)
                    if (!response.isSucc()) ToastUtils.showCustom(
                        mActivity,
                        response.msg
                    )
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(
                        mActivity,
                        errorMsg
                    )
                    // Failure ends in a null callback, so the caller can still update its
                    // empty-state views.
                    mCallBack.loadDataComplete(null)
                }
            })
    }

    interface CallBack {
        fun loadDataComplete(data: ArrayList<Tag>?)
    }


}
