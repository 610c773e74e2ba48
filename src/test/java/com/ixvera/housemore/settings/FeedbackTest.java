package com.ixvera.housemore.settings;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvera.picture.photopicker.BGASortableNinePhotoLayout;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.io.File;
import java.awt.image.BufferedImage;
import java.util.Random;
import javax.imageio.ImageIO;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** T12: feedback with photos from the settings screen. */
public class FeedbackTest extends SettingsCase {

    /** What the picker hands back: small PNG files (over 1 KB, as the app refuses less) written to the cache dir. */
    static ArrayList<LocalMedia> pngs(Activity a, int count) throws Exception {
        ArrayList<LocalMedia> list = new ArrayList<>();
        Random random = new Random(count);
        for (int i = 0; i < count; i++) {
            File f = new File(a.getCacheDir(), "pick" + count + i + ".png");
            BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
            for (int p = 0; p < 32 * 32; p++) image.setRGB(p % 32, p / 32, random.nextInt());
            ImageIO.write(image, "png", f);
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setRealPath(f.getPath());
            m.setMimeType("image/png");
            list.add(m);
        }
        return list;
    }

    @Test
    public void feedbackWithTwoPhotosIsSentAndEmptyIsRefused() throws Exception {
        login();
        FeedBackActivity feedback = (FeedBackActivity) open(route("/settings/settings"), R.id.tv_feedback);
        RecyclerView types = feedback.findViewById(R.id.rlv_type);
        waitUntil(() -> types.getAdapter().getItemCount() == 3);
        click(feedback, R.id.tv_submit);
        assertEquals("请输入反馈内容", lastToast());

        feedback.onActivityResult(101, Activity.RESULT_OK, PictureSelector.putIntentResult(pngs(feedback, 2)));
        feedback.onActivityResult(101, Activity.RESULT_OK, PictureSelector.putIntentResult(pngs(feedback, 1)));
        BGASortableNinePhotoLayout photos = feedback.findViewById(R.id.iv_select);
        assertEquals(3, photos.getData().size());
        feedback.onClickDeleteNinePhotoItem(photos, null, 2, photos.getData().get(2), photos.getData());
        types.measure(0, 0);
        types.layout(0, 0, 720, 400);
        click(types.getChildAt(1));
        type(feedback, R.id.edt_content, "列表加载有点慢");
        click(feedback, R.id.tv_submit);
        toast("提交成功");
        assertTrue(feedback.isFinishing());

        JsonObject sent = rows("feedbacks").get(0);
        assertEquals("使用问题", sent.get("type").getAsString());
        assertEquals("列表加载有点慢", sent.get("body").getAsString());
        String[] thumbs = sent.get("thumb").getAsString().split(",");
        assertEquals(2, thumbs.length);
        assertFalse(thumbs[0].equals(thumbs[1]));
    }
}
