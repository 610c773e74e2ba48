/*
 * Drives a user profile screen by sending its server and IM requests and reporting each result
 * back through CallBack. Most public methods build a ProRequest on a path from BaseRequestApi, add
 * their parameters and post asynchronously; in onSuccess and onFail they call the matching
 * CallBack method and may show a toast. The presenter keeps no state between calls beyond the
 * activity and callback it was given. Two operations chain steps: submitBlack calls imBlack only
 * after the server accepts the block, and requestUploadImage uploads files to OSS before posting
 * their joined URLs through uploadImg. transition is synchronous and only maps Trend items to
 * Dynamic objects.
 */
package com.ixvera.pinkparty.home.profile

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.bean.Dynamic
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.utils.StringUtils
import com.ixvera.pinkparty.base.utils.ossutils.OssUploadUtils
import com.ixvera.pinkparty.home.FreeLook
import com.ixvera.pinkparty.home.Img
import com.ixvera.pinkparty.home.ProfileDetails
import com.ixvera.pinkparty.home.Report
import com.ixvera.pinkparty.home.Trend
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * 详情
 */
class ProfilePresenter(val mActivity: AppCompatActivity, val mCallBack: CallBack) {

    /**
     * Receives the result of each request. Most methods get null or false when the request fails
     * in onFail. When the server answers but refuses, they get whatever the response carried, such
     * as isSucc or a possibly null data.
     */
    interface CallBack {
        fun loadDataComplete(datas: ProfileDetails?)
        fun submitReportUserComplete(isComplete: Boolean)
        fun loadDynamicReportDataComplete(datas: MutableList<Report>?, dynamicId: String)
        fun loadUserReportDataComplete(datas: MutableList<Report>?, userId: String)
        fun submitBlackComplete(isComplete: Boolean)
        fun submitFollowsComplete(isComplete: Boolean)
        fun getFreeLookNumComplete(data: FreeLook?)
        fun countFreeLookNumComplete(isComplete: Boolean)
        fun submitReportDynamicComplete(isComplete: Boolean)
        fun payUnlockLookComplete(data: Int?)
        fun uploadComplete(data: Boolean)
        fun deleteComplete(data: Boolean)
        fun submitWeiXinComplete(data: Boolean)
        /**
         * Hands back the same Img passed to submitFlash, so the caller knows which image the
         * result belongs to.
         */
        fun submitFlashComplete(data: Boolean, img: Img)
        /**
         * aid is the value given to deleteDynamic, echoed on both success and failure.
         */
        fun deleteDynamicComplete(data: Boolean, aid: String?)
        /**
         * type is the value given to appPushFlag, echoed unchanged; data falls back to 0 when
         * there is no value.
         */
        fun appPushFlagComplete(data: Int, type: Int)
    }

