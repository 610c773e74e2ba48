/*
 * Refreshes the signed-in user's stored profile and reports online status to the server. loadData
 * copies three fields from the fetched profile into the UserInfo held by AccountManger. postOnLine
 * sends a request whose result is ignored. CallBack declares no methods, so neither call reports
 * back.
 */
package com.ixvera.pinkparty.home

import androidx.fragment.app.FragmentActivity
import com.ixvera.base.baseapp.AppManager
import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.bean.UserInfo
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.manager.AccountManger

class HomePresenter(val mActivity: FragmentActivity, val mCallBack: CallBack) {

    interface CallBack {

    }

    fun loadData() {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl(HomeRequestApi.URL_GET_MINE))
            .build().postBodyAsync(true, object : ICallback<MyBaseResponse<UserInfo>> {
                override fun onSuccess(response: MyBaseResponse<UserInfo>) {
                    // Only is_real, gender and nickname are copied; the stored object keeps all
                    // its other values and the rest of the fetched profile is discarded.
                    val it = response.data
                    if (it != null) {
                        val userInfo = AccountManger.getInstance().userInfo
                        userInfo?.is_real = it.is_real  //是否实名 0=未实名 1=待审核 2=已实名 3=实名未通 4=真人认证 5=真人认证未通过
                        userInfo?.gender = it.gender //用户性别
                        userInfo?.nickname = it.nickname //用户昵称
                        // If no UserInfo is stored, the safe calls skip every write and null is
                        // assigned back.
                        AccountManger.getInstance().userInfo = userInfo
                    }
                }


                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                }
            })
    }

    fun postOnLine(isOnLine: String, lat: String?, lon: String?) {
        // The request is built from AppManager's current activity rather than from mActivity.
        val builder = ProRequest.get(AppManager.getAppManager().currentActivity())
            .setUrl(BaseRequestApi.getUrl(HomeRequestApi.URL_ONLINE))
        builder.addParam("is_online", isOnLine)
        // Each coordinate is added only when non-null, and lon is sent under the key lng.
        if (lat != null) {
            builder.addParam("lat", lat)
        }
        if (lon != null) {
            builder.addParam("lng", lon)
        }
        builder.build().postBodyAsync(true, object : ICallback<MyBaseResponse<Any>> {
                override fun onSuccess(response: MyBaseResponse<Any>) {
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                }

            })
    }
}
