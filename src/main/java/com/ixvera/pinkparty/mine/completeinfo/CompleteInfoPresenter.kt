/*
 * Runs the server calls and the image upload for a profile-completion screen and reports each
 * outcome through the nested CallBack interface. Each public method starts one asynchronous
 * operation, either a ProRequest post or an OssUploadUtils upload. Every success and failure
 * branch calls the matching CallBack method, so the caller always gets a completion signal.
 * Failure branches show a toast using the held Activity, except in appPushFlag. sexRecognize
 * returns its imgs argument unchanged in its completion.
 */
package com.ixvera.pinkparty.mine.completeinfo

import android.app.Activity
import android.text.TextUtils
import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.bean.TreatyBean
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.utils.ossutils.OssUploadUtils
import com.ixvera.pinkparty.mine.Tag

class CompleteInfoPresenter(var mActivity: Activity, var mCallBack: CallBack) {

    fun appPushFlag() {
        ProRequest.get(mActivity).setUrl(
            BaseRequestApi.getUrl(
                "/api/m3017/64d1ef354c6dc"
            )
        ).build().postBodyAsync(true, object : ICallback<MyBaseResponse<Int>> {
            override fun onSuccess(response: MyBaseResponse<Int>) {
                // A null data field becomes 0, and a failed request also reports 0, so the caller
                // cannot tell a failure from a zero flag.
                mCallBack.appPushFlagComplete(response.data ?: 0)
            }

            override fun onFail(errorCode: Int, errorMsg: String) {
                mCallBack.appPushFlagComplete(0)
            }
        })
    }

    /**
     * 加载标签列表
     */
    fun loadBodyData() {
        ProRequest.get(mActivity)
            .setUrl(
                BaseRequestApi.getUrl("/api/m3017/6436773636eeb")
            ).build().postBodyAsync(true, object : ICallback<MyBaseResponse<List<Tag>>> {
                override fun onSuccess(response: MyBaseResponse<List<Tag>>) {
                    // The list goes to the caller even when the response is not a success; the
                    // toast only follows the callback.
                    mCallBack.loadBodyDataComplete(response.data)
                    if (!response.isSucc()) {
                        ToastUtils.showCustom(mActivity, response.msg)
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    // Null here means the request failed, but a successful response with null data
                    // also delivers null.
                    mCallBack.loadBodyDataComplete(null)
                }
            })
    }

    /**
     * 上传图片
     */
    fun uploadImg(paths: ArrayList<String>, type: Int) {
        OssUploadUtils.getInstance()
            .uploadOss(mActivity, paths, object : OssUploadUtils.OssCallBack {
                override fun onSuccess(strings: List<String>?) {
                    val stringBuilder = StringBuilder()
                    if (strings != null) {
                        // Joins the returned strings with commas, with no leading separator; for
                        // example, ["a", "b"] becomes "a,b".
                        for ((i, string) in strings.withIndex()) {
                            stringBuilder.append(if (i == 0) "" else ",").append(string)
                        }
                    }
                    // A null list, an empty list, or only empty strings all join to "" and take
                    // the failure branch. ["", "x"] gives ",x" and counts as success.
                    if (!TextUtils.isEmpty(stringBuilder.toString())) {
                        mCallBack.uploadImgComplete(true, stringBuilder.toString(), type)
                    } else {
                        ToastUtils.showCustom(mActivity, "图片上传oss失败")
                        mCallBack.uploadImgComplete(false, null, type)
                    }
                }

                override fun onErroe() {
                    ToastUtils.showCustom(mActivity, "图片上传错误失败")
                    mCallBack.uploadImgComplete(
                        false, null, type
                    )
                }
            })
    }

    /**
     * 性别识别
     */
    fun sexRecognize(hashMap: HashMap<String, Any>, imgs: String?) {
        ProRequest.get(mActivity).setUrl(
            BaseRequestApi.getUrl(
                "/api/m3017/64783bd174c72"
            )
        ).addParams(hashMap).build().postBodyAsync(true, object : ICallback<MyBaseResponse<TreatyBean>> {
            override fun onSuccess(response: MyBaseResponse<TreatyBean>) {
                if (!response.isSucc()) {
                    ToastUtils.showCustom(mActivity, response.msg)
                }
                // imgs is passed back in both branches, so the caller keeps its upload result
                // whatever the recognition outcome.
                mCallBack.sexRecognizeComplete(response.isSucc(), imgs)
            }

            override fun onFail(errorCode: Int, errorMsg: String) {
                ToastUtils.showCustom(mActivity, errorMsg)
                mCallBack.sexRecognizeComplete(false, imgs)
            }
        })
    }

    /**
     * Each method corresponds to one presenter request and may be invoked with a failure value as
     * well as a result.
     */
    interface CallBack {
        fun appPushFlagComplete(data: Int)

        /**
         * 加载数据
         */
        fun loadBodyDataComplete(data: List<Tag>?)

        /**
         * 上传图片
         */
        fun uploadImgComplete(data: Boolean, imgs: String?, type: Int)

        /**
         * 性别识别
         */
        fun sexRecognizeComplete(data: Boolean, imgs: String?)
    }
}
