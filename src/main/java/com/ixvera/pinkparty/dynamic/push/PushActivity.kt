/*
 * Runs the post-composing screen, where a user adds up to nine images or one video to a nine-photo
 * grid, types text with a 200-character counter, sets two switches and taps submit. Submit checks
 * the input, shows a blocking overlay and asks PushPresenter for a real-name status. The presenter
 * answers through loadRealNameComplete, which either stops with a real-name dialog or builds the
 * form map and passes paths on for upload. The upload and post steps end in submitComplete, which
 * hides the overlay and, on success, shows a dialog whose back action finishes the screen.
 */
package com.ixvera.pinkparty.dynamic.push

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import com.ixvera.base.utils.ToastUtils
import com.ixvera.base.widget.selectorimage.GlideEngine
import com.ixvera.base.widget.selectorimage.PictureSelectorImageView
import com.ixvera.picture.ninegrid.ImageInfo
import com.ixvera.picture.ninegrid.preview.ImagePreviewActivity
import com.ixvera.picture.photopicker.BGASortableNinePhotoLayout
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.base.utils.AppUtils
import com.ixvera.pinkparty.base.dialog.Listener
import com.ixvera.pinkparty.dynamic.R
import com.ixvera.pinkparty.dynamic.databinding.ActivityPushBinding
import com.ixvera.pinkparty.dynamic.dialog.AvatarEditDialog
import com.ixvera.pinkparty.dynamic.dialog.PushSuccesDialog
import com.ixvera.pinkparty.dynamic.dialog.RealNameDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.lxj.xpopup.XPopup
import com.yanzhenjie.permission.AndPermission

