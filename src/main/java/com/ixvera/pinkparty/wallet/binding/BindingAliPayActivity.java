/*
 * Binds an account of type 2 from a name, an account string and an SMS code. On start it fetches
 * any existing type-2 binding to prefill name and account, and it creates the two presenters that
 * the click handlers use later. The code button requests a verification code for the stored phone
 * and starts a countdown. The image button opens a picker that returns through onActivityResult.
 * Confirm checks the name and submits, with the activity as the callback, so the result lands in
 * getSucc or the getError overloads.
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
import com.ixvera.pinkparty.wallet.R;
import com.ixvera.pinkparty.wallet.bean.BindingAccBean;
import com.ixvera.pinkparty.wallet.bean.MineCodeResponse;
import com.ixvera.pinkparty.wallet.databinding.ActivityBindingAliPayBinding;
import com.ixvera.pinkparty.wallet.presenter.BindingAccPresenter;
import com.ixvera.pinkparty.wallet.presenter.MineCodePresenter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 绑定支付宝
 */
public class BindingAliPayActivity extends BaseActivity<ActivityBindingAliPayBinding> implements CommonBack<BaseResponse> {
    /**
     * Replaced on every picked image, so it holds only the latest selection.
     */
    private UpdatePhotoInfo photoInfo;
    private MineCodePresenter codePresenter;
    private BindingAccPresenter mPresenter;//绑定presenter
    private String imgUrl;
    @Override
    protected void initViewsAndEvents() {
        initTitle("绑定支付宝");

        // Guarded so a layout without this view does not throw.
        if (binding.tvPhone != null) {
            binding.tvPhone.setText(AccountManger.Companion.getInstance().getUserInfo().getMobile());
        }
        codePresenter = new MineCodePresenter(mActivity);

        mPresenter = new BindingAccPresenter(mActivity);
        // Type 2 is also the type submitted on confirm. A failed or null result leaves the fields
        // empty for the user to fill in.
        mPresenter.bindingAcc(2, new CommonBack<BindingAccBean>() {
            @Override
            public void getSucc(BindingAccBean response) {
                if (response != null){
                    binding.etName.setText(response.getReal_name());
                    binding.etAcc.setText(response.getAccount());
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
            // The countdown starts only on a non-null success, so after an error the button can
            // still be tapped again.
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
            // Only the name is required. Account and code are trimmed and sent as they are, even
            // when empty.
            String name = binding.etName.getText().toString();
            String edtAccount = binding.etAcc.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                toast(binding.etName.getHint().toString());
                return;
            }
            // Passing this makes the activity's own getSucc and getError handle the submit result.
            mPresenter.getBindingAcc(2, name, edtAccount, binding.edtCode.getText().toString().trim(), "", "","",this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold. A cancelled picker returns a different result code and leaves
        // the earlier image in place.
        if (resultCode == RESULT_OK && requestCode == 100) {
            //选择一张图片
            List<LocalMedia> localMedia = PictureSelector.obtainSelectorList(data);
            if (localMedia != null && localMedia.size() != 0) {
                // In single mode the list holds at most one item. If it held more, each pass would
                // overwrite the fields, and the last item would win.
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
