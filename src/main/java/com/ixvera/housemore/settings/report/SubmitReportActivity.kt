/*
 * Lets the user report a circle or a user. It loads report types into a three-column grid,
 * collects a text description and up to six photos, and hands the form to SubmitReportPresenter.
 * The activity is the presenter's CallBack, so loadDataComplete fills the type grid, and
 * submitComplete hides the loading overlay and closes the screen on success. Photos come from
 * PictureSelector through request code 101 and land in the sortable nine-photo layout, whose
 * delegate callbacks handle adding, deleting and previewing them. The type and id intent extras
 * must be read before initViewsAndEvents, because the type list request and the submitted id field
 * both depend on them.
 */
package com.ixvera.housemore.settings.report

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.ixvera.base.utils.StringUtils
import com.ixvera.base.widget.selectorimage.GlideEngine
import com.ixvera.base.widget.selectorimage.PictureSelectorImageView
import com.ixvera.housemore.settings.R
import com.ixvera.housemore.settings.adapter.FeedbackTypeAdapter
import com.ixvera.housemore.settings.bean.FeedbackTypeBean
import com.ixvera.housemore.settings.databinding.ActivitySubmitReportBinding
import com.ixvera.picture.ninegrid.ImageInfo
import com.ixvera.picture.ninegrid.preview.ImagePreviewActivity
import com.ixvera.picture.photopicker.BGASortableNinePhotoLayout
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.dialog.Listener
import com.ixvera.pinkparty.base.utils.AppUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.yanzhenjie.permission.AndPermission

