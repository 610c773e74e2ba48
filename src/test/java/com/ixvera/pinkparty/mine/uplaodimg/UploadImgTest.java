/*
 * Takes a new female account through profile completion, image upload and tag choice to the
 * verification screen, then reads the saved profile from the backend through me(). Picked images
 * are fed in as activity results. Uploads finish asynchronously, so after each image the test
 * waits on the screen's private image field, or on the photo grid's size, before going on. With
 * push_flag set in the backend config, the screens hold it in mOpen and offer a skip in place of
 * the avatar and photos.
 */
package com.ixvera.pinkparty.mine.uplaodimg;


import com.google.gson.JsonObject;
import com.ixvera.pinkparty.mine.MineTestCase;
import com.ixvera.pinkparty.mine.R;
import com.ixvera.pinkparty.mine.completeinfo.CompleteInfoActivity;
import com.ixvera.pinkparty.mine.completeinfo.tags.CompleteInfoTagActivity;
import com.ixvera.pinkparty.mine.verified.VerifiedActivity;

import org.junit.Test;

import com.ixvera.picture.photopicker.BGASortableNinePhotoLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A new woman completes her profile, uploads background, cover and photos, and goes on to verification. */
public class UploadImgTest extends MineTestCase {

    @Test
    public void womanUploadsPhotosChoosesTagsAndGoesToVerification() throws Exception {
        newUser("13900000041");
        CompleteInfoActivity info = launch(CompleteInfoActivity.class);
        click(info, R.id.iv_girl);
        // Request code 100 brings the picked image back to the avatar, and headImg is set only
        // once its upload completes.
        deliver(info, 100, picked(1));
        waitUntil(() -> field(info, "headImg") != null);
        fillIn(info, "小美");
        click(info, R.id.tv_submit);
        // Submit asks for body type before the WeChat ID. The picker opened next is confirmed with
        // its preset choice.
        assertEquals("请选择身材", lastToast());
        click(info, R.id.llyt_type);
        waitUntil(() -> shown(info.getWindow().getDecorView(), R.id.type) != null);
        click(info, R.id.tv_confirm);
        click(info, R.id.tv_submit);
        assertEquals("请输入微信号", lastToast());
        type(info, R.id.et_weixin, "xiaomei_01");
        click(info, R.id.tv_submit);
        UploadImgActivity upload = (UploadImgActivity) next(info);

        click(upload, R.id.tv_authorize_now);
        // With no images delivered yet, submitting is refused with the cover message.
        assertEquals("请上传个人封面照片", lastToast());
        // Codes 101, 102 and 103 feed the background, the cover and the photo grid. Photos go in
        // one per delivery.
        deliver(upload, 101, picked(1));
        waitUntil(() -> field(upload, "backImg") != null);
        deliver(upload, 102, picked(1));
        waitUntil(() -> field(upload, "coverImg") != null);
        BGASortableNinePhotoLayout grid = upload.findViewById(R.id.iv_photo);
        for (int i = 1; i <= 3; i++) {
            deliver(upload, 103, picked(1));
            // n copies the counter because the lambda needs an effectively final value. Each wait
            // expects the grid to have grown by exactly one.
            int n = i;
            waitUntil(() -> grid.getData().size() == n);
        }
        click(upload, R.id.tv_authorize_now);
        CompleteInfoTagActivity tags = (CompleteInfoTagActivity) next(upload);
        waitUntil(() -> findText(tags.getWindow().getDecorView(), "瑜伽") != null);
        clickText(tags, "瑜伽");
        click(tags, R.id.tv_confirm);
        VerifiedActivity verified = (VerifiedActivity) next(tags);
        assertEquals("2", verified.getIntent().getStringExtra("sex"));

        JsonObject me = me();
        assertEquals("2", me.get("gender").getAsString());
        assertEquals("瑜伽", me.get("hobby").getAsString());
        assertEquals("xiaomei_01", me.get("wechat").getAsString());
        // The saved cover_image must equal the value the upload screen kept, and the avatar must
        // be stored as a URL.
        assertEquals(field(upload, "coverImg"), me.get("cover_image").getAsString());
        assertTrue(me.get("avatar").getAsString().startsWith("http"));
    }

    @Test
    public void pushFlagLetsAWomanSkipAvatarAndPhotos() throws Exception {
        // The flag is in the config before the user is made and the screen launches. Waiting on
        // mOpen ensures the screen has it before the form is used.
        backend.store().config.addProperty("push_flag", 1);
        newUser("13900000042");
        CompleteInfoActivity info = launch(CompleteInfoActivity.class);
        waitUntil(() -> Integer.valueOf(1).equals(field(info, "mOpen")));
        click(info, R.id.iv_girl);
        fillIn(info, "小美");
        click(info, R.id.llyt_type);
        waitUntil(() -> shown(info.getWindow().getDecorView(), R.id.type) != null);
        click(info, R.id.tv_confirm);
        type(info, R.id.et_weixin, "xiaomei_02");
        click(info, R.id.tv_submit);
        UploadImgActivity upload = (UploadImgActivity) next(info);
        waitUntil(() -> findText(upload.getWindow().getDecorView(), "跳过") != null);
        clickText(upload, "跳过");
        CompleteInfoTagActivity tags = (CompleteInfoTagActivity) next(upload);
        waitUntil(() -> Integer.valueOf(1).equals(field(tags, "mOpen")) && findText(tags.getWindow().getDecorView(), "旅行") != null);
        clickText(tags, "旅行");
        click(tags, R.id.tv_confirm);
        assertTrue(next(tags) instanceof VerifiedActivity);
        assertEquals("2", me().get("gender").getAsString());
    }
}
