/*
 * Tests the profile screen and what opens from it: what a visitor sees, follow, report and block,
 * refusal when the profile's owner has blocked the viewer, the newcomers' free look and VIP offer,
 * a flash photo that closes after its countdown, and the owner's upload and delete of photos and
 * trends. A profile is reached either from a row of the recommended grid through profileFromFeed,
 * or by an ARouter navigation to /home/profile_activity with an id bundle. Screens the app routes
 * to are launched by routed() and checked by class name or intent extras. later() lets a second of
 * main-looper time pass between clicks, and backend effects are read from the store sets blacks,
 * follows and posts.
 */
package com.ixvera.pinkparty.home.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.pinkparty.MainActivity;
import com.ixvera.pinkparty.home.HomeTestCase;
import com.ixvera.pinkparty.home.Img;
import com.ixvera.pinkparty.home.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user's profile opened from the home feed; unlocking newcomers; the owner's photos. */
public class ProfileTest extends HomeTestCase {

    /** Signs in and opens the profile of the user with this nickname from the recommended feed. */
    private ProfileActivity profileFromFeed(String phone, String nickname) throws Exception {
        MainActivity main = main(phone);
        View feed = list(main, 1).requireView();
        // The row must be in the grid before it can be laid out and clicked.
        await(() -> names(rows(feed, R.id.rv_content_grid)).contains(nickname));
        rowView(feed, R.id.rv_content_grid, nickname).performClick();
        ProfileActivity profile = (ProfileActivity) next(main);
        // The profile loads after the screen opens, so the title matching the nickname marks the
        // end of that load.
        await(() -> nickname.contentEquals(text(profile, R.id.tv_title)));
        return profile;
    }

    /**
     * Advances the main looper one second, so that a following click is not taken too soon after
     * the previous one.
     */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aProfileShowsPhotosTagsTrendsAndMaskedWeChat() throws Exception {
        ProfileActivity profile = profileFromFeed("13800000002", "小雨");
        // The visitor sees x****8, the first and last characters of the account xiaoyu_98 that the
        // owner sees in the last test, with four asterisks between.
        assertEquals("x****8", text(profile, R.id.tv_weixin_account).toString());
        assertEquals("Ta的照片(2)", text(profile, R.id.tv_photo).toString());
        assertEquals(2, ((RecyclerView) decor(profile, R.id.recycler_photo)).getAdapter().getItemCount());
        assertEquals("Ta的动态(1)", text(profile, R.id.tv_dynamic).toString());
        assertFalse(text(profile, R.id.tv_distance).toString().isEmpty());
        assertEquals(View.VISIBLE, decor(profile, R.id.constraint_weixin).getVisibility());
    }

    @Test
    public void followReportAndBlockFromAProfile() throws Exception {
        ProfileActivity profile = profileFromFeed("13800000002", "小雨");
        decor(profile, R.id.ll_follow).performClick();
        // The follow button's text turns to 已关注 once the follow succeeds.
        await(() -> "已关注".contentEquals(text(profile, R.id.tv_follows)));

        later();
        decor(profile, R.id.iv_more).performClick();
        decor(profile, R.id.tv_report).performClick();
        Activity report = routed();
        assertEquals("SubmitReportActivity", report.getClass().getSimpleName());
        // The report screen is routed with the type extra 2.
        assertEquals(2, report.getIntent().getIntExtra("type", 0));

        later();
        decor(profile, R.id.iv_more).performClick();
        decor(profile, R.id.tv_shielding).performClick();
        decor(profile, R.id.tv_sure).performClick();
        // Confirming the block finishes the profile screen.
        await(profile::isFinishing);
        assertEquals("已拉黑", lastToast());
        String me = field(account("13800000002"), "id").toString(), her = field(account("13800000001"), "id").toString();
        assertTrue(((Set<?>) store("blacks")).contains(me + ">" + her));
        // The block is stored as viewer>owner, and the follow made at the start of this test is
        // gone.
        assertFalse(((Set<?>) store("follows")).contains(me + ">" + her));
    }

    @Test
    public void aProfileOfAUserWhoBlockedMeIsRefusedWithTheServersMessage() throws Exception {
        main("13800000002");
        String me = field(account("13800000002"), "id").toString(), her = field(account("13800000001"), "id").toString();
        ((Set<String>) store("blacks")).add(her + ">" + me);
        Bundle id = new Bundle();
        id.putString("id", her);
        ARouter.getInstance().build("/home/profile_activity").with(id).navigation();
        ProfileActivity profile = (ProfileActivity) routed();
        await(() -> "对方已被拉黑".equals(lastToast()));
        // Only the server's message is shown, and the title stays empty because no profile data is
        // bound.
        assertEquals("", text(profile, R.id.tv_title).toString());
    }

