/*
 * Sends the profile screen's network requests and reports every result back through CallBack,
 * using mActivity both to start requests and to show toasts. Profile data and the push flag each
 * take one request. Photo upload takes two steps: requestUploadImage first sends the local files
 * through OssUploadUtils, joins the returned paths, and only then calls uploadImg to post them.
 * loadData reports through loadDataComplete, appPushFlag through appPushFlagComplete, and both
 * upload steps through uploadComplete.
 */
package com.ixvera.pinkparty.mine

import androidx.fragment.app.FragmentActivity

import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.bean.UserInfo
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.utils.ossutils.OssUploadUtils

import android.text.TextUtils

class MinePresenter constructor(var mActivity: FragmentActivity, var mCallBack: CallBack) {

    /**
     * The callback gets response.data even when isSucc is false, so it may receive null or partial
     * data, and the server message is then shown as a toast. A transport failure shows errorMsg
     * and passes null.
     */
    fun loadData() {
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl(MineRequestApi.URL_GET_MINE))
                .build().postBodyAsync(true, object : ICallback<MyBaseResponse<UserInfo>> {
                    override fun onSuccess(response: MyBaseResponse<UserInfo>) {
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
     * Both a request failure and a null data field are reported as 0, so the caller sees the same
     * value in either case. No toast is shown on this path.
     */
    fun appPushFlag() {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl(MineRequestApi.URL_APP_PUSH_FLAG))
            .build().postBodyAsync(true, object : ICallback<MyBaseResponse<Int>> {
                override fun onSuccess(response: MyBaseResponse<Int>) {
                    mCallBack.appPushFlagComplete(response.data ?: 0)
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    mCallBack.appPushFlagComplete(0)
                }
            })
    }

    /**
     * isFlash is sent to the server as the is_shan parameter. The callback hears back only after
     * both the OSS upload and the server request have run.
     */
    fun requestUploadImage(imgLocalPaths: ArrayList<String>, isFlash: Int) {
        OssUploadUtils.getInstance().uploadOss(mActivity, imgLocalPaths, object : OssUploadUtils.OssCallBack {
            override fun onSuccess(pathList: MutableList<String>?) {
                val builder = StringBuilder()
                // The paths are joined with commas and no separator before the first one, so
                // ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg".
                pathList?.forEachIndexed { index, s ->
                    builder.append(if (index == 0) "" else ",")
                    builder.append(s)
                }
                // A null or empty path list joins to "", and in that case no server request is
                // sent.
                if (!TextUtils.isEmpty(builder.toString())) {
                    val map = HashMap<String, Any?>()
                    // The flag is sent as text, so an isFlash of 1 is posted as "1".
                    map["is_shan"] = isFlash.toString()
                    map["imgurl"] =builder.toString()
                    uploadImg(map)
                }
            }

            // An OSS failure reports false straight away, with no toast.
            override fun onErroe() {
                mCallBack.uploadComplete(false)
            }
        })
    }

    /**
     * Posts the given map as request parameters to the photo upload endpoint. addParams must run
     * before build, because build produces the request that is sent.
     */
    internal fun uploadImg(
        hashMap: HashMap<String, Any?>,
    ) {
        var builder = ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl(MineRequestApi.URL_UPLOAD_PHOTO))
        builder.addParams(hashMap)
        builder.build().postBodyAsync(true, object: ICallback<MyBaseResponse<Any?>> {
            override fun onSuccess(response: MyBaseResponse<Any?>) {
                // The result goes to the callback before the toast, and the toast then shows
                // either the server message or a fixed success text.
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

    interface CallBack {
        fun loadDataComplete(data: UserInfo?)
        fun appPushFlagComplete(data: Int)
        fun uploadComplete(data: Boolean)
    }

}