class PushActivity : BaseActivity<ActivityPushBinding>(), BGASortableNinePhotoLayout.Delegate,
    PushPresenter.CallBack {
    /**
     * Local files to upload. checkValue rebuilds this list from the grid's selectsImageList just
     * before each submit, so that copy is what uploadImg receives.
     */
    private val paths = ArrayList<String>()
    /**
     * Sent as no_sex, 1 when true. It starts on and is flipped by ivShow.
     */
    private var isShow = true
    /**
     * Sent as no_com, 1 when true. It starts on and is flipped by ivComment.
     */
    private var isForbidComment = true

    /**
     * Built on first use, once binding exists. The presenter reports back to this activity through
     * its CallBack.
     */
    private val mPresenter: PushPresenter by lazy { PushPresenter(this, this) }

    override fun initViewsAndEvents() {
        initTitle("发布动态")
        // The listener consumes every touch on the overlay, so taps do not reach the form beneath
        // it while it is visible.
        binding.flAvi.setOnTouchListener { v: View?, event: MotionEvent? -> true }
        binding.ivSelect.setDelegate(this)
        clicks()
        // Requests user info once on open; from its response only a failure message is shown.
        mPresenter.loadData()
    }

    override fun onClickEvent(v: View?) {
    }


    /**
     * Both the camera and the gallery use request code 101, so onActivityResult handles their
     * results the same way.
     */
    fun showImgSelect(isOpenCamera: Boolean) {
        if (isOpenCamera) {
            PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
                .forResultActivity(101)
        } else {
            // If any grid item's mediaType contains video, further selection is blocked, because a
            // post holds at most one video.
            var isContainVideo = false
            if (binding.ivSelect.data != null) {
                for (image in binding.ivSelect.data) {
                    val imgType = image.mediaType
                    if (imgType.contains("video")) {
                        isContainVideo = true
                    }
                }
            }
            if (isContainVideo) {
                ToastUtils.show(mActivity, "只能上传一个视频")
                return
            }
            // Remaining slots: with 4 items already in the grid, count is 4 and the gallery allows
            // 9 - 4 = 5 more.
            val count = binding.ivSelect.data.size
            // The sandbox engine copies each picked file into the app sandbox and returns both
            // paths. GIFs are excluded, picked images go through the compress engine, and at most
            // one video may be chosen.
            PictureSelector.create(this).openGallery(SelectMimeType.ofAll())
                .setSandboxFileEngine { context, srcPath, mineType, call ->
                    call?.onCallback(
                        srcPath,
                        SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
                    )
                }
                .setMaxSelectNum(9 - count)
                .setMaxVideoSelectNum(1) // 视频最大选择张数
                .isDisplayCamera(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setImageSpanCount(3)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewZoomEffect(true) // 是否开启图片列表预览缩放效果
                .setCompressEngine(PictureSelectorImageView.ImageCompressEngine())
                .isGif(false).forResult(101)
        }
    }

    /**
     * Add tile tapped: without all three storage and camera permissions, a confirm dialog is shown
     * first. Both branches then open the same AvatarEditDialog, whose select and camera choices
     * call showImgSelect.
     */
    override fun onClickAddNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        models: java.util.ArrayList<UpdatePhotoInfo>?
    ) {
        if (!AndPermission.hasPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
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
                        AvatarEditDialog(
                            this@PushActivity,
                            object : AvatarEditDialog.setClick {
                                override fun onPreview() {
                                }

                                override fun onSelect() {
                                    showImgSelect(false)
                                }

                                override fun onCamera() {
                                    showImgSelect(true)
                                }
                            }, false
                        ).show()
                    }

                })
        } else {
            AvatarEditDialog(
                this,
                object : AvatarEditDialog.setClick {
                    override fun onPreview() {
                    }

                    override fun onSelect() {
                        showImgSelect(false)
                    }

                    override fun onCamera() {
                        showImgSelect(true)
                    }
                }, false
            ).show()
        }
    }

    override fun onClickDeleteNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        model: UpdatePhotoInfo?,
        models: java.util.ArrayList<UpdatePhotoInfo>?
    ) {
        // Only the grid item is removed; paths needs no update because checkValue refills it from
        // the grid.
        binding.ivSelect.removeItem(position)
    }

    override fun onClickNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        model: UpdatePhotoInfo?,
        models: java.util.ArrayList<UpdatePhotoInfo>?
    ) {
        // Wraps every grid item's local path as an ImageInfo so the previewer can page through
        // them all, starting at the tapped position.
        val list = java.util.ArrayList<ImageInfo>()
        for (photo in binding.ivSelect.data) {
            val info = ImageInfo()
            info.setBigImageUrl(photo.localPath)
            list.add(info)
        }
        val intent = Intent(
            this,
            ImagePreviewActivity::class.java
        )
        intent.putExtras(Bundle().apply {
            putSerializable("IMAGE_INFO", list)
            putInt("CURRENT_ITEM", position)
        })
        startActivity(intent)
    }

    override fun onNinePhotoItemExchanged(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?, fromPosition: Int, toPosition: Int,
        models: java.util.ArrayList<UpdatePhotoInfo?>?
    ) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for code 101 are handled; a cancelled pick leaves the grid
        // unchanged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                101 -> {
                    // Picked media is appended to the grid and its local paths to paths.
                    // checkValue still replaces paths from the grid before any submit.
                    val photos: ArrayList<UpdatePhotoInfo> = binding.ivSelect.parseData(this, data)
                    binding.ivSelect.addMoreData(photos)
                    for (info in photos) {
                        paths.add(info.localPath)
                    }
                }
            }
        }
    }

    private fun clicks() {
        binding.ivShow.setOnClickListener { v: View? ->
            isShow = !isShow
            // The icon mirrors the new state: on image when true, off image when false.
            binding.ivShow.setImageResource(if (isShow) R.mipmap.icon_filter_switch_on else R.mipmap.icon_filter_switch_off)
        }
        binding.ivComment.setOnClickListener { v: View? ->
            isForbidComment = !isForbidComment
            binding.ivComment.setImageResource(if (isForbidComment) R.mipmap.icon_filter_switch_on else R.mipmap.icon_filter_switch_off)
        }
        binding.edContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Shows the character count out of 200: "hello" gives 5/200 and an empty box gives
            // 0/200.
            override fun afterTextChanged(editable: Editable) {
                val content: String = binding.edContent.getText().toString()
                if (TextUtils.isEmpty(content)) {
                    binding.tvNum.setText("0/200")
                } else {
                    binding.tvNum.setText(content.length.toString() + "/200")
                }
            }
        })
        // The order is: validate, show the overlay and spinner, then fetch the real-name status.
        // The upload starts only from loadRealNameComplete.
        binding.tvSure.setOnClickListener { v: View? ->
            if (!checkValue()) {
                return@setOnClickListener
            }
            binding.flAvi.visibility = View.VISIBLE
            binding.createAvi.show()
            mPresenter.getRealNameStatus()
        }
    }

    /**
     * Called when the upload or post ends, or when the real-name request is rejected. It always
     * clears the overlay; only success shows the dialog that finishes the activity.
     */
    override fun submitComplete(isComplete: Boolean) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        if (isComplete) {
            XPopup.Builder(this).shadowBgColor(Color.parseColor("#000000"))
                .asCustom(PushSuccesDialog(mActivity, object : PushSuccesDialog.CallBack {
                    override fun back() {
                        finish()
                    }
                })).show()
        }
    }


    /**
     * data is the real-name status from the presenter. It is 0 when the status request failed or
     * returned no value.
     */
    override fun loadRealNameComplete(data: Int) {

        // A missing user or gender counts as "1", so only an explicit "2" with status 0 stops the
        // post.
        val sex = AccountManger.getInstance().userInfo?.gender ?: "1"
        if (data == 0 && sex == "2") {
            // The submit stops here, so the overlay is cleared before the dialog, whose confirm
            // routes to /mine/realname.
            binding.flAvi.visibility = View.GONE
            binding.createAvi.hide()
            XPopup.Builder(this).shadowBgColor(Color.parseColor("#000000"))
                .asCustom(RealNameDialog(mActivity, object : RealNameDialog.CallBack {
                    override fun confirm() {
                        routeActivity("/mine/realname")
                    }
                })).show()
            return
        }

        // This local map shadows the data parameter from here on and holds the form fields sent
        // with the post.
        val data: HashMap<String, Any> = HashMap()
        data.put("no_sex", if (isShow) 1 else 0)
        data.put("no_com", if (isForbidComment) 1 else 0)
        // The content is trimmed, and a null text leaves the key out. checkValue has already
        // required non-blank content.
        binding.edContent.text?.apply {
            data["content"] = this.trim().toString()
        }
        // Any grid path ending in .mp4 marks the post as video. The presenter then sends the
        // uploaded URLs under shipin instead of images.
        var isVideo = false
        for (value in binding.ivSelect.selectsImageList) {
            if (value.endsWith(".mp4")) {
                isVideo = true
            }
        }
        mPresenter.uploadImg(paths, data, isVideo)
    }

    /**
     * Requires content that is non-blank after trimming and at least one grid path. It also
     * refills paths from the grid, so it must run before loadRealNameComplete reads paths.
     */
    private fun checkValue(): Boolean {
        if (TextUtils.isEmpty(binding.edContent.text?.trim())) {
            ToastUtils.show(this, "请输入内容")
            return false
        }
        paths.clear()
        for (value in binding.ivSelect.selectsImageList) {
            paths.add(value)
        }
        if (paths.size <= 0) {
            ToastUtils.show(this, "必须选择图片或视频")
            return false
        }
        return true
    }


}
