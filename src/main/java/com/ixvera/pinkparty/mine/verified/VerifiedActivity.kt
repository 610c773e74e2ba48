/*
 * Runs an identity check in several steps. The user picks or shoots a photo cropped square, and
 * the photo is uploaded. The presenter's verified call then returns a certify id, which starts an
 * on-device face capture, and the captured frame is uploaded and sent to sexRecognize along with
 * both image URLs. Control passes back and forth through the VerifiedPresenter.CallBack methods,
 * and uploadImgComplete runs twice, with its isVerifiedImg flag telling the avatar upload apart
 * from the face-frame upload. headImg carries the avatar URL between those two passes, mFilePath
 * holds the temporary PNG, and mLocalMedia1 keeps the picked media so its files can be deleted
 * once the flow succeeds.
 */
package com.ixvera.pinkparty.mine.verified

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.face.api.ZIMFacade
import com.alipay.face.api.ZIMFacadeBuilder
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.base.utils.StringUtils
import com.ixvera.base.utils.ToastUtils
import com.ixvera.base.widget.selectorimage.GlideEngine
import com.ixvera.base.widget.selectorimage.ImageCropEngine
import com.ixvera.base.widget.selectorimage.PictureSelectorImageView
import com.ixvera.base.widget.selectorimage.UpdatePhotoInfo
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.dialog.Listener
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.base.utils.AppUtils
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.databinding.ActivityVerifiedBinding
import com.ixvera.pinkparty.mine.dialog.AvatarEditDialog
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.yanzhenjie.permission.AndPermission
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

/**
 * @Description: 美魅世界认证
 */
