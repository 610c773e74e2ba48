/*
 * Backs a personal-profile edit screen: it runs uploads and server requests, then reports each
 * outcome through CallBack and shows a toast on failure. updateImg steps through three image slots
 * in a fixed order (avatar, background_image, cover_image) by calling itself with the next tag. A
 * value containing "http" goes into the map unchanged, while any other value is uploaded to OSS
 * first. Only the cover_image step calls submit, which posts the gathered map. The load methods
 * and the uploadImg2/submitResult pair each make a single request and forward the result or null.
 */
package com.ixvera.pinkparty.mine.info

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.utils.ossutils.OssUploadUtils
import com.ixvera.pinkparty.mine.PersonalDetails
import com.ixvera.pinkparty.mine.Tag
import com.blankj.utilcode.util.ActivityUtils

/**
 * mActivity hosts the uploads, most requests and all toasts, and mCallback receives every result.
 */
class PersonalPresenter(var mActivity: AppCompatActivity, val mCallback: CallBack) {
    // Handles avatar, background and cover in turn (uploading local files to OSS), then submits the map
    fun updateImg(headImg: String?, back: String?, cover: String?, tag: String, hashMap: HashMap<String, Any>) {
        // A non-empty avatar containing "http" is taken as already remote, so it is stored and the
        // chain moves to the background slot without an upload.
        if (!TextUtils.isEmpty(headImg) && tag == "avatar") {
            if (headImg!!.contains("http")) {
                hashMap["avatar"] = headImg
                updateImg(headImg, back, cover, "background_image", hashMap)
                return
            }
        }
        if (!TextUtils.isEmpty(back) && tag == "background_image") {
            if (back!!.contains("http")) {
                hashMap["background_image"] = back
                updateImg(headImg, back, cover, "cover_image", hashMap)
                return
            }
        }
        if (!TextUtils.isEmpty(cover) && tag == "cover_image") {
            if (cover!!.contains("http")) {
                hashMap["cover_image"] = cover
                submit(hashMap)
                return
            }
        }
        // Reaching this point means the current slot's value is empty or has no "http". Only the
        // current tag's value is added, so the list holds at most one path. When the value is
        // empty, the list stays empty and is still passed to uploadOss. The chain then goes on
        // only from its onSuccess.
        val urlList = ArrayList<String>()
        if (tag == "avatar" && !TextUtils.isEmpty(headImg)) {
            urlList.add(headImg!!)
        }
        if (tag == "background_image" && !TextUtils.isEmpty(back)) {
            urlList.add(back!!)
        }
        if (tag == "cover_image" && !TextUtils.isEmpty(cover)) {
            urlList.add(cover!!)
        }
        OssUploadUtils.getInstance().uploadOss(mActivity, urlList, object : OssUploadUtils.OssCallBack {
            override fun onSuccess(ossUrl: List<String>?) {
                // The returned URLs are joined with commas; for example, ["a","b"] becomes "a,b",
                // and a single URL stays as it is.
                val builder = StringBuilder()
                if (ossUrl != null) {
                    for (i in ossUrl.indices) {
                        val url = ossUrl[i]
                        if (i == 0) {
                            builder.append(url)
                        } else {
                            builder.append(",").append(url)
                        }
                    }
                }
                // An empty join leaves the map's entry for this tag as it was, whether that is
                // unset or supplied by the caller, and the chain still moves on.
                if (!TextUtils.isEmpty(builder.toString())) {
                    hashMap[tag] = builder.toString()
                }
                // Each tag advances to the next one, so submit runs once, and only after all three
                // slots have passed without an upload error.
                if (tag == "avatar") {
                    updateImg(headImg, back, cover, "background_image", hashMap)
                }
                if (tag == "background_image") {
                    updateImg(headImg, back, cover, "cover_image", hashMap)
                }
                if (tag == "cover_image") {
                    submit(hashMap)
                }
            }

            // An upload error ends the chain at this slot: nothing is submitted, and the caller
            // gets false.
            override fun onErroe() {
                ToastUtils.showCustom(mActivity, "图片上传失败")
                mCallback.submitComplete(false)
            }
        })
    }

