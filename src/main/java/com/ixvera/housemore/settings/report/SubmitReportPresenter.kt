/*
 * Handles the network side of the report screen: fetching the report types and posting the report,
 * optionally after uploading photos to OSS. Results go back through CallBack. loadData ends in
 * loadDataComplete, and both submit and requestUploadImage end in submitComplete. The type value
 * chooses between two sets of endpoints. The map built by the activity is posted as request
 * parameters, with imgurl added when an upload returns keys.
 */
package com.ixvera.housemore.settings.report

import android.app.Activity
import android.text.TextUtils
import com.ixvera.base.utils.ToastUtils
import com.ixvera.housemore.settings.bean.FeedbackTypeBean
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.http.PageResponse
import com.ixvera.pinkparty.base.utils.ossutils.OssUploadUtils

class SubmitReportPresenter(private val mActivity: Activity, val mCallBack: CallBack) {

    /**
     * Implemented by the host screen. Its methods are called from inside the network callbacks.
     */
    interface CallBack {
        fun loadDataComplete(datas: MutableList<FeedbackTypeBean>?)

        fun submitComplete(isComplete: Boolean)
    }

    fun loadData(type: Int) {

        // Type 1 selects the first path and any other value the second. The two endpoints return
        // different response shapes, which the two branches below handle.
        var url = BaseRequestApi.getUrl(if (type == 1) "/api/m3017/642a7ae58d04f" else "/api/m3017/641d5de98a4ab")

        val builder = ProRequest.get(mActivity).setUrl(url)

        if (type == 1) {
            // For type 1 the response body is a plain list of types.
            builder.build().postBodyAsync(true, object : ICallback<MyBaseResponse<List<FeedbackTypeBean>>> {
                override fun onSuccess(response: MyBaseResponse<List<FeedbackTypeBean>>) {
                    // The list is handed over before the status check, so a response that reports
                    // failure still delivers whatever data it carries and then shows its message.
                    mCallBack.loadDataComplete(response.data?.toMutableList())
                    if (!response.isSucc) {
                        ToastUtils.showCustom(mActivity, response.msg)
                    }

                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    ToastUtils.showCustom(mActivity, errorMsg)
                    // Passing null on failure leaves the activity's type grid empty.
                    mCallBack.loadDataComplete(null)
                }

            })
        } else {
            builder.build().postBodyAsync(true, object : ICallback<MyBaseResponse<PageResponse<FeedbackTypeBean>>> {
                override fun onSuccess(response: MyBaseResponse<PageResponse<FeedbackTypeBean>>) {

                    // Paged items carry their id in aid. Copying it into id makes both response
                    // shapes expose the same field.
                    response.data?.data?.forEach { it ->
                        it.id = it.aid
                    }

                    mCallBack.loadDataComplete(response.data?.data)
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

    }


    fun submit(type: Int, hashMap: HashMap<String, Any>) {
        // Here only type 2 picks the first path. Any other type, including -1, takes the second.
        var url =  BaseRequestApi.getUrl(if (type == 2) "/api/m3017/641d5e461bc41" else "/api/m3017/642a7b8a39508")
        val builder = ProRequest.get(mActivity).setUrl(url)

        builder.addParams(hashMap)

        builder.build().postBodyAsync(true, object : ICallback<MyBaseResponse<Any>> {
            override fun onSuccess(response: MyBaseResponse<Any>) {
                // Screen state is updated before the toast. A response that arrives but reports
                // failure counts as not complete.
                mCallBack.submitComplete(response.isSucc)
                if (!response.isSucc) {
                    ToastUtils.showCustom(mActivity, "举报失败")
                } else {
                    ToastUtils.showCustom(mActivity, "操作成功")
                }
            }

            override fun onFail(errorCode: Int, errorMsg: String) {
                ToastUtils.showCustom(mActivity, errorMsg)
                mCallBack.submitComplete(false)
            }

        })
    }

    fun requestUploadImage(imgLocalPaths: ArrayList<String>, type: Int, hashMap: HashMap<String, Any>) {
        OssUploadUtils.getInstance().uploadOss(mActivity,
            imgLocalPaths,
            object : OssUploadUtils.OssCallBack {
                override fun onSuccess(objectKeys: List<String?>?) {
                    // Joins the keys with commas in order; for example, keys k1 and k2 give k1,k2.
                    val img = StringBuilder()
                    if (null != objectKeys) {
                        for (i in objectKeys.indices) {
                            img.append(if (i == 0) "" else ",")
                                .append(objectKeys[i])
                        }
                    }
                    // When no keys come back, imgurl is left out and the report is still sent
                    // without images.
                    if (!TextUtils.isEmpty(img.toString())) {
                        hashMap["imgurl"] = img.toString()
                    }

                    // The activity's map is modified in place, so the submitted parameters include
                    // imgurl.
                    submit(type, hashMap)
                }

                // Upload failure ends the flow without submitting. It reports false so the
                // activity hides the overlay and stays open.
                override fun onErroe() {
                    ToastUtils.showCustom(mActivity, "图片上传失败")
                    mCallBack.submitComplete(false)
                }
            })
    }

}
