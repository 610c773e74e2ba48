/*
 * Collects a user feedback report (a chosen type, body text, an optional contact and up to six
 * photos) and posts it to the server. On start it loads the feedback types into a three-column
 * grid and preselects the first one. The photo grid reports adds, deletes and taps back through
 * the delegate callbacks. A tap on submit checks the input, builds the parameter map and shows a
 * loading overlay. If photos are attached it uploads them first and adds their joined URLs to the
 * map before the single submit request. Each failure path hides the overlay again.
 */
package com.ixvera.housemore.settings

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.ixvera.base.utils.StringUtils
import com.ixvera.base.utils.ToastUtils
import com.ixvera.base.widget.selectorimage.GlideEngine
import com.ixvera.base.widget.selectorimage.PictureSelectorImageView
import com.ixvera.housemore.settings.adapter.FeedbackTypeAdapter
import com.ixvera.housemore.settings.bean.FeedbackTypeBean
import com.ixvera.housemore.settings.databinding.ActivityFeedbackBinding
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.picture.ninegrid.ImageInfo
import com.ixvera.picture.ninegrid.preview.ImagePreviewActivity
import com.ixvera.picture.photopicker.BGASortableNinePhotoLayout
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.dialog.Listener
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.http.PageResponse
import com.ixvera.pinkparty.base.utils.AppUtils
import com.ixvera.pinkparty.base.utils.ossutils.OssUploadUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.yanzhenjie.permission.AndPermission

