/*
 * Handles the network side of UploadImgActivity: it uploads local files through OssUploadUtils,
 * submits the resulting URL and fetches a flag, reporting each outcome through CallBack. uploadImg
 * and submitResult pass the caller's type through unchanged so the activity can route results.
 * Failures are reported with false, and with a null URL for uploads, rather than thrown.
 */
package com.ixvera.pinkparty.mine.uplaodimg

import android.app.Activity
import android.text.TextUtils
import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.utils.ossutils.OssUploadUtils

class UploadImgPresenter(var mActivity: Activity, var mCallBack: CallBack) {
    /**
     * 上传图片
     */
    fun uploadImg(imgList: ArrayList<String>, type: Int) {
        // Joins the returned URLs with commas, so [a, b] gives "a,b"; a null or empty list leaves
        // the text empty, which is reported as a failure.
        OssUploadUtils.getInstance().uploadOss(mActivity, imgList, object : OssUploadUtils.OssCallBack {
            override fun onSuccess(imgs: List<String?>?) {
                val builder = StringBuilder()
                if (imgs != null) {
                    var i = 0
                    for (bean in imgs) {
                        builder.append(if (i == 0) "" else ",").append(bean)
                        i++
                    }
                }
                if (!TextUtils.isEmpty(builder.toString())) {
                    mCallBack.uploadImgComplete(true, builder.toString(), type)
                } else {
                    ToastUtils.showCustom(mActivity, "图片上传oss失败")
                    mCallBack.uploadImgComplete(false, null, type)
                }
            }

            override fun onErroe() {
                ToastUtils.showCustom(mActivity, "图片上传错误失败")
                mCallBack.uploadImgComplete(false, null, type)
            }
        })
    }







    /**
     * Adds "realme" = 1 into the caller's map before posting. On success the callback gets the
     * server's isSucc before the message toast; on failure the toast comes first and the callback
     * gets false. imgs is passed back in both cases.
     */
    fun submitResult(hashMap: HashMap<String, Any>, imgs: String, type: Int) {
        hashMap["realme"]=1
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/646c51036be8e"))
            .addParams(hashMap)
            .build()
            .postAsync(object : ICallback<MyBaseResponse<Any>> {
                override fun onSuccess(data: MyBaseResponse<Any>) {
                    mCallBack.submitResultComplete(data.isSucc, imgs, type)
                    ToastUtils.show(mActivity, data.msg)
                }

                override fun onFail(errorCode: Int, msg: String?) {
                    ToastUtils.show(mActivity, msg)
                    mCallBack.submitResultComplete(false, imgs, type)
                }
            })
    }


    /**
     * Implemented by UploadImgActivity; type is the image type code handed to uploadImg and
     * submitResult.
     */
    interface CallBack {
        fun submitResultComplete(data: Boolean, imgs: String?, type: Int)
        fun uploadImgComplete(data: Boolean, imgs: String?, type: Int)
        fun appPushFlagComplete(data: Int)
    }


    /**
     * On failure this reports 0, so the activity treats the flag as off and enforces submit's
     * checks.
     */
    fun appPushFlag() {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/64d1ef354c6dc"))
            .build()
            .postBodyAsync(true,object : ICallback<MyBaseResponse<Int>> {
                override fun onSuccess(data: MyBaseResponse<Int>) {
                    mCallBack.appPushFlagComplete((data.data ))
                }

                override fun onFail(errorCode: Int, msg: String) {
                    mCallBack.appPushFlagComplete(0)
                }
            })
    }
}
