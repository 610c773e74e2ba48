/*
 * Runs a profile-photo step: the user picks a homepage background (type 101), a cover (type 102)
 * and gallery photos (type 103). Each picked image is uploaded, then submitted to the server
 * together with the head image from the launching intent, and it appears on screen only after the
 * server accepts it. Each type code travels as the picker request code, through onActivityResult,
 * UploadImgPresenter.uploadImg, uploadImgComplete and submitResult, and returns into
 * submitResultComplete, which routes on it. A server flag fetched at start (mOpen) decides whether
 * submit's checks apply and whether a skip action is shown. Submit stores the results in MMKV
 * under user-id keys and opens the tag screen; a RESULT_OK from that screen finishes this one with
 * RESULT_OK.
 */
package com.ixvera.pinkparty.mine.uplaodimg

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.base.utils.ToastUtils
import com.ixvera.base.widget.selectorimage.GlideEngine
import com.ixvera.base.widget.selectorimage.ImageCropEngine
import com.ixvera.picture.ninegrid.ImageInfo
import com.ixvera.picture.ninegrid.preview.ImagePreviewActivity
import com.ixvera.picture.photopicker.BGASortableNinePhotoLayout
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.dialog.Listener
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.base.utils.AppUtils
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.completeinfo.tags.CompleteInfoTagActivity
import com.ixvera.pinkparty.mine.databinding.ActivityUploadImgBinding
import com.ixvera.pinkparty.mine.dialog.AvatarEditDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.yanzhenjie.permission.AndPermission

