/*
 * Checks the face verification screen, opened with a sex extra and given picked images through
 * onResult, along with its skip under the push flag and the real-name screen that leads to it.
 * Every test signs in first. In the skip test, the flag goes into the backend config before the
 * screen opens.
 */
package com.ixvera.pinkparty.mine.verified;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;

import com.ixvera.pinkparty.mine.MineTestCase;
import com.ixvera.pinkparty.mine.R;
import com.ixvera.pinkparty.mine.realname.RealNameActivity;
import com.luck.picture.lib.basic.PictureSelector;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Face verification (its SDK stand-in fails), its skip under the push flag, and real-name verification. */
public class VerifiedTest extends MineTestCase {

    /**
     * An explicit intent puts the sex extra on the screen from its launch. The face tests pass
     * "2".
     */
    private VerifiedActivity open(String sex) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifiedActivity.class);
        intent.putExtra("sex", sex);
        return launch(VerifiedActivity.class, intent);
    }

    @Test
    public void faceVerificationFailsWithTheScreensMessage() throws Exception {
        signIn("13800000001", "abc123");
        VerifiedActivity verified = open("2");
        click(verified, R.id.tv_authorize_now);
        // Submitting with no image is refused first. onResult then takes the list that the picker
        // would hand back.
        assertEquals("请选择图片", lastToast());
        verified.onResult(PictureSelector.obtainSelectorList(picked(1)));
        click(verified, R.id.tv_authorize_now);
        waitToast("认证照片与上传照片不符");
        assertFalse(verified.isFinishing());
    }

    @Test
    public void aVerifiedGalleryPhotoStaysOnThePhone() throws Exception {
        signIn("13800000001", "abc123");
        VerifiedActivity verified = open("2");
        ArrayList<LocalMedia> picked = PictureSelector.obtainSelectorList(picked(1));
        verified.onResult(picked);
        verified.saveVerifiedComplete(true);
        // After a successful save, the picked file must still be present at its real path.
        assertTrue(new File(picked.get(0).getRealPath()).exists());
    }

    @Test
    public void pushFlagOffersSkipToMain() throws Exception {
        signIn("13800000001", "abc123");
        backend.store().config.addProperty("push_flag", 1);
        VerifiedActivity verified = open("2");
        // The skip button appears only once the screen has the flag, and skipping finishes this
        // screen on the way to MainActivity.
        waitUntil(() -> findText(verified.getWindow().getDecorView(), "跳过") != null);
        clickText(verified, "跳过");
        assertEquals("MainActivity", nextScreen(verified));
        assertTrue(verified.isFinishing());
    }

    @Test
    public void realNameStartsFaceVerificationForAMan() throws Exception {
        signIn("13800000002", "abc123");
        RealNameActivity realName = launch(RealNameActivity.class);
        click(realName, R.id.tv_submit);
        VerifiedActivity verified = (VerifiedActivity) next(realName);
        // This account reaches the verification screen with sex "1", where the other tests pass
        // "2".
        assertEquals("1", verified.getIntent().getStringExtra("sex"));
    }
}
