/*
 * Handles the network side of posting: a user-info request, a real-name status check, a file
 * upload and the final post request. A submit runs getRealNameStatus first, then uploadImg through
 * the activity's loadRealNameComplete, and uploadImg calls submit once the upload succeeds.
 * Results return through CallBack, and every request and toast uses mActivity.
 */
package com.ixvera.pinkparty.dynamic.push

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.bean.UserInfo
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.utils.ossutils.OssUploadUtils

class PushPresenter(val mActivity: AppCompatActivity, val mCallBack: CallBack) {

    /**
     * PushActivity implements this. submitComplete ends a submit attempt with success or failure,
     * and loadRealNameComplete passes the status on.
     */
    interface CallBack {
        fun submitComplete(isComplete: Boolean)
        fun loadRealNameComplete(data: Int)
    }

    /**
     * Fetches user info; the response is only checked for failure, which is shown as a toast.
     */
    fun loadData() {
        ProRequest.get(mActivity)
            .setUrl(
                BaseRequestApi.getUrl(
                    "/api/m3017/5c78c4772da97",
                   )
            )
            .build().postBodyAsync(
                true,
                object : ICallback<MyBaseResponse<UserInfo?>> {
                    override fun onSuccess(data: MyBaseResponse<UserInfo?>) {
                        if (!data.isSucc) {
                            ToastUtils.showCustom(mActivity, data.msg)
                        }
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        ToastUtils.showCustom(mActivity, errMsg)
                    }
                }
            )

    }


    /**
     * Uploads every local path, then joins the returned URLs into the form and submits it. An
     * upload error ends the attempt as failed without calling submit.
     */
    fun uploadImg(
        paths: java.util.ArrayList<String>, hashMap: HashMap<String, Any>,
        isVideo: Boolean
    ) {
        OssUploadUtils.getInstance()
            .uploadOss(mActivity, paths, object : OssUploadUtils.OssCallBack {
                override fun onSuccess(data: List<String?>?) {
                    val builder = StringBuilder()
                    if (data != null) {
                        // Adds a comma before every URL but the first: [a, b, c] gives "a,b,c".
                        for (i in data.indices) {
                            val url = data[i]
                            builder.append(if (i == 0) "" else ",")
                            builder.append(url)
                        }
                    }
                    // With no URLs the media field is left out, but the form is still submitted.
                    if (!TextUtils.isEmpty(builder.toString())) {
                        val field = if (isVideo) "shipin" else "images"
                        hashMap[field] = builder.toString()
                    }
                    submit(hashMap)
                }

                override fun onErroe() {
                    ToastUtils.showCustom(mActivity, "图片上传失败")
                    mCallBack.submitComplete(false)
                }
            })
    }

    /**
     * Posts the form map as the request body. The success flag goes straight to submitComplete,
     * and a rejection also shows its message.
     */
    fun submit(data: HashMap<String, Any>) {
        val builder = ProRequest.get(mActivity)
            .setUrl(
                BaseRequestApi.getUrl(
                    "/api/m3017/642a4734631d4",
                )
            )
        builder.addParams(data)
        builder.build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<Any?>> {
                override fun onSuccess(data: MyBaseResponse<Any?>) {
                    mCallBack.submitComplete(data.isSucc)
                    if (!data.isSucc) {
                        ToastUtils.showCustom(mActivity, data.msg)
                    }
                }

                // A network failure shows the error and ends the attempt as failed.
                override fun onFail(errCode: Int, errMsg: String) {
                    ToastUtils.showCustom(mActivity, errMsg)
                    mCallBack.submitComplete(false)
                }
            })
    }


    fun getRealNameStatus() {
        ProRequest.get(mActivity)
            .setUrl(
                BaseRequestApi.getUrl(
                    "/api/m3017/64658ae89cd6d",
                )
            )
            .build().getAsync(
                object : ICallback<MyBaseResponse<Int?>> {
                    override fun onSuccess(data: MyBaseResponse<Int?>) {
                        if (data.isSucc) {
                            // Only a successful response moves the flow on; missing data counts as
                            // 0. A rejected one shows its message and ends the submit as failed.
                            mCallBack.loadRealNameComplete(data.data ?: 0)
                        } else {
                            ToastUtils.showCustom(mActivity, data.msg)
                            mCallBack.submitComplete(false)
                        }
                    }

                    // A failed status request counts as status 0 rather than ending the submit, so
                    // the activity's gender check still decides whether to continue.
                    override fun onFail(errCode: Int, errMsg: String?) {
                        ToastUtils.show(mActivity, errMsg)
                        mCallBack.loadRealNameComplete(0)
                    }
                }
            )

    }
}