@Route(path = "/settings/feed_back")
class FeedBackActivity : BaseActivity<ActivityFeedbackBinding>(),
    BGASortableNinePhotoLayout.Delegate {

    /**
     * Local file paths of the attached photos, rebuilt from the grid on every submit and then read
     * by the upload call.
     */
    private var paths: ArrayList<String> = arrayListOf()

    private val mTypeAdapter: FeedbackTypeAdapter by lazy {
        FeedbackTypeAdapter(R.layout.item_feedback_type, false)
    }

    override fun initViewsAndEvents() {
        initTitle("我要反馈")
        initRightTextTitle("反馈记录")
        initType()
        binding.rlvType.isNestedScrollingEnabled = false
        binding.ivSelect.setDelegate(this)
        clicks()
        feedbackType()
    }

    private fun clicks() {
        binding.tvSubmit.setOnClickListener { submit() }

        setRightTextOnClick { routeActivity("/settings/feedback_record") }
    }

    /**
     * Validates in a fixed order, the type first and then the body, and stops with a toast at the
     * first missing value, so no request starts and no overlay is shown.
     */
    private fun submit() {
        val body = binding.edtContent.text.toString().trim { it <= ' ' }
        val phone = binding.edtPhone.text.toString().trim { it <= ' ' }
        var type = ""
        // The click listener keeps at most one item selected, so this scan finds that one; if
        // several were flagged, the last one in the list would win.
        for (i in 0 until mTypeAdapter.itemCount) {
            if (mTypeAdapter.getItem(i).isSelect) {
                type = mTypeAdapter.getItem(i).title ?: ""
            }
        }
        if (type.isEmpty()) {
            toast("请选择反馈类型")
            return
        }
        if (StringUtils.isEmpty(body)) {
            toast("请输入反馈内容")
            return
        }


        val map: MutableMap<String, Any> = HashMap()
        map["type"] = type
        map["body"] = body
        // The contact key is left out entirely when the phone field is blank, not sent as an empty
        // value.
        if (!StringUtils.isEmpty(phone)) {
            map["contact"] = phone
        }
        binding.flAvi.visibility = View.VISIBLE
        binding.createAvi.show()
        // Images go up first, and their returned URLs are added to the map before the single
        // submit request. The list is taken fresh from the photos shown.
        paths = binding.ivSelect.data.mapTo(ArrayList()) { it.localPath }
        if (paths.size > 0) {
            requestUploadImage(paths, map)
        } else {
            requestSubmitFeedback(map)
        }
    }


    /**
     * Both submit paths end here, with or without photos. The overlay shown in submit is hidden in
     * both callbacks, and only a successful response closes the screen; a server-side rejection
     * shows its message and keeps the form for another try.
     */
    fun requestSubmitFeedback(paramsMap: Map<String, Any>) {
        ProRequest.get(this)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/64362416ce775"))
            .addParams(paramsMap)
            .build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<*>> {
                override fun onSuccess(response: MyBaseResponse<*>) {
                    binding.flAvi.visibility = View.GONE
                    binding.createAvi.hide()
                    if (response.isSucc) {
                        ToastUtils.show(this@FeedBackActivity, "提交成功")
                        finish()
                    } else {
                        ToastUtils.show(this@FeedBackActivity, response.msg)
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    binding.flAvi.visibility = View.GONE
                    binding.createAvi.hide()
                    ToastUtils.show(this@FeedBackActivity, errorMsg)
                }

            })
    }

    private fun initType() {
        binding.rlvType.layoutManager = GridLayoutManager(this, 3)
        binding.rlvType.adapter = mTypeAdapter
        // Single choice: every item is cleared before the tapped one is flagged, and the whole
        // list is redrawn so the old highlight goes away.
        mTypeAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
            for ((_, value) in mTypeAdapter.data.withIndex()) {
                value.isSelect = false
            }
            val typecif = adapter.data[position] as FeedbackTypeBean
            typecif.isSelect = true
            mTypeAdapter.notifyDataSetChanged()
        }
    }

    override fun getBundleData(bundle: Bundle?) = Unit

    /**
     * Request code 101 matches the forResult call in showImgSelect; the picked images are appended
     * after those already in the grid.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                val mList: ArrayList<UpdatePhotoInfo>? =
                    binding.ivSelect.parseData(this@FeedBackActivity, data)
                binding.ivSelect.addMoreData(mList)
            }
        }
    }

    override fun onClickAddNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        models: java.util.ArrayList<UpdatePhotoInfo>
    ) {
        // When any of the three permissions is missing, a confirm dialog is shown first.
        // Confirming opens the picker directly, and cancelling does nothing.
        if (!AndPermission.hasPermissions(
                this, "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"
            )
        ) {
            AppUtils.showTwoBottomDialog(
                this, "提示",
                "选择图片和拍视频需要获取相应的存储，相机权限？", "取消",
                "确定", object : Listener {
                    override fun onConfirm() {
                        showImgSelect()
                    }
                })
        } else {
            showImgSelect()
        }
    }

    /**
     * The selectable count is what remains of the six-photo limit; with 4 photos already in the
     * grid, the picker allows 2 more. The sandbox engine copies each chosen file into the app's
     * own storage before handing it back, and videos are excluded by the zero video limit.
     */
    private fun showImgSelect() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSandboxFileEngine { context, srcPath, mineType, call ->
                call?.onCallback(
                    srcPath,
                    SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
                )
            }
            .isDisplayCamera(true)
            .setMaxSelectNum(6 - binding.ivSelect.data.size)
            .setMaxVideoSelectNum(0)
            .isDisplayCamera(true)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setImageSpanCount(3)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .isPreviewZoomEffect(true)
            .setCompressEngine(PictureSelectorImageView.ImageCompressEngine())
            .isGif(false)
            .forResult(101)
    }


    override fun onClickDeleteNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        model: UpdatePhotoInfo,
        models: java.util.ArrayList<UpdatePhotoInfo>
    ) {
        binding.ivSelect.removeItem(position)
    }

    override fun onNinePhotoItemExchanged(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        fromPosition: Int,
        toPosition: Int,
        models: java.util.ArrayList<UpdatePhotoInfo>
    ) = Unit

    /**
     * The preview gets every photo in the grid, built from local paths, and opens on the tapped
     * position so the user can swipe to the others.
     */
    override fun onClickNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        model: UpdatePhotoInfo,
        models: java.util.ArrayList<UpdatePhotoInfo>
    ) {
        val imageinfolist = ArrayList<ImageInfo>()
        binding.ivSelect.data.forEach {
            val imageInfo = ImageInfo()
            imageInfo.setBigImageUrl(it.localPath)
            imageinfolist.add(imageInfo)
        }
        val intent3 = Intent(this, ImagePreviewActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("IMAGE_INFO", imageinfolist)
        bundle.putInt("CURRENT_ITEM", position)
        intent3.putExtras(bundle)
        startActivity(intent3)
    }


    override fun onClickEvent(view: View?) = Unit

    /**
     * Uploads the photos and then either submits with their URLs or stops with an error toast. The
     * request is never sent without the photos once an upload has started.
     */
    private fun requestUploadImage(
        imgLocalPaths: ArrayList<String>,
        paramsMap: MutableMap<String, Any>
    ) {
        OssUploadUtils.getInstance()
            .uploadOss(mActivity, paths, object : OssUploadUtils.OssCallBack {
                override fun onSuccess(ossPaths: List<String?>?) {
                    val builder = StringBuilder()
                    if (ossPaths != null) {
                        // Joins the returned URLs with commas and no separator before the first,
                        // so ["a", "b"] becomes "a,b".
                        for ((index, value) in ossPaths.withIndex()) {
                            builder.append(if (index == 0) "" else ",")
                            builder.append(value)
                        }
                    }
                    // If nothing came back, no thumb key is added and the feedback is still
                    // submitted.
                    if (!TextUtils.isEmpty(builder.toString())) {
                        paramsMap["thumb"] = builder
                    }
                    requestSubmitFeedback(paramsMap)
                }

                // A failed upload hides the overlay and does not submit, so the user can tap
                // submit again.
                override fun onErroe() {
                    ToastUtils.show(mActivity,
                        "发布失败，图片上传失败")
                    binding.flAvi.visibility = View.GONE
                    binding.createAvi.hide()
                }
            })
    }

    /**
     * Fetches the feedback types once, when the screen opens. The first type is flagged before the
     * list reaches the adapter, so a type is already selected by default. A failed request is
     * ignored and leaves the grid empty, and submit then stops at the type check.
     */
    private fun feedbackType() {
        ProRequest.get(this).setUrl(BaseRequestApi.getUrl("/api/m3017/62b90766cb14b")).build()
            .getAsync(object : ICallback<MyBaseResponse<PageResponse<FeedbackTypeBean>>> {
                override fun onSuccess(data: MyBaseResponse<PageResponse<FeedbackTypeBean>>) {
                    data.data?.let {
                        val typecif: FeedbackTypeBean? = it.data?.getOrNull(0)
                        typecif?.let {
                            typecif.isSelect = true
                        }
                        mTypeAdapter.addNewData(data.data?.data)
                    }
                }

                override fun onFail(errorCode: Int, error: String?) {

                }

            })

    }
}