    /**
     * Posts the map as the request body and passes the server's success flag to the callback. The
     * server message is toasted only on failure. The request is built on the top activity rather
     * than mActivity.
     */
    fun submit(hashMap: HashMap<String, Any>) {
        ProRequest.get(ActivityUtils.getTopActivity())
            .setUrl(BaseRequestApi.getUrl("/api/m3017/5cb54af125f1c"))
            .addParams(hashMap)
            .build().postBodyAsync(true, object : ICallback<MyBaseResponse<Any?>> {
                override fun onSuccess(result: MyBaseResponse<Any?>) {
                    mCallback.submitComplete(result.isSucc)
                    if (!result.isSucc) {
                        ToastUtils.show(mActivity, result.msg)
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String?) {
                    ToastUtils.show(mActivity, errorMsg)
                    mCallback.submitComplete(false)
                }
            })
    }

    /**
     * result.data is forwarded even when isSucc is false, so the callback may get data, or null,
     * alongside the error toast. A network failure always forwards null.
     */
    fun loadData() {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/6434bc87dcd19"))
            .build().postBodyAsync(true, object : ICallback<MyBaseResponse<PersonalDetails?>> {
                override fun onSuccess(result: MyBaseResponse<PersonalDetails?>) {
                    mCallback.loadDataComplete(result.data)
                    if (!result.isSucc) {
                        ToastUtils.showCustom(mActivity, result.msg)
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    mCallback.loadDataComplete(null)
                }
            })
    }

    /**
     * Follows the same pattern as loadData, with a tag list from its own endpoint.
     */
    fun loadBodyData() {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/6436773636eeb"))
            .build().postBodyAsync(true, object : ICallback<MyBaseResponse<List<Tag>?>> {
                override fun onSuccess(result: MyBaseResponse<List<Tag>?>) {
                    mCallback.loadBodyDataComplete(result.data)
                    if (!result.isSucc) {
                        ToastUtils.showCustom(mActivity, result.msg)
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    mCallback.loadBodyDataComplete(null)
                }
            })
    }

    /**
     * Follows the same pattern as loadBodyData, but with a separate endpoint and callback.
     */
    fun loadEmpData() {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/6436775677b0c"))
            .build().postBodyAsync(true, object : ICallback<MyBaseResponse<List<Tag>?>> {
                override fun onSuccess(result: MyBaseResponse<List<Tag>?>) {
                    mCallback.loadEmpDataComplete(result.data)
                    if (!result.isSucc) {
                        ToastUtils.showCustom(mActivity, result.msg)
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    mCallback.loadEmpDataComplete(null)
                }
            })
    }

    /**
     * Uploads every path in one call and joins the URLs with commas. An empty join counts as
     * failure. type is passed through unchanged so the caller can match the result to its request.
     */
    fun uploadImg2(paths: ArrayList<String>, type: Int) {
        OssUploadUtils.getInstance().uploadOss(mActivity, paths, object : OssUploadUtils.OssCallBack {
            override fun onSuccess(ossUrl: List<String>?) {
                val builder = StringBuilder()
                if (ossUrl != null) {
                    for (i in ossUrl.indices) {
                        val url = ossUrl[i]
                        builder.append(if (i == 0) "" else ",").append(url)
                    }
                }
                if (!TextUtils.isEmpty(builder.toString())) {
                    mCallback.uploadImgComplete(true, builder.toString(), type)
                } else {
                    ToastUtils.showCustom(mActivity, "图片上传oss失败")
                    mCallback.uploadImgComplete(false, null, type)
                }
            }

            override fun onErroe() {
                ToastUtils.showCustom(mActivity, "图片上传错误失败")
                mCallback.uploadImgComplete(false, null, type)
            }
        })
    }

    fun submitResult(hashMap: HashMap<String, Any>, imgs: String, type: Int) {
        // Writes realme = 1 into the caller's own map before sending it. Unlike submit, this uses
        // postAsync and toasts the server message on success as well as on failure.
        hashMap["realme"] = 1
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/646c51036be8e"))
            .addParams(hashMap)
            .build().postAsync(object : ICallback<MyBaseResponse<Any?>> {
                override fun onSuccess(result: MyBaseResponse<Any?>) {
                    // imgs and type are echoed back unchanged in both the success and the failure
                    // callbacks.
                    mCallback.submitResultComplete(result.isSucc, imgs, type)
                    ToastUtils.show(mActivity, result.msg)
                }

                override fun onFail(errorCode: Int, errorMsg: String?) {
                    ToastUtils.show(mActivity, errorMsg)
                    mCallback.submitResultComplete(false, imgs, type)
                }
            })
    }

    /**
     * Each method reports the result of one presenter method, and a null data argument means the
     * request failed or returned nothing.
     */
    interface CallBack {
        fun submitComplete(isComplete: Boolean)
        fun loadDataComplete(data: PersonalDetails?)
        fun loadBodyDataComplete(data: List<Tag>?)
        fun loadEmpDataComplete(data: List<Tag>?)
        fun uploadImgComplete(data: Boolean, imgs: String?, type: Int)
        fun submitResultComplete(data: Boolean, imgs: String?, type: Int)
    }
}
