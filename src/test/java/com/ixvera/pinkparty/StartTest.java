/*
 * Drives SplashActivity from different stored states and follows where each state leads. The
 * states are a fresh install, an accepted returning user with a session, a logged-out user, a new
 * profile, a session invalidated on the server, and a guide not yet seen. The state is set before
 * launch through CacheUtil's user status, SpUtils' "isStart" flag, AccountManger and the backend.
 * next() then follows the chain of started activities. call() posts to the backend with the app's
 * current token, so a test can change server-side state behind the app's back.
 */
package com.ixvera.pinkparty;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvera.base.updater.SpUtils;
import com.ixvera.pinkparty.base.WebViewActivity;
import com.ixvera.pinkparty.base.manager.AccountManger;
import com.ixvera.pinkparty.base.utils.CacheUtil;
import com.ixvera.pinkparty.mine.completeinfo.CompleteInfoActivity;
import com.ixvera.pinkparty.mine.onekeylogin.OneKeyLoginActivity;
import com.ixvera.pinkparty.mine.login.LoginActivity;
import com.ixvera.pinkparty.mine.verified.VerifiedActivity;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The agreement dialog of a first start, its texts, the splash ad, the routing from splash and the guide. */
public class StartTest extends AppTestCase {

    @Test
    public void firstStartAcceptsTheAgreementOnlyWhenTicked() {
        SplashActivity splash = launch(SplashActivity.class);
        View agree = splash.getWindow().getDecorView().findViewById(R.id.tv_garee);
        assertNotNull("agreement dialog shown", agree);

        // Accepting before the box is ticked only shows a toast, and the user status stays -1.
        agree.performClick();
        assertEquals("请阅读并同意协议", lastToast());
        assertEquals(-1, new CacheUtil().getUserStatus());

        splash.getWindow().getDecorView().findViewById(R.id.ll_check_agreement).performClick();
        assertTrue("ticked", splash.getWindow().getDecorView().findViewById(R.id.iv_agree_check).isSelected());
        agree.performClick();
        assertEquals(1, new CacheUtil().getUserStatus());
        // Once dismissed, the dialog's views leave the window, so the lookup returns null.
        assertNull("dialog dismissed", splash.getWindow().getDecorView().findViewById(R.id.tv_garee));
        Activity guide = next(splash);
        assertTrue(guide instanceof WelComeGuidActivity);
    }

    @Test
    public void cancellingTheAgreementExits() {
        SplashActivity splash = launch(SplashActivity.class);
        splash.getWindow().getDecorView().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
    }

