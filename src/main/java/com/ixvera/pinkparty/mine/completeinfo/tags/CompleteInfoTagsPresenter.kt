/*
 * Fetches a tag list from the server using the sex, height, type and weight values saved in MMKV
 * under per-user keys, submits the chosen values, and asks for a push flag, reporting each outcome
 * through CallBack. When images must go first, uploadImg uploads them, stores the joined urls in
 * the caller's map under "avatar" and then calls submit, so submitComplete ends both paths. The
 * Activity is used both to send the requests and to show error toasts.
 */
package com.ixvera.pinkparty.mine.completeinfo.tags

import android.app.Activity
import android.text.TextUtils

import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.base.utils.ossutils.OssUploadUtils
import com.ixvera.pinkparty.mine.Tag
import com.tencent.mmkv.MMKV

class CompleteInfoTagsPresenter constructor(var mActivity: Activity, var mCallBack: CallBack) {
    /**
     * Each key ends with the current user's id; if userInfo is null the template prints "null",
     * giving keys such as "complete_info_sex_null". Gender falls back to 1 when nothing is stored,
     * and the three strings may be null and are sent as they are.
     */
    fun loadData() {
        val type = MMKV.defaultMMKV()
            .decodeInt("complete_info_sex_${AccountManger.getInstance().userInfo?.id}", 1)
        val stature = MMKV.defaultMMKV()
            .decodeString("complete_info_height_${AccountManger.getInstance().userInfo?.id}")
        val body = MMKV.defaultMMKV()
            .decodeString("complete_info_type_${AccountManger.getInstance().userInfo?.id}")
        val weight = MMKV.defaultMMKV()
            .decodeString("complete_info_weight_${AccountManger.getInstance().userInfo?.id}")
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/642e1dd7e5a8f"))
            .addParam("gender", type)
            .addParam("body", body)
            .addParam("weight", weight)
            .addParam("stature", stature)
            .build()
            .getAsync(true, object : ICallback<MyBaseResponse<ArrayList<Tag>>> {
                override fun onSuccess(response: MyBaseResponse<ArrayList<Tag>>) {
                    // The data is handed on before isSucc is checked, so the view receives
                    // whatever data came back even when the server reports failure, and the
                    // message is toasted afterwards.
                    mCallBack.loadDataComplete(response.data)
                    if (!response.isSucc) {
                        ToastUtils.showCustom(mActivity, response.msg)
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    // A transport failure toasts the error, then reports null data.
                    mCallBack.loadDataComplete(null)
                }

            })
    }

    /**
     * Sends the caller's map as the request body; submitComplete gets isSucc, or false on
     * transport failure, with a toast whenever it is not a success.
     */
    fun submit(hashMap: HashMap<String, Any>) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/642e687009743"))
            .addParams(hashMap)
            .build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<Any>> {
                override fun onSuccess(response: MyBaseResponse<Any>) {
                    mCallBack.submitComplete(response.isSucc)
                    if (!response.isSucc) {
                        ToastUtils.showCustom(mActivity, response.msg)
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    mCallBack.submitComplete(false)
                }

            })
    }

    /**
     * Mutates hashMap: on upload success its "avatar" entry is set to the joined urls before
     * submit sends the map.
     */
    fun uploadImg(paths: ArrayList<String>, hashMap: HashMap<String, Any>) {
        OssUploadUtils.getInstance().uploadOss(mActivity, paths, object : OssUploadUtils.OssCallBack {
            override fun onSuccess(data: List<String>?) {
                // Join the uploaded image urls with commas
                val sb = StringBuilder()
                // For ["u1", "u2"] this builds "u1,u2"; null or empty data leaves sb empty.
                data?.forEachIndexed { index, s ->
                    sb.append(if (index == 0) "" else ",")
                    sb.append(s)
                }
                if (!TextUtils.isEmpty(sb.toString())) {
                    hashMap["avatar"] = sb.toString()
                    submit(hashMap)
                } else {
                    // No urls came back, so failure is reported without a toast and nothing is
                    // submitted.
                    mCallBack.submitComplete(false)
                }
            }

            override fun onErroe() {
                ToastUtils.showCustom(mActivity, "图片上传失败")
                mCallBack.submitComplete(false)
            }
        })
    }

    fun appPushFlag() {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/64d1ef354c6dc"))
            .build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<Int>> {
                override fun onSuccess(response: MyBaseResponse<Int>) {
                    // response.data is passed through, or 0 when it is missing. A failed request
                    // reports 0 instead.
                    mCallBack.appPushFlagComplete(response.data ?: 0)

                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    mCallBack.appPushFlagComplete(0)
                }
            })
    }

    /**
     * Each request in this presenter ends in one of these methods, on success and on failure
     * alike.
     */
    interface CallBack {
        fun submitComplete(isComplete: Boolean)
        fun loadDataComplete(data: ArrayList<Tag>?)
        fun appPushFlagComplete(data: Int)
    }
}