@Route(path = "/mine/VerifiedActivity")
class VerifiedActivity
    : BaseActivity<ActivityVerifiedBinding>(), VerifiedPresenter.CallBack, OnResultCallbackListener<LocalMedia> {
    // Built lazily on first use, in initViewsAndEvents, with this activity serving as both its
    // context and its callback.
    private val mPresenter: VerifiedPresenter by lazy {
        VerifiedPresenter(this, this)
    }
    // Starts as the "headimg" extra, which may be a remote URL, and is replaced by a local file
    // path whenever onResult receives a picked image.
    private var mLocalHeadImg: String? = null
    // URL of the uploaded avatar, set in the first uploadImgComplete pass and read as url_a in the
    // second; verifiedComplete clears it when no certify id comes back.
    private var headImg: String? = null
    // The default is overwritten by the "sex" extra, which can be null; uploadImgComplete falls
    // back to the account's gender when it is empty.
    private var sex: String? = "1"
    override fun getIntentData(intent: Intent) {
    }
    override fun initViewsAndEvents() {
        mLocalHeadImg = intent.getStringExtra("headimg")
        sex = intent.getStringExtra("sex")
        // The answer arrives in appPushFlagComplete, which decides whether a skip button is shown.
        mPresenter.appPushFlag()
        // The upload-avatar image serves as both the loading placeholder and the error image.
        ImageLoader.loadNetImage(this, mLocalHeadImg, R.mipmap.bg_upload_avatar, R.mipmap.bg_upload_avatar, binding!!.ivlog)
        // ZIMFacade.install runs only when every requested permission is granted; a partial grant
        // shows a toast and returns without installing.
        XXPermissions.with(this).permission("android.permission.READ_PHONE_STATE").request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (!all) {
                    ToastUtils.show(this@VerifiedActivity, "获取部分权限成功，但部分权限未正常授予")
                    return
                }
                ZIMFacade.install(this@VerifiedActivity)
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                if (never) {
                    ToastUtils.show(this@VerifiedActivity, "被永久拒绝授权，请手动授予权限")
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(this@VerifiedActivity, permissions)
                } else {
                    ToastUtils.show(this@VerifiedActivity, "获取权限失败")
                }
            }
        })

        initTitle("美魅世界认证")
        clicks()
    }
    override fun onClickEvent(view: View?) {
        // Only the authorize button reaches this handler; the avatar view uses its own lambda.
        when (view?.id) {
            R.id.tv_authorize_now -> {
                sendVerified()
            }
        }
    }
    private fun clicks() {
        binding?.tvAuthorizeNow?.setOnClickListener(this)
        binding?.ivlog?.setOnClickListener {
            // Without storage and camera permissions, a confirm dialog appears first, and its
            // confirm only opens the same AvatarEditDialog as the other branch; no permission is
            // requested here.
            if (!AndPermission.hasPermissions(this, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {

                AppUtils.showTwoBottomDialog(this, "提示", "选择图片和拍视频需要获取相应的存储，相机权限？", "取消", "确定", object : Listener {
                    override fun onConfirm() {
                        XPopup.Builder(this@VerifiedActivity)
                            .asCustom(AvatarEditDialog(mActivity, object : AvatarEditDialog.CallBack {
                                override fun onSelect() {
                                    showImgSelect(false)
                                }

                                override fun onCamera() {
                                    showImgSelect(true)
                                }
                            }))
                            .show()
                    }
                })
            } else {
                XPopup.Builder(this@VerifiedActivity)
                    .asCustom(AvatarEditDialog(mActivity, object : AvatarEditDialog.CallBack {
                        override fun onSelect() {
                            showImgSelect(false)
                        }

                        override fun onCamera() {
                            showImgSelect(true)
                        }
                    }))
                    .show()
            }
        }
    }

    // Both modes compress the image, crop it 1:1 and deliver the result to onResult on this
    // activity; the gallery allows a single image and hides its camera entry and GIFs.
    fun showImgSelect(isCamera: Boolean) {
        val selector = PictureSelector.create(this)
        if (isCamera){
            selector.openCamera(SelectMimeType.ofImage())
                .setCompressEngine(PictureSelectorImageView.ImageCompressEngine())
                .setCropEngine(ImageCropEngine(1, 1))
                .forResult(this)
        }else{
            selector.openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false).setImageEngine(GlideEngine.createGlideEngine()).setSelectionMode(SelectModeConfig.SINGLE)
                .isGif(false) //设置是否显示gif
                .setCompressEngine(PictureSelectorImageView.ImageCompressEngine())
                .setCropEngine(ImageCropEngine(1, 1)).forResult(this)
        }
    }
    // Path of the temporary face-frame PNG in the app files directory, named by the current
    // millis, such as files/<millis>.png.
    private var mFilePath: String? = null
    // Only response code 1000 continues: the last captured bitmap is saved and uploaded with
    // isVerifiedImg true. Any other code logs the response as JSON and shows a mismatch toast. The
    // callback returns true in both cases.
    private fun zimFacade(certifyId: String?) {
        ZIMFacadeBuilder.create(mActivity).verify(certifyId, true, null
        ) { response ->
            if (1000 == response.code) {
                mFilePath = applicationContext.filesDir.absolutePath + "/" + System.currentTimeMillis() + ".png"
                val bitmap: Bitmap = response.lastBitmap
                // If saving fails, nothing is uploaded and the user sees no message.
                if (saveBitmap2(bitmap, mFilePath!!)) {
                    val showList = ArrayList<String>()
                    showList.add(mFilePath!!)
                    mPresenter.uploadImg(showList, true)
                }
            } else {
                Log.e("AliyunFace", "认证失败。" + Gson().toJson(response))
                ToastUtils.show(this, "认证照片与上传照片不符")
            }
            true
        }
    }
    override fun onCancel() {}
    // A null certify id ends the flow without a face capture and drops the stored avatar URL, so
    // the next attempt starts from the upload step.
    override fun verifiedComplete(certifyId: String?) {
        if (certifyId == null) {
            headImg = null
            return
        }
        zimFacade(certifyId)
    }
    override fun submitResultComplete(isResult: Boolean) {
        // Only a true result finishes the flow; false leaves the user on this screen.
        if (isResult) {
            saveVerifiedComplete(true)
        }
    }
    // After a successful result, the cropped picker file, and the original for a camera shot, are
    // deleted before going to the main screen. A failed delete does not stop navigation.
    override fun saveVerifiedComplete(data: Boolean) {
        if (data) {
            try {
                if (mLocalMedia1 != null) {
                    if (!TextUtils.isEmpty(mLocalMedia1!!.cutPath)) {
                        val file = File(mLocalMedia1!!.cutPath)
                        file.delete()
                    }
                    if (mLocalMedia1!!.isCameraSource && !TextUtils.isEmpty(mLocalMedia1!!.realPath)) {
                        val file = File(mLocalMedia1!!.realPath)
                        file.delete()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            routeActivity("/main/main")
            // The OK result is set before finish so that a caller started for a result receives
            // it.
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }
    // Runs twice. The first pass, with isVerifiedImg false, stores the avatar URL and asks for a
    // certify id. The second, with true, removes the temp PNG and calls sexRecognize. A null thumb
    // does nothing in either pass.
    override fun uploadImgComplete(thumb: String?, isVerifiedImg: Boolean) {
        if (thumb != null) {
            if (!isVerifiedImg) {
                headImg = thumb
                mPresenter.verified(headImg!!)
            } else {
                if (mFilePath != null) {
                    try {
                        val file = File(mFilePath)
                        file.delete()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val params = HashMap<String, Any>()
                // If the extra and the account both give no gender, params is sent without a
                // gender key.
                if (TextUtils.isEmpty(sex)) {
                    sex = AccountManger.getInstance().userInfo?.gender?.toString()
                }
                if (sex != null) {
                    params["gender"] = sex!!
                }
                params["imgurl"] = thumb
                // url_a is the avatar uploaded in the first pass and url_b is the face frame just
                // uploaded.
                val paramsBase64 = HashMap<String, Any>()
                paramsBase64["url_a"] = headImg!!
                paramsBase64["url_b"] = thumb
                mPresenter.sexRecognize(params, paramsBase64)
            }
        }
    }
    private fun sendVerified() {
        // With no image chosen, a toast is shown and the flow stops.
        if (StringUtils.isEmpty(mLocalHeadImg)) {
            ToastUtils.show(this, "请选择图片")
            return
        }
        val showList = ArrayList<String>()
        showList.add(mLocalHeadImg!!)
        // A value containing "https", such as an unchanged "headimg" extra, is treated as already
        // uploaded and goes straight into the first uploadImgComplete pass.
        if (mLocalHeadImg!!.contains("https")) {
            uploadImgComplete(mLocalHeadImg, false)
        } else {
            mPresenter.uploadImg(showList, false)
        }
    }

    private var mLocalMedia1: LocalMedia? = null

    // Each item overwrites mLocalMedia1 and mLocalHeadImg, so the last item wins; single-select
    // mode normally yields one. The cropped path is used when present, with realPath as the
    // fallback when it is empty.
    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (result!=null) {
            for (localMedia in result) {
                val photoInfo = UpdatePhotoInfo()
                mLocalMedia1 = localMedia
                if (localMedia.isCut) {
                    photoInfo.localPath = localMedia.cutPath
                }
                if (TextUtils.isEmpty(photoInfo.localPath)) {
                    photoInfo.localPath = localMedia.realPath
                }
                mLocalHeadImg = photoInfo.localPath
                ImageLoader.displayCircle(this@VerifiedActivity, binding!!.ivlog, mLocalHeadImg, R.mipmap.bg_upload_avatar)
            }
        }
    }
    // Creates any missing parent directories, then writes the bitmap as PNG (the quality value of
    // 100 has no effect for this lossless format). Returns the compress result, or false after a
    // file or IO exception.
    private fun saveBitmap2(bitmap: Bitmap, path: String): Boolean {
        try {
            val imageFile = File(path)
            val parent = imageFile.parentFile
            if (!parent.exists()) {
                parent.mkdirs()
            }
            val out = FileOutputStream(imageFile)
            val hasWriteSucceed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
            return hasWriteSucceed
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }
    override fun appPushFlagComplete(data: Int) {
        // A flag of 1 shows a skip button that routes to main, sets RESULT_OK and finishes like a
        // success, but deletes none of the picked files; any other value hides the button.
        if (data == 1) {
            binding!!.topTitle.rightTitle.visibility = View.VISIBLE
            binding!!.topTitle.rightTitle.text = "跳过"
            binding!!.topTitle.rightTitle.setTextColor(Color.parseColor("#333333"))
            binding!!.topTitle.rightTitle.setOnClickListener {
                routeActivity("/main/main")
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        } else {
            binding!!.topTitle.rightTitle.visibility = View.GONE
        }
    }
}