    @Test
    public void aNewcomerIsUnlockedWithAFreeLookThenTheVipUpsellShows() throws Exception {
        MainActivity main = main("13800000003");
        View newcomers = list(main, 3).requireView();
        await(() -> rows(newcomers, R.id.rv_content_grid).size() == 2);
        String first = rows(newcomers, R.id.rv_content_grid).get(0).getNickname();
        rowView(newcomers, R.id.rv_content_grid, first).performClick();
        // Tapping a newcomer shows a dialog on the main screen with one free look left.
        await(() -> decor(main, R.id.tv_num) != null);
        assertEquals("剩余1次", text(main, R.id.tv_num).toString());
        decor(main, R.id.tv_sure).performClick();
        Activity chat = routed();
        // Using the free look opens a chat with that newcomer, named by the chatName extra.
        assertEquals(first, chat.getIntent().getStringExtra("chatName"));

        // Takes whichever of the two newcomers was not first.
        String second = first.equals("小雨") ? "阿杰" : "小雨";
        rowView(newcomers, R.id.rv_content_grid, second).performClick();
        // With no free look left, the dialog offers VIP membership instead, which routes to
        // MyVipActivity.
        await(() -> decor(main, R.id.tv_only_query) != null);
        assertEquals("开通会员查看", text(main, R.id.tv_sure).toString());
        decor(main, R.id.tv_sure).performClick();
        assertEquals("MyVipActivity", routed().getClass().getSimpleName());
    }

    @Test
    public void aFlashPhotoOpensOnceForTenSecondsForAVip() throws Exception {
        ProfileActivity profile = profileFromFeed("13800000002", "小雨");
        RecyclerView photos = (RecyclerView) decor(profile, R.id.recycler_photo);
        photo(photos, 1).findViewById(R.id.root).performClick();
        Activity viewer = routed();
        // The photo at index 1 is a flash photo: the viewer gets is_shan, a single image and a
        // visible countdown.
        assertTrue(viewer.getIntent().getBooleanExtra("is_shan", false));
        assertEquals(1, viewer.getIntent().getStringArrayListExtra("imgs").size());
        assertEquals(View.VISIBLE, decor(viewer, R.id.tv_time).getVisibility());
        // Still open after 5 seconds and finished after 12, so the countdown ends between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(viewer.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue(viewer.isFinishing());

        // Once seen, the adapter's row for the photo gets is_show "1", and a second tap only
        // toasts 已经看过了.
        await(() -> "1".equals(((com.chad.library.adapter.base.BaseQuickAdapter<Img, ?>) photos.getAdapter()).getData().get(1).is_show()));
        later();
        photo(photos, 1).findViewById(R.id.root).performClick();
        assertEquals("已经看过了", lastToast());
    }

    private View photo(RecyclerView rv, int i) {
        // Lays the list out 4000 wide and 400 high so that every row of a horizontal list gets a
        // view; also used for the trends list.
        return laidOut(rv, 4000, 400).getChildAt(i);
    }

    @Test
    public void theOwnerUploadsAndDeletesAPhotoAndDeletesATrend() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        set(com.ixvera.pinkparty.base.utils.ossutils.OssUploadUtils.getInstance(), "ossUploadDocumentsBean", null);
        MainActivity main = main("13800000001");
        Bundle id = new Bundle();
        id.putString("id", field(account("13800000001"), "id").toString());
        ARouter.getInstance().build("/home/profile_activity").with(id).navigation();
        ProfileActivity profile = (ProfileActivity) routed();
        RecyclerView photos = (RecyclerView) decor(profile, R.id.recycler_photo);
        await(() -> photos.getAdapter().getItemCount() == 2);
        // The owner sees the full WeChat account and an edit button instead of the masked one.
        assertEquals("xiaoyu_98", text(profile, R.id.tv_weixin_account).toString());
        assertEquals("编辑", text(profile, R.id.tv_weixin_query).toString());

        decor(profile, R.id.tv_upload).performClick();
        await(() -> decor(profile, R.id.select_noraml) != null);
        later();
        decor(profile, R.id.select_noraml).performClick();
        // A cancelled picker adds nothing and leaves fl_avi hidden.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, decor(profile, R.id.fl_avi).getVisibility());
        later();
        decor(profile, R.id.tv_upload).performClick();
        await(() -> decor(profile, R.id.select_noraml) != null);
        later();
        decor(profile, R.id.select_noraml).performClick();
        Intent picker = shadowOf(profile).getNextStartedActivity();
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, picked(1));
        // An OK result with one picked photo uploads it and adds a third row.
        await(() -> photos.getAdapter().getItemCount() == 3);
        assertEquals("上传成功", lastToast());

        later();
        // The new photo is the third row, index 2; deleting it brings the count back to 2.
        photo(photos, 2).findViewById(R.id.fl_delete).performClick();
        await(() -> photos.getAdapter().getItemCount() == 2);
        assertEquals("删除成功", lastToast());

        RecyclerView trends = (RecyclerView) decor(profile, R.id.recycler_dynamic);
        // The owner's only trend is deleted through its more menu; the list empties and the
        // backend's posts no longer hold its text.
        photo(trends, 0).findViewById(R.id.fl_more).performClick();
        decor(profile, R.id.tv_delete).performClick();
        await(() -> trends.getAdapter().getItemCount() == 0);
        assertTrue(((List<?>) store("posts")).stream().noneMatch(p -> p.toString().contains("周末去了海边")));
    }
}
