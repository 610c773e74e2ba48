/*
 * Binds an account of type 1 from a name, a collection QR-code image and an SMS code. On start it
 * fetches the existing type-1 binding to prefill the name and show its QR image, keeping that
 * image's URL as the current image. Picking a new image replaces that value with a local path.
 * Confirm requires a name and an image, uploads the current image through OssUploadUtils, and only
 * after the upload succeeds submits the binding with the first returned entry. The activity
 * handles the submit result itself.
 */
package com.ixvera.pinkparty.wallet.binding;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.base.widget.selectorimage.GlideEngine;
import com.ixvera.base.widget.selectorimage.PictureSelectorImageView;
import com.ixvera.base.widget.selectorimage.UpdatePhotoInfo;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.pinkparty.base.BaseActivity;
import com.ixvera.pinkparty.base.interfaces.CommonBack;
import com.ixvera.pinkparty.base.manager.AccountManger;
import com.ixvera.pinkparty.base.utils.ossutils.OssUploadUtils;
import com.ixvera.pinkparty.wallet.R;
import com.ixvera.pinkparty.wallet.bean.BindingAccBean;
import com.ixvera.pinkparty.wallet.bean.MineCodeResponse;
import com.ixvera.pinkparty.wallet.databinding.ActivityBindingWxPayBinding;
import com.ixvera.pinkparty.wallet.presenter.BindingAccPresenter;
import com.ixvera.pinkparty.wallet.presenter.MineCodePresenter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 绑定微信
 */
public class BindingWxPayActivity extends BaseActivity<ActivityBindingWxPayBinding> implements CommonBack<BaseResponse> {
    /**
     * Non-null only after the user picks an image in this session.
     */
    private UpdatePhotoInfo photoInfo;
    private MineCodePresenter codePresenter;
    private BindingAccPresenter mPresenter;//绑定presenter
    /**
     * Holds either the prefilled remote QR URL or a picked local path, whichever was set last.
     * Confirm uploads this value.
     */
    private String imgUrl;
    @Override
    protected void initViewsAndEvents() {
        initTitle("绑定微信");
        // Guarded so a layout without this view does not throw.
        if (binding.tvPhone != null) {
            binding.tvPhone.setText(AccountManger.Companion.getInstance().getUserInfo().getMobile());
        }
        codePresenter = new MineCodePresenter(mActivity);

        mPresenter = new BindingAccPresenter(mActivity);
        // Storing the returned QR URL lets an existing binding pass the image check on confirm
        // without a new pick.
        mPresenter.bindingAcc(1, new CommonBack<BindingAccBean>() {
            @Override
            public void getSucc(BindingAccBean response) {
                if (response != null){
                    binding.etName.setText(response.getReal_name());
                    ImageLoader.loadNetImage(BindingWxPayActivity.this,response.getQrcode_url(),binding.ivAddImg);
                    imgUrl = response.getQrcode_url();
                }
            }

            @Override
            public void getError(int code, String error) {

            }

            @Override
            public void getError(String code, String msg) {

            }
        });

        // Listeners are set after both presenters exist, so a click never reaches a null
        // presenter.
        binding.ivAddImg.setOnClickListener(this);
        binding.tvCode.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        int id = v.getId();
        if (id == R.id.tv_code) {
            // The countdown starts only on a non-null success, so after either kind of error the
            // button stays usable.
            codePresenter.codeRequest(AccountManger.Companion.getInstance().getPhone(), "8", new CommonBack<MineCodeResponse>() {
                @Override
                public void getSucc(MineCodeResponse response) {
                    if (response != null) {
                        showToast(response.msg);
                        new TimerUtil(binding.tvCode).timers();
                    }
                }

                @Override
                public void getError(int code, String error) {
                    showToast(error);
                }

                @Override
                public void getError(String code, String msg) {
                    showToast(msg);
                }
            });
        } else if (id == R.id.iv_addImg) {
            // Request code 100 must match the check in onActivityResult, or the picked image is
            // never handled.
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setImageSpanCount(3)
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .isDisplayCamera(true)
                    .isPreviewZoomEffect(true)
                    .setCompressEngine(new PictureSelectorImageView.ImageCompressEngine())
                    .isGif(false)
                    .forResult(100);
        } else if (id == R.id.tv_confirm) {
            // The name is checked only for emptiness and is not trimmed, so a name of spaces
            // passes the check.
            String name = binding.etName.getText().toString();
            String edtCode = binding.edtCode.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                toast(binding.etName.getHint().toString());
                return;
            }
            // The check passes if either field is set. For example, a prefilled URL with no new
            // pick still continues, and that URL is what gets uploaded.
            if (photoInfo == null  && TextUtils.isEmpty(imgUrl)) {
                toast("请选择收款二维码");
                return;
            }
            // Wraps the single image reference in the list form that uploadOss expects.
            ArrayList<String> picNameList = new ArrayList<>(Arrays.asList(imgUrl));
            // The submit is nested in the upload callback, so the binding is never sent before the
            // image upload reports its result.
            OssUploadUtils.getInstance().uploadOss(this,picNameList, new OssUploadUtils.OssCallBack() {
                @Override
                public void onSuccess(List<String> list) {
                    // An empty or null result list counts as a failure, like onErroe.
                    if (list != null && !list.isEmpty()){
                        // Only the first uploaded entry is used, and it goes in the slot the other
                        // screen uses for the account string.
                        mPresenter.getBindingAcc(1, name, list.get(0), edtCode, "", "","",BindingWxPayActivity.this);
                    }else {
                        toast("图片上传失败");
                    }
                }

                @Override
                public void onErroe() {
                    toast("图片上传失败");
                }
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold. A cancelled picker keeps the previous image and the URL
        // stored for it.
        if (resultCode == RESULT_OK && requestCode == 100) {
            //选择一张图片
            List<LocalMedia> localMedia = PictureSelector.obtainSelectorList(data);
            if (localMedia != null && localMedia.size() != 0) {
                // In single mode the list holds at most one item. If it held more, the last item
                // would be the one kept.
                for (int i = 0; i < localMedia.size(); i++) {
                    LocalMedia media = localMedia.get(i);
                    String path = media.getAvailablePath();
                    photoInfo = new UpdatePhotoInfo();
                    photoInfo.localPath = path;
                    imgUrl = photoInfo.localPath;
                    ImageLoader.loadNetImage(this, photoInfo.localPath, binding.ivAddImg);
                }
            }
        }
    }


    /**
     * A null response keeps the screen open. A non-null one shows the server message and closes
     * the screen.
     */
    @Override
    public void getSucc(BaseResponse response) {
        if (response != null) {
            toast(response.msg);
            finish();
        }
    }

    /**
     * Both error overloads just show the message, whether the error code is numeric or a string.
     */
    @Override
    public void getError(int code, String error) {
        toast(error);
    }

    @Override
    public void getError(String code, String msg) {
        toast(msg);
    }
}