    /**
     * id is added only when non-null, and lat and lon only when non-empty; lon goes under the key
     * lng. The callback gets response.data even when isSucc is false, so the caller must cope with
     * a null or partial ProfileDetails there as well as in onFail.
     */
    fun loadData(id: String?, lat: String?, lon: String?) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/641d587572b8f"))
            .apply {
                id?.let { addParam("id", id) }
                if (!lat.isNullOrEmpty()) {
                    addParam("lat", lat)
                }
                if (!lon.isNullOrEmpty()) {
                    addParam("lng", lon)
                }
            }
            .build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<ProfileDetails>> {
                override fun onSuccess(response: MyBaseResponse<ProfileDetails>) {
                    mCallBack.loadDataComplete(response.data)
                    if (!response.isSucc) {
                        ToastUtils.showCustom(mActivity, response.msg)
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    mCallBack.loadDataComplete(null)
                }
            })

    }

    /**
     * content is left out when null, while user_id is added without a null check.
     */
    fun submitReportUser(userId: String?, content: String?) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/641d5e461bc41"))
            .apply {
                addParam("user_id", userId)
                content?.let { addParam("content", it) }
            }
            .build()
            .postBodyAsync(
                true,
                object : ICallback<MyBaseResponse<Any>> {
                    override fun onSuccess(response: MyBaseResponse<Any>) {
                        // Only the isSucc flag reaches the caller. The server msg is replaced by
                        // one of two fixed toasts chosen by that flag.
                        mCallBack.submitReportUserComplete(response.isSucc)
                        if (!response.isSucc) {
                            ToastUtils.showCustom(mActivity, "举报失败")
                        } else {
                            ToastUtils.showCustom(mActivity, "操作成功")
                        }
                    }

                    override fun onFail(errorCode: Int, errorMsg: String) {
                        ToastUtils.showCustom(mActivity, errorMsg)
                        mCallBack.submitReportUserComplete(false)
                    }
                })
    }

    /**
     * Same shape as submitReportUser, but keyed by circle_id and toasting the server msg for both
     * outcomes instead of fixed text.
     */
    fun submitReportDynamic(circle_id: String?, content: String?) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/642a7b8a39508"))
            .apply {
                addParam("circle_id", circle_id)
                content?.let { addParam("content", it) }
            }
            .build()
            .postBodyAsync(
                true,
                object : ICallback<MyBaseResponse<Any>> {
                    override fun onSuccess(response: MyBaseResponse<Any>) {
                        mCallBack.submitReportDynamicComplete(response.isSucc)
                        ToastUtils.showCustom(mActivity, response.msg)
                    }

                    override fun onFail(errorCode: Int, errorMsg: String) {
                        ToastUtils.showCustom(mActivity, errorMsg)
                        mCallBack.submitReportDynamicComplete(false)
                    }
                })
    }

    /**
     * 添加黑名单
     *
     * @param id 用户id
     */
    fun imBlack(id: String?) {
        // Without an id no IM call is made, and submitBlackComplete is not called at all.
        if (null == id) {
            return
        }
        val blackUid: MutableList<String?> = ArrayList()
        // The IM user ID is the profile id with the fixed prefix fspd, so id 123 becomes fspd123.
        blackUid.add("fspd$id")
        // addToBlackList takes a list, here holding one entry; the per-user results in onSuccess
        // are not inspected.
        V2TIMManager.getFriendshipManager().addToBlackList(blackUid, object : V2TIMValueCallback<List<V2TIMFriendOperationResult?>?> {
            override fun onSuccess(v2TIMFriendOperationResults: List<V2TIMFriendOperationResult?>?) {
                mCallBack.submitBlackComplete(true)
            }

            override fun onError(code: Int, desc: String) {
                // The server block already succeeded, so the profile closes as on success; the IM
                // blacklist is not retried.
                mCallBack.submitBlackComplete(true)
            }
        })
    }


    /**
     * The user is blocked on the server first. Only when isSucc is true does it go on to imBlack,
     * which then delivers submitBlackComplete(true). onFail reports false directly.
     */
    fun submitBlack(userId: String?) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/641d5e75ada63"))
            .apply {
                addParam("user_id", userId)
            }
            .build()
            .postBodyAsync(
                true,
                object : ICallback<MyBaseResponse<Any>> {
                    override fun onSuccess(response: MyBaseResponse<Any>) {
                        if (response.isSucc) {
                            imBlack(userId)
                        }
                        // The server msg is toasted for both outcomes right away, while the
                        // asynchronous IM step may still be running.
                        ToastUtils.showCustom(mActivity, response.msg)
                    }

                    override fun onFail(errorCode: Int, errorMsg: String) {
                        ToastUtils.showCustom(mActivity, errorMsg)
                        mCallBack.submitBlackComplete(false)
                    }
                })
    }

    /**
     * Posts userId and passes only isSucc to submitFollowsComplete, toasting the server msg either
     * way.
     */
    fun follows(userId: String?) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/642bc0ef6e01d"))
            .apply {
                addParam("user_id", userId)
            }
            .build()
            .postBodyAsync(
                true,
                object : ICallback<MyBaseResponse<Any>> {
                    override fun onSuccess(response: MyBaseResponse<Any>) {
                        mCallBack.submitFollowsComplete(response.isSucc)
                        ToastUtils.showCustom(mActivity, response.msg)
                    }

                    override fun onFail(errorCode: Int, errorMsg: String) {
                        ToastUtils.showCustom(mActivity, errorMsg)
                        mCallBack.submitFollowsComplete(false)
                    }
                })
    }

    /**
     * 获取剩余的免费查看次数
     */
    fun getFeelLook(id: String?) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/642bdddcc7c2f"))
            .apply {
                addParam("user_id", id)
            }
            .build()
            .postBodyAsync(
                true,
                object : ICallback<MyBaseResponse<FreeLook>> {
                    override fun onSuccess(response: MyBaseResponse<FreeLook>) {
                        mCallBack.getFreeLookNumComplete(response.data)
                        if (!response.isSucc) {
                            ToastUtils.showCustom(mActivity, response.msg)
                        }
                    }

                    override fun onFail(errorCode: Int, errorMsg: String) {
                        ToastUtils.showCustom(mActivity, errorMsg)
                        mCallBack.getFreeLookNumComplete(null)
                    }
                })
    }

    /**
     * Passes only isSucc on; the server msg is shown only when the server refuses.
     */
    fun countFreeLookNum(userId: String?) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/642fe7140be80"))
            .apply {
                addParam("user_id", userId)
            }
            .build()
            .postBodyAsync(
                true,
                object : ICallback<MyBaseResponse<Any>> {
                    override fun onSuccess(response: MyBaseResponse<Any>) {
                        mCallBack.countFreeLookNumComplete(response.isSucc)
                        if (!response.isSucc) {
                            ToastUtils.showCustom(mActivity, response.msg)
                        }
                    }

                    override fun onFail(errorCode: Int, errorMsg: String) {
                        ToastUtils.showCustom(mActivity, errorMsg)
                        mCallBack.countFreeLookNumComplete(false)
                    }
                })
    }

    /**
     * Sends no parameters. The Int in response.data goes to payUnlockLookComplete unchanged, so it
     * can be null both when the server omits it and on transport failure.
     */
    fun getOnlyPay() {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/6438c838aef91"))
            .build()
            .postBodyAsync(
                true,
                object : ICallback<MyBaseResponse<Int>> {

                    override fun onSuccess(response: MyBaseResponse<Int>) {
                        mCallBack.payUnlockLookComplete(response.data)
                        if (!response.isSucc) {
                            ToastUtils.showCustom(mActivity, response.msg)
                        }
                    }

                    override fun onFail(errorCode: Int, errorMsg: String) {
                        ToastUtils.showCustom(mActivity, errorMsg)
                        mCallBack.payUnlockLookComplete(null)
                    }
                })
    }

    /**
     * First uploads the local files through OssUploadUtils, then joins the returned URLs with
     * commas and posts them with isFlash through uploadImg. For URLs a, b and c the imgurl value
     * becomes a,b,c.
     */
    fun requestUploadImage(imgLocalPaths: ArrayList<String>?, isFlash: Int) {
        OssUploadUtils.getInstance().uploadOss(mActivity, imgLocalPaths, object : OssUploadUtils.OssCallBack {
            override fun onSuccess(list: List<String>?) {
                val builder = StringBuilder()
                list?.forEachIndexed { index, s ->
                    builder.append(if (index == 0) "" else ",")
                    builder.append(s)
                }
                // A null or empty URL list leaves builder empty, and then neither uploadImg nor
                // uploadComplete is called.
                if (!TextUtils.isEmpty(builder.toString())) {
                    val hashMap = HashMap<String, Any>()
                    // isFlash is sent as its decimal string under is_shan, so 1 becomes "1".
                    hashMap.put("is_shan", isFlash.toString())
                    hashMap.put("imgurl", builder.toString())
                    uploadImg(hashMap)
                }
            }

            override fun onErroe() {
                ToastUtils.showCustom(mActivity, "图片上传失败")
                mCallBack.uploadComplete(false)
            }
        })
    }

    /**
     * 提交上传后的图片地址
     */
    private fun uploadImg(hashMap: HashMap<String, Any>) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/64365faa88722"))
            .apply {
                addParams(hashMap)
            }
            .build()
            .postBodyAsync(
                true,
                object : ICallback<MyBaseResponse<Any>> {
                    override fun onSuccess(response: MyBaseResponse<Any>) {
                        mCallBack.uploadComplete(response.isSucc)
                        if (!response.isSucc) {
                            ToastUtils.showCustom(mActivity, response.msg)
                        } else {
                            ToastUtils.showCustom(mActivity, "上传成功")
                        }
                    }

                    override fun onFail(errorCode: Int, errorMsg: String) {
                        ToastUtils.showCustom(mActivity, errorMsg)
                        mCallBack.uploadComplete(false)
                    }
                })
    }

    /**
     * 删除相片
     */
    fun deletePhoto(aid: String?) {
        // Posts aid and passes isSucc to deleteComplete, toasting the server msg for both
        // outcomes.
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/64390ede2b280"))
            .apply {
                addParam("aid", aid)
            }
            .build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<Any>> {
                override fun onSuccess(response: MyBaseResponse<Any>) {
                    mCallBack.deleteComplete(response.isSucc)
                    ToastUtils.showCustom(mActivity, response.msg)
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    mCallBack.deleteComplete(false)
                }
            })
    }

    /**
     * 修改微信号
     */
    fun modifyWeiXin(wx: String?) {
        // wx is sent under wechat. isSucc goes to submitWeiXinComplete and the server msg is
        // toasted either way.
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/6439157fd81a1"))
            .apply {
                addParam("wechat", wx)
            }
            .build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<Any>> {
                override fun onSuccess(response: MyBaseResponse<Any>) {
                    mCallBack.submitWeiXinComplete(response.isSucc)
                    ToastUtils.showCustom(mActivity, response.msg)
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    mCallBack.submitWeiXinComplete(false)
                }
            })
    }

    /**
     * 闪图
     */
    fun submitFlash(aid: String?, img: Img) {
        // aid is sent under freehuiyuantupian_id. img is not sent; it is only carried through to
        // both callback paths.
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/6439fdf8d7196"))
            .apply {
                addParam("freehuiyuantupian_id", aid)
            }
            .build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<Any>> {
                override fun onSuccess(response: MyBaseResponse<Any>) {
                    mCallBack.submitFlashComplete(response.isSucc, img)
                    if (!response.isSucc) {
                        ToastUtils.showCustom(mActivity, response.msg)
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    mCallBack.submitFlashComplete(false, img)
                }
            })
    }

    /**
     * 将动态转换成Dynamic
     */
    fun transition(userId: String?, data: List<Trend>): ArrayList<Dynamic> {
        val list = ArrayList<Dynamic>()
        for (index in data.indices) {
            val trend = data[index]
            val l = ArrayList<String>()
            // A null imgs gives an empty list instead of null, and the copy keeps the Dynamic from
            // sharing the Trend's list.
            trend.imgs?.let { l.addAll(it) }
            // StringUtils.transitionValue receives this presenter together with trend.aid to
            // produce the Dynamic's second argument.
            list.add(
                Dynamic(
                    userId,
                    StringUtils.transitionValue(this, trend.aid),
                    null,
                    l,
                    trend.content,
                    "1",
                    trend.no_com,
                    trend.comment_count,
                    0,
                    trend.like_count,
                    trend.address,
                    trend.create_time,
                    trend.shipin,
                    trend.nikename,
                    trend.age,
                    trend.gender,
                    null,
                    trend.avatar,
                    trend.is_like(),
                    1,
                    trend.city,
                )
            )
        }
        return list
    }

    /**
     * 删除（动态）
     */
    fun deleteDynamic(aid: String?) {
        // aid is echoed to deleteDynamicComplete on both paths, so the caller can match the result
        // to the item it removed.
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/643fcaff7461c"))
            .apply {
                addParam("aid", aid)
            }
            .build()
            .postBodyAsync(
                true,
                object : ICallback<MyBaseResponse<Any>> {
                    override fun onSuccess(response: MyBaseResponse<Any>) {
                        mCallBack.deleteDynamicComplete(response.isSucc, aid)
                        ToastUtils.showCustom(mActivity, response.msg)
                    }

                    override fun onFail(errorCode: Int, errorMsg: String) {
                        ToastUtils.showCustom(mActivity, errorMsg)
                        mCallBack.deleteDynamicComplete(false, aid)
                    }
                })

    }

    /**
     * 获取推送状态，失败时按0回调
     */
    fun appPushFlag(type: Int) {
        // type is not sent to the server; it only rides along to the callback. A null data on
        // success also becomes 0, and onFail shows no toast.
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/64d1ef354c6dc"))
            .build()
            .postBodyAsync(
                true,
                object : ICallback<MyBaseResponse<Int>> {
                    override fun onSuccess(response: MyBaseResponse<Int>) {
                        mCallBack.appPushFlagComplete(response.data ?: 0, type)
                    }

                    override fun onFail(errorCode: Int, errorMsg: String) {
                        mCallBack.appPushFlagComplete(0, type)
                    }
                })
    }

}
