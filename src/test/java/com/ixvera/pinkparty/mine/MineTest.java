/*
 * Checks the mine tab and the screens its entries open against the backend. Other users' calls
 * through `api` set up state before `mineTab` signs in and opens the tab. Tab views, started
 * intents, toasts and later `api` reads are then compared with exact expected values. Screens that
 * load asynchronously are awaited with `waitUntil` before anything is read from them.
 */
package com.ixvera.pinkparty.mine;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.pinkparty.MainActivity;
import com.ixvera.pinkparty.mine.photos.PhotosImgActivity;
import com.ixvera.share.pop.SharePop;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine tab summary, album upload, invitation, own album. */
public class MineTest extends MineCase {

    /** Counts made by other users, tags, wallet and VIP state on the mine tab. */
    @Test
    public void mineTabShowsRealCounts() throws Exception {
        // Both calls are made before `mineTab`, so the tab's first load already reflects them;
        // each is posted with the token of the phone given first.
        api("13800000001", "/api/m3017/642bc0ef6e01d", "user_id", idOf("13800000003"));
        api("13800000002", "/api/m3017/641d587572b8f", "id", idOf("13800000001"));
        MainActivity main = mineTab("13800000001");
        View tab = tab(main);
        // The counts are compared as exact strings: plain integers here, and two decimals for the
        // wallet.
        assertEquals("1", text(tab, R.id.tv_fans_value));
        assertEquals("2", text(tab, R.id.tv_like_value));
        assertEquals("1", text(tab, R.id.tv_see_value));
        assertEquals("0", text(tab, R.id.tv_open_lock_value));
        assertEquals("200.00", text(tab, R.id.tv_wallet_value));
        assertEquals("开通即享专属特权", text(tab, R.id.tv_vip_des));
        // The tags are searched only inside the tag list, so the same text elsewhere on the tab
        // would not pass.
        assertNotNull(findText(tab.findViewById(R.id.recycler_tag), "教师"));
        assertNotNull(findText(tab.findViewById(R.id.recycler_tag), "上海"));

        // Only the intent of the started screen is inspected, through the shadow's next started
        // activity; FollowsActivity is not launched.
        click(tab.findViewById(R.id.tv_fans));
        assertEquals(com.ixvera.pinkparty.mine.follows.FollowsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The upload dialog's normal upload sends the picked photo to the own album. */
    @Test
    public void uploadsPickedPhotoToAlbum() throws Exception {
        MainActivity main = mineTab("13800000002");
        click(tab(main).findViewById(R.id.tv_photo_upload));
        // The upload dialog is part of the main window, so its button is looked up in the decor
        // view once it has been inflated.
        waitUntil(() -> main.getWindow().getDecorView().findViewById(R.id.take_flash) != null);
        assertTrue(main.getWindow().getDecorView().findViewById(R.id.take_flash).isShown());
        click(main, R.id.take_flash);
        // The photo picker is never run: its request is taken from the shadow and answered at once
        // with one picked image.
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, picked(1));
        waitToast("上传成功");
        // The upload is verified on the backend side: the album listed by the API must now hold
        // exactly two entries.
        assertEquals(2, api("13800000002", "/api/m3017/65094697bd918").getAsJsonArray("data").size());
    }

    /** Ratios, then the rules, then the share sheet. */
    @Test
    public void invitationShowsRatiosRulesAndShares() throws Exception {
        MainActivity main = mineTab("13800000001");
        click(tab(main).findViewById(R.id.tv_invite));
        // The ratios arrive asynchronously, so the test waits on the third tip; once that shows,
        // the first tip is read directly.
        waitUntil(() -> "A享受C充值金额5返现".contentEquals(text(main, R.id.tv_tips3)));
        assertEquals("A享受B充值金额10返现", text(main, R.id.tv_tips1));
        // The first tap on share brings up the rules text, and the second tap on the same id opens
        // the share sheet.
        click(main, R.id.tv_share);
        waitText(main, "好友注册");
        click(main, R.id.tv_share);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SharePop);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The own album lists the own photos only. */
    @Test
    public void albumListsOwnPhotos() throws Exception {
        MainActivity main = mineTab("13800000001");
        Activity album = entry(main, R.id.tv_photo, PhotosImgActivity.class);
        RecyclerView list = album.findViewById(R.id.rv_content);
        // This wait is the assertion: the album must end up with exactly two items, the user's own
        // photos only.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
    }
}
