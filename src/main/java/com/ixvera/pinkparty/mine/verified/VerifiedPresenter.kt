/*
 * Wraps the requests of the verification screen and reports each result through the CallBack
 * passed in with the host activity. Each method sends one async request, shows errors as toasts on
 * that activity, and calls the matching CallBack method. No state is kept between calls.
 * sexRecognize chains into submitResult when it succeeds, so its success ends in
 * submitResultComplete. uploadImg returns the joined OSS paths, which the caller can put into the
 * maps sent to the other requests.
 */
package com.ixvera.pinkparty.mine.verified

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.alipay.face.api.ZIMFacade
import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.bean.TreatyBean
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.utils.ossutils.OssUploadUtils

class VerifiedPresenter(val mActivity: AppCompatActivity, val mCallBack: CallBack) {

    /**
     * Sends this device's ZIMFacade meta info with the image path, and hands back the certify id
     * from the response.
     */
    fun verified(imgurl: String) {
        val metaInfos = ZIMFacade.getMetaInfos(mActivity)
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/m3017/64648a54ed2da"))
            .addParam("metaInfo", metaInfos)
            .addParam("imgurl", imgurl)
            .build()
            .postAsync(object : ICallback<MyBaseResponse<AliIdModel?>> {
                override fun onSuccess(data: MyBaseResponse<AliIdModel?>) {
                    // The id is reported before the checks below, so the caller gets it even when
                    // a failure is flagged. It is null when any level of the response is missing.
                    mCallBack.verifiedComplete(data.data?.resultObject?.certifyId)
                    // There are two levels of failure. isSucc covers the outer response, and the
                    // inner code must be the string "200". Each level shows its own message.
                    if (!data.isSucc) {
                        ToastUtils.show(mActivity, data.msg)
                    } else if (!"200".equals(data.data?.code)) {
                        ToastUtils.show(mActivity, data.data?.message)
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String?) {
                    ToastUtils.show(mActivity, errorMsg)
                    mCallBack.verifiedComplete(null)
                }
            })
    }

    /**
     * submitResultComplete receives isSucc. The server message is shown either way, and a
     * transport failure reports false.
     */
    fun submitResult(hashMap: HashMap<String, Any>) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/m3017/646c51036be8e"))
                .addParams(hashMap)
                .build()
                .postAsync(object : ICallback<MyBaseResponse<Any?>> {
                    override fun onSuccess(data: MyBaseResponse<Any?>) {
                        mCallBack.submitResultComplete(data.isSucc)
                        ToastUtils.show(mActivity, data.msg)
                    }

                    override fun onFail(errorCode: Int, errorMsg: String?) {
                        ToastUtils.show(mActivity, errorMsg)
                        mCallBack.submitResultComplete(false)
                    }
                })
    }


    /**
     * hashMap goes to this request. submitHashMap is sent only afterwards, through submitResult,
     * once this request reports success.
     */
    fun sexRecognize(hashMap: HashMap<String, Any>, submitHashMap: HashMap<String, Any>) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/m3017/64783bd174c72"))
                .addParams(hashMap)
                .build()
                .postBodyAsync(true, object : ICallback<MyBaseResponse<TreatyBean?>> {
                    override fun onSuccess(data: MyBaseResponse<TreatyBean?>) {
                        if (!data.isSucc) {
                            ToastUtils.showCustom(mActivity, data.msg)
                        } else {
                            submitResult(submitHashMap)
                        }
                    }

                    override fun onFail(errorCode: Int, errorMsg: String) {
                        ToastUtils.showCustom(mActivity, errorMsg)
                        // A transport failure here is reported through saveVerifiedComplete, not
                        // submitResultComplete.
                        mCallBack.saveVerifiedComplete(false)
                    }
                })
    }


    fun uploadImg(paths: ArrayList<String>, isVerifiedImg: Boolean) {
        OssUploadUtils.getInstance().uploadOss(mActivity, paths, object : OssUploadUtils.OssCallBack {
            override fun onSuccess(mPathx: List<String>?) {
                val builder = StringBuilder()
                // Joins the paths with commas and no leading separator. For example, ["a.jpg",
                // "b.jpg"] becomes "a.jpg,b.jpg".
                mPathx?.forEachIndexed { index, s ->
                    builder.append(if (index == 0) {
                        ""
                    } else {
                        ","
                    }).append(s)
                }
                // A null or empty path list leaves the builder empty. That case only shows a toast
                // and sends no callback.
                if (!TextUtils.isEmpty(builder.toString())) {
                    mCallBack.uploadImgComplete(builder.toString(), isVerifiedImg)
                } else {
                    ToastUtils.showCustom(mActivity, "图片上传oss失败")
                }
            }

            override fun onErroe() {
                ToastUtils.showCustom(mActivity, "图片上传错误失败")
                // isVerifiedImg is passed back untouched so the caller can tell which upload
                // failed.
                mCallBack.uploadImgComplete(null, isVerifiedImg)
            }

        })
    }

    fun appPushFlag() {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/m3017/64d1ef354c6dc"))
            .build().postBodyAsync(true, object : ICallback<MyBaseResponse<Int>> {
                override fun onSuccess(data: MyBaseResponse<Int>) {
                    mCallBack.appPushFlagComplete(data.data)
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    // Any request failure reports 0 in place of the server's value.
                    mCallBack.appPushFlagComplete(0)
                }
            })

    }

    interface CallBack {
        fun verifiedComplete(certifyId: String?)
        fun submitResultComplete(isResult: Boolean)
        fun saveVerifiedComplete(data: Boolean)
        fun uploadImgComplete(thumb: String?, isVerifiedImg: Boolean)
        fun appPushFlagComplete(data: Int)
    }


}