class UploadImgActivity : BaseActivity<ActivityUploadImgBinding>(), UploadImgPresenter.CallBack,
    BGASortableNinePhotoLayout.Delegate {


    /**
     * Head image URL from the launching intent; it is sent as url_a with every submission, as an
     * empty string when the extra is missing.
     */
    private var mHeadImg: String? = null

    /**
     * Set only by submitResultComplete for type 101 after the server accepts the image; unless
     * mOpen is 1, submit requires it to contain "http".
     */
    private var backImg: String? = null

    /**
     * Set only by submitResultComplete for type 102 once the server accepts the image; checked by
     * submit in the same way as backImg.
     */
    private var coverImg: String? = null

    /**
     * Built lazily on first use, with this activity serving as both the context and the callback.
     */
    private val mPresenter: UploadImgPresenter by lazy {
        UploadImgPresenter(this, this)
    }

    // 为1时可跳过上传
    private var mOpen = 0

    override fun initViewsAndEvents() {
        initTitle("上传图片")
        mHeadImg = intent?.getStringExtra("headImg")
        binding.ivPhoto.setDelegate(this)

        // The flag arrives asynchronously; until appPushFlagComplete runs, mOpen stays 0, so
        // submit enforces every check.
        mPresenter.appPushFlag()
        clicks()
    }

    override fun submitResultComplete(data: Boolean, imgs: String?, type: Int) {
        // The failure path of submitResult and a refused submission both arrive here with false,
        // so neither the fields nor the screen change.
        if (!data) return

        if (TextUtils.isEmpty(imgs)) return
        when (type) {
            101 -> {
                backImg = imgs
                ImageLoader.loadNetImage(
                    this,
                    imgs,
                    R.mipmap.ic_logo,
                    binding.ivBack,
                )
            }

            102 -> {
                coverImg = imgs
                ImageLoader.loadNetImage(
                    this,
                    imgs,
                    R.mipmap.ic_logo,
                    binding.ivCover,
                )

            }

            // The confirmed URL is stored as both photoPath and localPath, so the preview, which
            // reads localPath, shows the uploaded image.
            103 -> {
                val duploadImgInfo = UpdatePhotoInfo()
                duploadImgInfo.photoPath = imgs
                duploadImgInfo.localPath = imgs
                val list = java.util.ArrayList<UpdatePhotoInfo>()
                list.add(duploadImgInfo)
                binding.ivPhoto.addMoreData(list)
            }
        }
    }

    /**
     * Only a RESULT_OK from the tag screen ends this screen, passing RESULT_OK back to the caller;
     * cancelling the tag screen leaves the user here.
     */
    private val selectTagsResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            //选择标签返回
            if (it.resultCode == RESULT_OK) {
                setResult(RESULT_OK, Intent())
                finish()
            }
        }

    /**
     * requestCode doubles as the image type, so onActivityResult can route the result; camera
     * shots are always cropped square, whatever the type.
     */
    fun showImgSelect(isCamera: Boolean, requestCode: Int) {
        val selector = PictureSelector.create(this)
        if (isCamera) {
            selector.openCamera(SelectMimeType.ofImage())
                .setCropEngine(ImageCropEngine(1, 1))
                .forResultActivity(requestCode)
        } else {
            var mTotalNumber = 0
            when (requestCode) {
                101, 102 -> {
                    mTotalNumber = 1
                }

                // Allows one more than the current photo count, capped at 6: with 2 photos the
                // limit is 3, and with 6 or more it stays 6. onActivityResult uploads only the
                // first picked image.
                103 -> {
                    mTotalNumber =
                        if (binding.ivPhoto.data.size >= 6) 6 else binding.ivPhoto.data.size + 1
                }
            }
            val model = selector.openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(mTotalNumber)
                .setSelectionMode(1)
            // Background and cover picks from the gallery are cropped 1:1 and exclude GIFs;
            // gallery photos (type 103) are taken uncropped.
            if (requestCode != 103) {
                model.setCropEngine(ImageCropEngine(1, 1))
                    .isGif(false)
            }
            model.forResult(requestCode)
        }
    }


    /**
     * 拖拽排序
     */
    override fun onNinePhotoItemExchanged(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        fromPosition: Int,
        toPosition: Int,
        models: java.util.ArrayList<UpdatePhotoInfo>?,
    ) {
    }

    /**
     * 点击添加
     */
    override fun onClickAddNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        models: java.util.ArrayList<UpdatePhotoInfo>?,
    ) {
        // Adding goes through the same permission and chooser flow as background and cover, with
        // type 103.
        selectImg(103)
    }

    override fun onClickDeleteNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        model: UpdatePhotoInfo?,
        models: java.util.ArrayList<UpdatePhotoInfo>?,
    ) {
        // Removal is local only; no server call is made here.
        binding.ivPhoto.removeItem(position)
    }

    /**
     * 图片预览
     */
    override fun onClickNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        model: UpdatePhotoInfo?,
        models: java.util.ArrayList<UpdatePhotoInfo>?,
    ) {
        val imgs = java.util.ArrayList<ImageInfo>()
        // Builds the preview list from each photo's localPath, which holds the uploaded URL set in
        // submitResultComplete, then opens the viewer at the tapped position.
        for (mInfo in binding.ivPhoto.data) {
            val info = ImageInfo()
            info.bigImageUrl = mInfo.localPath
            imgs.add(info)
        }
        val intent = Intent(this, ImagePreviewActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("IMAGE_INFO", imgs)
        bundle.putInt("CURRENT_ITEM", position)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every pick ends here whatever its request code; only the first parsed item is uploaded,
        // and requestCode is forwarded as the type. An empty or cancelled result uploads nothing.
        if (resultCode == RESULT_OK) {
            binding.ivPhoto.parseData(
                this,
                data,
            )
                .getOrNull(0)
                ?.let {
                    val arrayList = ArrayList<String>()
                    arrayList.add(it.localPath)
                    mPresenter.uploadImg(arrayList, requestCode)
                }

        }
    }


    /**
     * A failed upload arrives with null and stops here. On success the uploaded URL (comma-joined
     * if there are several) is submitted as url_b, with the head image as url_a and type passed
     * through unchanged.
     */
    override fun uploadImgComplete(data: Boolean, imgs: String?, type: Int) {
        if (TextUtils.isEmpty(imgs)) return
        val hashMap = HashMap<String, Any>()
        hashMap["url_a"] = mHeadImg.orEmpty()
        hashMap["url_b"] = imgs!!
        mPresenter.submitResult(hashMap, imgs, type)
    }

    private fun clicks() {
        binding.tvAuthorizeNow.setOnClickListener {
            submit()
        }
        binding.ivBack.setOnClickListener {
            selectImg(101)
        }
        binding.ivCover.setOnClickListener {
            selectImg(102)
        }
    }

    override fun onClickEvent(view: View?) {
    }


    /**
     * Unless mOpen is 1, background and cover must be set and contain "http", and at least 3
     * gallery photos containing "http" are required; in either mode only photos containing "http"
     * are kept.
     */
    private fun submit() {
        if (mOpen != 1) {
            if (TextUtils.isEmpty(coverImg)) {
                ToastUtils.show(this, "请上传个人封面照片")
                return
            }
            if (!coverImg!!.contains("http")) {
                ToastUtils.show(this, "请上传个人封面照片")
                return
            }
            if (TextUtils.isEmpty(backImg)) {
                ToastUtils.show(this, "请上传个人主页背景")
                return
            }
            if (!backImg!!.contains("http")) {
                ToastUtils.show(this, "请上传个人主页背景")
                return
            }
        }


        val photos = ArrayList<String>()
        for (select in binding.ivPhoto.selectsImageList) {
            if (select.contains("http")) {
                photos.add(select)
            }
        }
        if (photos.size < 3 && mOpen != 1) {
            ToastUtils.show(this, "至少上传3张个人照片")
            return
        }
        // Keys end with the current user's id; when there is no user info, string concatenation
        // makes the suffix the text "null".
        val mmkv = MMKV.defaultMMKV()
        mmkv.encode("complete_info_back_img_" + AccountManger.getInstance().userInfo?.id, backImg)

        val mmkv2 = MMKV.defaultMMKV()
        mmkv2.encode("complete_info_cover_img_" + AccountManger.getInstance().userInfo?.id, coverImg)
        val ids = StringBuilder()
        var index = 0
        // Joins the photos with commas and no trailing separator: three URLs a, b and c become
        // "a,b,c".
        for (photo in photos) {
            ids.append(if (index == 0) "" else ",").append(photo)
            index++
        }
        val mmkv3 = MMKV.defaultMMKV()
        mmkv3.encode("complete_info_photo_img_" + AccountManger.getInstance().userInfo?.id, ids.toString())
        selectTagsResultLauncher.launch(
            Intent(
                this@UploadImgActivity, CompleteInfoTagActivity::class.java
            )
        )
    }

    override fun appPushFlagComplete(data: Int) {
        mOpen = data
        // Flag 1 shows a skip action that opens the tag screen directly, bypassing submit's checks
        // and the MMKV writes; any other value hides it.
        if (data == 1) {
            val title = binding.topTitle.rightTitle
            title.visibility = View.VISIBLE
            title.text = "跳过"
            title.setTextColor(Color.parseColor("#333333"))

            title.setOnClickListener {
                selectTagsResultLauncher.launch(
                    Intent(
                        this@UploadImgActivity, CompleteInfoTagActivity::class.java
                    )
                )
            }
        } else {
            binding.topTitle.rightTitle.visibility = View.GONE
        }
    }

    private fun selectImg(type: Int) {
        // Both branches end in the same source chooser. When storage read, storage write or camera
        // access is not yet granted, a confirmation dialog comes first and the chooser opens only
        // on confirm.
        if (!AndPermission.hasPermissions(
                this, "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"
            )
        ) {
            AppUtils.showTwoBottomDialog(this,
                "提示",
                "选择图片和拍视频需要获取相应的存储，相机权限？",
                "取消",
                "确定",
                object : Listener {
                    override fun onConfirm() {
                        XPopup.Builder(this@UploadImgActivity).asCustom(
                            AvatarEditDialog(this@UploadImgActivity, object : AvatarEditDialog.CallBack {
                                override fun onSelect() {
                                    showImgSelect(false, type)
                                }

                                override fun onCamera() {
                                    showImgSelect(true, type)
                                }
                            })).show()
                    }
                })
        } else {
            XPopup.Builder(this).asCustom(
                AvatarEditDialog(this@UploadImgActivity, object : AvatarEditDialog.CallBack {
                    override fun onSelect() {
                        showImgSelect(false, type)
                    }

                    override fun onCamera() {
                        showImgSelect(true, type)
                    }
                })).show()
        }
    }
}