    /** The agreement's texts, and a screen through BaseActivity: binding, title bar, back click, EventBus registration. */
    @Test
    public void agreementTextOpensInTheWebView() {
        SplashActivity splash = launch(SplashActivity.class);
        splash.getWindow().getDecorView().findViewById(R.id.tv_rivacy_protocol).performClick();
        Activity web = next(splash);
        assertTrue(web instanceof WebViewActivity);
        assertEquals("隐私政策", web.getIntent().getStringExtra("title"));
        // The "link" extra carries the policy text itself, which the check searches for a known
        // sentence.
        assertTrue(web.getIntent().getStringExtra("link").contains("我们仅在提供服务所必需的范围内"));
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.center_title)).getText().toString());
        // BaseActivity registers each screen with EventBus.
        assertTrue(EventBus.getDefault().isRegistered(web));
        web.findViewById(R.id.rl_back).performClick();
        assertTrue(web.isFinishing());
    }

    /** An accepted user sees the countdown; skip moves on once, and the countdown stops. */
    @Test
    public void splashCountsDownAndSkipMovesOnOnce() throws Exception {
        returningUser();
        signIn("13800000001", "abc123");
        SplashActivity splash = launch(SplashActivity.class);
        TextView skip = splash.findViewById(R.id.tv_skip);
        // After 2.1 s the skip label reads "3秒跳过".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("3秒跳过", skip.getText().toString());
        skip.performClick();
        assertTrue(next(splash) instanceof MainActivity);
        // Six more seconds would carry a running countdown past its end and start another
        // navigation. The absence of a second intent and the unchanged label show that skip
        // stopped the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitUntil(() -> splash.isFinishing());
        assertNull("no second navigation", shadowOf(splash).getNextStartedActivity());
        assertEquals("3秒跳过", skip.getText().toString());
    }

    /** Without login the splash routes to one-tap login, which (unavailable here) falls back to the login screen. */
    @Test
    public void loggedOutUserGoesToOneTapThenLogin() {
        returningUser();
        AccountManger.Companion.getInstance().logout();
        SplashActivity splash = launch(SplashActivity.class);
        splash.findViewById(R.id.tv_skip).performClick();
        Activity oneKey = next(splash);
        assertTrue(oneKey instanceof OneKeyLoginActivity);
        // One-tap login cannot run under Robolectric, so OneKeyLoginActivity must start
        // LoginActivity itself.
        assertTrue(next(oneKey) instanceof LoginActivity);
    }

    /** A new user completes the profile first; an unverified one goes to verification while the flag is 0. */
    @Test
    public void newUserIsRoutedToCompleteInfoThenVerification() throws Exception {
        returningUser();
        String phone = "13900000009";
        newUser(phone);
        SplashActivity splash = launch(SplashActivity.class);
        splash.findViewById(R.id.tv_skip).performClick();
        assertTrue(next(splash) instanceof CompleteInfoActivity);

        // Posts sex "2" and a nickname for the new user; after this, the next launch must route
        // past profile completion.
        call("/api/m3017/642e687009743", "sex", "2", "nickname", "小新");
        splash = launch(SplashActivity.class);
        splash.findViewById(R.id.tv_skip).performClick();
        Activity verified = next(splash);
        assertTrue(verified instanceof VerifiedActivity);
        // The sex extra must match the value just posted, "2".
        assertEquals("2", verified.getIntent().getStringExtra("sex"));
    }

    /** A session the server no longer knows is dropped and the user sent to login. */
    @Test
    public void staleSessionIsDroppedAtStart() throws Exception {
        returningUser();
        signIn("13800000002", "abc123");
        // Posts the same credentials with the app's token, as another device would. The test
        // expects this to leave the app's stored session unknown to the server.
        call("/api/m3017/5c78dbfd977cf", "mobile", "13800000002", "password", "abc123");
        SplashActivity splash = launch(SplashActivity.class);
        splash.findViewById(R.id.tv_skip).performClick();
        Activity shown = next(splash);
        assertTrue(shown instanceof OneKeyLoginActivity || shown instanceof LoginActivity);
        assertFalse(AccountManger.Companion.getInstance().isLogin());
    }

    /** The guide shows the server's pages; the last page offers the way in, which leads to login. */
    @Test
    public void guideEntersFromTheLastPage() {
        // Status 1 skips the agreement dialog; "isStart" set to false sends the splash to the
        // guide.
        new CacheUtil().saveUserStatus(1);
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putBoolean("isStart", false);
        AccountManger.Companion.getInstance().logout();
        SplashActivity splash = launch(SplashActivity.class);
        splash.findViewById(R.id.tv_skip).performClick();
        Activity guide = next(splash);
        Banner<?, ?> pages = guide.findViewById(R.id.viewpager);
        waitUntil(() -> pages.getRealCount() == 3);
        View into = guide.findViewById(R.id.tv_into);
        pages.setCurrentItem(2, true);
        idle();
        assertEquals(View.GONE, into.getVisibility());
        // With three real pages, item 3 is the last one and item 2 is not. The banner's item index
        // therefore runs one ahead of the page number.
        pages.setCurrentItem(3, true);
        idle();
        assertEquals(View.VISIBLE, into.getVisibility());
        into.performClick();
        assertTrue(next(guide) instanceof OneKeyLoginActivity);
        // Leaving through tv_into turns "isStart", cleared at the start of the test, back to true.
        assertTrue(SpUtils.getInstance(guide).getBoolean("isStart", false));
    }

    /** POSTs JSON (key, value, ...) to the backend with the app's current token, as another device would. */
    private JsonObject call(String path, String... kv) throws Exception {
        return post(AccountManger.Companion.getInstance().getUserToken(), path, kv);
    }
}
