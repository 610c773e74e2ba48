/*
 * Lists blacklisted users and lets the user take one off the list. A tap on the remove button
 * sends that user id to the server. On a successful reply the row is dropped from the adapter and
 * the user is removed from the IM SDK's friendship blacklist under a prefixed id. The IM removal
 * is chained after the server call, so it runs only once the server accepts.
 */
package com.ixvera.housemore.settings.adapter

import android.widget.ImageView

import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.base.baseapp.AppManager
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.housemore.settings.R
import com.ixvera.housemore.settings.bean.BlackListBean
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.network.noHttp.bean.BaseResponse
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

import java.util.ArrayList

class BlackListAdapter : CommonQuickAdapter<BlackListBean>(
    R.layout.item_black_list
) {
    init {
        // Child clicks fire only for ids registered here, so the remove button must be listed
        // before the listener can receive its taps.
        addChildClickViewIds(R.id.tv_remove_out)
        setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_remove_out -> {
                    // The asynchronous success callback looks the row up again by user id, since
                    // rows may have moved by then.
                    val item = getItem(position)
                    requestRemoveOutBlack("${item.user_id}")
                }
                else -> {}
            }
        }
    }

    private fun requestRemoveOutBlack(friendUserId: String) {
        // The request is bound to whichever activity is current at tap time, not to a context held
        // by the adapter.
        ProRequest.get(AppManager.getAppManager().currentActivity())
            .setUrl(BaseRequestApi.getUrl("/api/m3017/6446155ae94b8"))
            .addParam("user_id", friendUserId)
            .build()
            .postBodyAsync(true, object : ICallback<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    if (response.isSucc) {
                        ToastUtils.showLong(response.msg)
                        // Rows are matched by the string form of user_id, the same form that was
                        // sent, so a user_id of 42 is compared as "42". If the row is already gone
                        // the index is -1 and nothing is removed.
                        val removeOutPosition = data.indexOfFirst { "${it.user_id}" == friendUserId }
                        if (removeOutPosition >= 0) removeAt(removeOutPosition)
                        //移除黑名单
                        delBlack(friendUserId)
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    // Only the numeric error code is passed to the toast helper; errorMsg is not
                    // shown.
                    com.ixvera.base.utils.ToastUtils.show(AppManager.getAppManager().currentActivity(), errorCode)
                }
            })
    }

    override fun convert(holder: BaseViewHolder, item: BlackListBean) {
        val imageView = holder.getView<ImageView>(R.id.civ_avatar)
        ImageLoader.loadNetImage(context, item.user_avatar, R.mipmap.ic_default_base, imageView)
        holder.setText(R.id.tv_name, item.user_nickname)
    }

    /**
     * Null ids are ignored. The IM blacklist is keyed by the user id with a "fspd" prefix, so user
     * 42 is removed as "fspd42".
     */
    fun delBlack(friendUserId: String?) {
        friendUserId?.let {
            val userList = ArrayList<String>()
            userList.add("fspd$friendUserId")
            V2TIMManager.getFriendshipManager()
                .deleteFromBlackList(userList, object : V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
                    override fun onSuccess(results: List<V2TIMFriendOperationResult>?) {

                    }

                    override fun onError(code: Int, desc: String?) {
                        // Any IM error is shown to the user; the deletion is not retried.
                        ToastUtils.showLong(desc)
                    }
                })
        }

    }

}