@Route(path = "/settings/submit_report")
class SubmitReportActivity : BaseActivity<ActivitySubmitReportBinding>(),
    BGASortableNinePhotoLayout.Delegate, SubmitReportPresenter.CallBack {

    /**
     * Local paths of the photos to upload. The list is rebuilt from the photo layout on each
     * submit, so it never holds photos that were removed earlier.
     */
    private var paths = ArrayList<String>()

    /**
     * Selection state lives in each FeedbackTypeBean's isSelect flag, and the click listener in
     * initType keeps it exclusive.
     */
    private val mTypeAdapter by lazy { FeedbackTypeAdapter(R.layout.item_feedback_type, false) }

    private var mType = 1//1 圈子 2 用户

    /**
     * Sent as circle_id or user_id. It stays empty when the intent has no id extra.
     */
    private var mId = ""

    /**
     * The activity is passed both as the Activity for requests and toasts and as the CallBack that
     * receives results.
     */
    private val mPresenter by lazy {
        SubmitReportPresenter(this, this)
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)

        if (intent != null) {
            // A missing type extra gives -1, not the default 1. The screen then follows the
            // non-circle branches: the second type-list endpoint and the user_id field.
            mType = intent.getIntExtra("type", -1)
        }
        intent?.getStringExtra("id")?.let {
            mId = it
        }
    }

    override fun getBundleData(bundle: Bundle) {}

    override fun initViewsAndEvents() {
        initTitle("举报")
        initType()

        binding.rlvType.isNestedScrollingEnabled = false
        binding.ivSelect.setDelegate(this)

        clicks()

        // Runs after initType so the adapter is already attached when loadDataComplete adds items.
        mPresenter.loadData(mType)
    }

    private fun clicks() {
        binding!!.tvSubmit.setOnClickListener {
            submit()
        }
    }

    override fun onClickEvent(view: View?) {

    }

    private fun submit() {
        val content = binding!!.edtContent.text.toString().trim { it <= ' ' }
        val phone = binding!!.edtPhone.text.toString().trim { it <= ' ' }
        var hashMap = HashMap<String, Any>()

        var title = ""
        // Keeps the title of the last selected item. Because the grid allows only one selection,
        // there is at most one.
        for (i in 0 until mTypeAdapter.itemCount) {
            if (mTypeAdapter.getItem(i).isSelect) {
                title = "" + (if (TextUtils.isEmpty(mTypeAdapter.getItem(i).title)) "" else mTypeAdapter.getItem(i).title)
            }
        }

        // An item with an empty title counts as no selection. The title is sent as the report type.
        if (title.isEmpty()) {
            toast("请选择举报类型")
            return
        }

        if (StringUtils.isEmpty(content)) {
            toast("请输入举报内容")
            return
        }

        hashMap["content"] = content
        hashMap["type"] = title


        // Any type other than 1, including -1, sends the id as user_id.
        if (mType == 1) {
            hashMap["circle_id"] = mId
        } else {
            hashMap["user_id"] = mId
        }

        // The overlay stays visible until the presenter reports back through submitComplete.
        binding.flAvi.visibility = View.VISIBLE
        binding.createAvi.show()

        // With images, the presenter uploads them first and then submits with imgurl added. The
        // list is taken fresh from the photos shown.
        paths = binding.ivSelect.data.mapTo(ArrayList()) { it.localPath }
        if (paths.size > 0) {
            mPresenter.requestUploadImage(paths, mType, hashMap)
        } else {
            mPresenter.submit(mType, hashMap)
        }
    }

    private fun initType() {
        binding.rlvType.layoutManager = GridLayoutManager(this, 3)
        binding.rlvType.adapter = mTypeAdapter
        // Every flag is cleared before the tapped item is marked, so exactly one type is selected
        // after any tap. The full refresh then redraws all cells.
        mTypeAdapter.setOnItemClickListener { adapter, view, position ->
            mTypeAdapter.data.forEach {
                it.isSelect = false
            }
            (adapter.data[position] as FeedbackTypeBean).isSelect = true
            mTypeAdapter.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 101 matches the one passed to forResult in showImgSelect.
        if (resultCode == RESULT_OK && requestCode == 101) {

            // Parses the picker result and appends it after the photos already shown.
            val list = binding!!.ivSelect.parseData(this, data)
            binding!!.ivSelect.addMoreData(list)
        }
    }

    override fun onNinePhotoItemExchanged(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        fromPosition: Int,
        toPosition: Int,
        models: ArrayList<UpdatePhotoInfo?>?
    ) {

    }

    override fun onClickAddNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        models: ArrayList<UpdatePhotoInfo?>?
    ) {

        // If all three permissions are already granted, the picker opens directly. Otherwise a
        // confirm dialog comes first, and confirming opens the picker without this method
        // requesting the permissions.
        if (!AndPermission.hasPermissions(
                this, arrayOf(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.CAMERA"
                )
            )
        ) {
            AppUtils.showTwoBottomDialog(
                this,
                "提示",
                "选择图片和拍视频需要获取相应的存储，相机权限？",
                "取消",
                "确定",
                object : Listener {
                    override fun onConfirm() {
                        showImgSelect()
                    }
                })
        } else {
            showImgSelect()
        }
    }

    override fun onClickDeleteNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        model: UpdatePhotoInfo?,
        models: ArrayList<UpdatePhotoInfo?>?
    ) {
        // Removing the photo from the layout is enough, because submit rebuilds paths from the
        // layout's data.
        binding!!.ivSelect.removeItem(position)
    }

    override fun onClickNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        model: UpdatePhotoInfo?,
        models: ArrayList<UpdatePhotoInfo?>?
    ) {
        // Every shown photo is passed to the preview by its local path, and the preview opens at
        // the tapped position, so the user can page through the whole set.
        val list = ArrayList<ImageInfo>()
        binding!!.ivSelect.data.forEach {
            val imageInfo = ImageInfo()
            imageInfo.bigImageUrl = it.localPath
            list.add(imageInfo)
        }

        val intent = Intent(this, ImagePreviewActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("IMAGE_INFO", list)
        bundle.putInt("CURRENT_ITEM", position)

        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * 相册选择image init
     */
    private fun showImgSelect() {
        // Each picked file is copied into the app sandbox, and the callback receives both the
        // source and sandbox paths. The pick count is capped so the layout holds at most six
        // photos: with 2 already shown, up to 4 more can be picked.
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

    override fun loadDataComplete(datas: MutableList<FeedbackTypeBean>?) {
        if (datas != null) {
            // The first type is preselected so submit finds a title without a tap. An empty list
            // selects nothing.
            datas.getOrNull(0)?.isSelect = true
            mTypeAdapter.addNewData(datas)
        }
    }

    /**
     * The presenter calls this for every outcome of a submit or an upload, so the overlay shown in
     * submit is hidden each time. The screen closes only on success.
     */
    override fun submitComplete(isComplete: Boolean) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        if (isComplete) {
            finish()
        }
    }
}
