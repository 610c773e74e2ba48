/*
 * Covers the profile setup of a new account. A man fills in the profile screen step by step, and
 * each missing piece must raise its own toast. He then picks tags within the limit of three and
 * reaches main, after which `me()` reads the stored user from the backend. Two shorter tests
 * confirm on the tag screen without an avatar and switch account through the one-key and password
 * login screens.
 */
package com.ixvera.pinkparty.mine.completeinfo;

import android.view.View;

import com.google.gson.JsonObject;
import com.ixvera.pinkparty.base.manager.AccountManger;
import com.ixvera.pinkparty.mine.MineTestCase;
import com.ixvera.pinkparty.mine.R;
import com.ixvera.pinkparty.mine.completeinfo.tags.CompleteInfoTagActivity;
import com.ixvera.pinkparty.mine.login.LoginActivity;
import com.ixvera.pinkparty.mine.onekeylogin.OneKeyLoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A new man completes his profile with an avatar, chooses tags and reaches main; switching account. */
public class CompleteInfoTest extends MineTestCase {

    @Test
    public void manCompletesProfileChoosesTagsAndReachesMain() throws Exception {
        // `newUser` gives a signed-in account with no profile, which is why the profile screen can
        // be launched directly.
        newUser("13900000031");
        CompleteInfoActivity info = launch(CompleteInfoActivity.class);
        // Choosing the boy icon is what makes the stored gender "1" below.
        click(info, R.id.iv_boy);
        click(info, R.id.tv_submit);
        assertEquals("请选择用户头像", lastToast());
        // The avatar arrives through `deliver` with request code 100, which calls the screen's
        // onActivityResult as the photo picker's answer would.
        deliver(info, 100, picked(1));
        click(info, R.id.tv_submit);
        assertEquals("请输入昵称", lastToast());
        // `fillIn` takes the first value of each picker, so the stored height is the first height
        // offered, checked as "150" below.
        fillIn(info, "阿明");
        click(info, R.id.tv_submit);
        CompleteInfoTagActivity tags = (CompleteInfoTagActivity) next(info);

        waitUntil(() -> findText(tags.getWindow().getDecorView(), "旅行") != null);
        click(tags, R.id.tv_confirm);
        assertEquals("请选择标签", lastToast());
        // The fourth tap is refused with the limit toast, so only the first three tags, in tap
        // order, are stored.
        for (String tag : new String[]{"旅行", "电影", "健身", "摄影"}) clickText(tags, tag);
        assertEquals("最多只能选择3个", lastToast());
        click(tags, R.id.tv_confirm);
        // `nextScreen` only reads the started intent; main is not launched.
        assertEquals("MainActivity", nextScreen(tags));

        JsonObject me = me();
        assertEquals("1", me.get("gender").getAsString());
        assertEquals("阿明", me.get("nickname").getAsString());
        // Hobbies are stored as the tag names joined by single spaces.
        assertEquals("旅行 电影 健身", me.get("hobby").getAsString());
        assertTrue(me.get("avatar").getAsString().startsWith("http"));
        assertEquals("150", me.get("stature").getAsString());
    }

    /** Confirming without an avatar asks for one and takes the loading overlay away again. */
    @Test
    public void confirmWithoutAnAvatarHidesTheLoading() throws Exception {
        newUser("13900000033");
        // Launched without going through the profile screen, so this new account has no avatar
        // when confirm is tapped.
        CompleteInfoTagActivity tags = launch(CompleteInfoTagActivity.class);
        waitUntil(() -> findText(tags.getWindow().getDecorView(), "旅行") != null);
        clickText(tags, "旅行");
        click(tags, R.id.tv_confirm);
        assertEquals("请选择头像", lastToast());
        // Besides the toast, the refused confirm must also hide the fl_avi overlay rather than
        // leave it shown.
        assertEquals(View.GONE, tags.findViewById(R.id.fl_avi).getVisibility());
    }

    @Test
    public void switchAccountLogsOutAndBackInByPassword() throws Exception {
        newUser("13900000032");
        CompleteInfoActivity info = launch(CompleteInfoActivity.class);
        click(info, R.id.tv_switch_account);
        // Switching logs out at once, before any login screen is used.
        assertFalse(AccountManger.Companion.getInstance().isLogin());
        OneKeyLoginActivity oneKey = (OneKeyLoginActivity) next(info);
        LoginActivity login = (LoginActivity) next(oneKey);
        // The agreement box must be ticked, or the login is not attempted.
        click(login, R.id.cb_treaty);
        type(login, R.id.ed_bind_phone, "13900000032");
        type(login, R.id.edt_password, "abc123");
        click(login, R.id.tv_login);
        // This account still has no profile, so logging in leads back to the profile screen
        // instead of main.
        assertTrue(next(login) instanceof CompleteInfoActivity);
    }
}
