/*
 * Checks ARouter navigation in two ways. The first test resolves every path in ROUTES to the
 * activity class registered for it, without starting anything. The second drives the real main
 * screen: it opens the mine tab, clicks its entries and reads the intents that ARouter hands to
 * Robolectric. routed() pulls those intents from the shadow activity's queue of started intents,
 * and each intent it pulls is used up. The signed-in user's id links the sign-in step to the extra
 * that the profile route carries.
 */
package com.ixvera.pinkparty;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * ARouter's routes: each path the code navigates to resolves to its activity, and the screens' routed clicks start
 * them with their extras (routeActivity with and without a bundle here; build().navigation() is
 * ShellTest.missingTokenLogsOutToLogin, routeFinishOtherActivity StartTest.staleSessionIsDroppedAtStart).
 */
public class RoutingTest extends AppTestCase {
    /**
     * Flat list of pairs: each even index is a route path and the next odd index is the fully
     * qualified activity class it must resolve to. The length must stay even, or the loop's i + 1
     * runs past the end.
     */
    private static final String[] ROUTES = {
            "/main/main", "com.ixvera.pinkparty.MainActivity",
            "/login/login", "com.ixvera.pinkparty.mine.login.LoginActivity",
            "/login/onekey", "com.ixvera.pinkparty.mine.onekeylogin.OneKeyLoginActivity",
            "/mine/VerifiedActivity", "com.ixvera.pinkparty.mine.verified.VerifiedActivity",
            "/mine/realname", "com.ixvera.pinkparty.mine.realname.RealNameActivity",
            "/mine/MyVipActivity", "com.ixvera.pinkparty.mine.vip.MyVipActivity",
            "/user/user", "com.ixvera.pinkparty.mine.info.PersonalActivity",
            "/home/profile_activity", "com.ixvera.pinkparty.home.profile.ProfileActivity",
            "/home/TemporaryPhotoActivity", "com.ixvera.pinkparty.home.profile.TemporaryPhotoActivity",
            "/dynamic/DynamicDetailsActivity", "com.ixvera.pinkparty.dynamic.details.DynamicDetailsActivity",
            "/chat/TUIC2CChatActivity", "com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity",
            "/settings/settings", "com.ixvera.housemore.settings.SettingActivity",
            "/settings/about", "com.ixvera.housemore.settings.AboutUsActivity",
            "/settings/feed_back", "com.ixvera.housemore.settings.FeedBackActivity",
            "/settings/feedback_record", "com.ixvera.housemore.settings.feedback.FeedbackRecordActivity",
            "/settings/change_password", "com.ixvera.housemore.settings.ChangePasswordActivity",
            "/settings/modifyPwd", "com.ixvera.housemore.settings.ModifyPwdActivity",
            "/settings/modify_old", "com.ixvera.housemore.settings.OldPasswordActivity",
            "/settings/activity_modify_pwd_pay", "com.ixvera.housemore.settings.ModifyPayPwdActivity",
            "/settings/modify_password", "com.ixvera.housemore.settings.ModifyPasswordActivity",
            "/settings/modifyPhone", "com.ixvera.housemore.settings.ModifyPhoneActivity",
            "/settings/submit_report", "com.ixvera.housemore.settings.report.SubmitReportActivity",
            "/wallet/activity_user_wallet", "com.ixvera.pinkparty.wallet.UserWalletActivity",
            "/wallet/binding_acc_ac", "com.ixvera.pinkparty.wallet.binding.BindingAccActivity",
            "/wallet/activity_recharge", "com.ixvera.pinkparty.wallet.RechargeActivity",
            "/wallet/activity_withdraw_detail", "com.ixvera.pinkparty.wallet.WithdrawDetailActivity",
    };

    @Test
    public void eachPathInUseResolvesToItsActivity() {
        // Steps by two so that i is always a path and i + 1 its class; for example, i = 0 checks
        // "/main/main" against MainActivity.
        for (int i = 0; i < ROUTES.length; i += 2) {
            Postcard postcard = ARouter.getInstance().build(ROUTES[i]);
            // completion fills in the postcard's destination from ARouter's route table, which
            // getDestination reads on the next line.
            LogisticsCenter.completion(postcard);
            // The path is the assertion message, so a failure names the route that resolved
            // wrongly.
            assertEquals(ROUTES[i], ROUTES[i + 1], postcard.getDestination().getName());
        }
    }

    /** From the mine tab: "my trends" routes with a bundle (the user's id), "settings" without one. */
    @Test
    public void mineTabRoutesWithAndWithoutExtras() throws Exception {
        // The user is marked as returning before signing in, so the main screen opens without the
        // first-start flow; signIn's result supplies the id expected in the extra.
        returningUser();
        String id = signIn("13800000001", "abc123").id;
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.ll_mine_tab).performClick();
        // The mine tab's views are created only after its tab is first shown, so the click is
        // polled for rather than followed at once.
        waitUntil(() -> main.findViewById(R.id.tv_dynamic) != null);
        main.findViewById(R.id.tv_dynamic).performClick();
        Intent profile = routed(main, "com.ixvera.pinkparty.home.profile.ProfileActivity");
        // The bundle case: the profile route must carry the signed-in user's own id under "id".
        assertEquals(id, profile.getStringExtra("id"));
        // Runs main-thread work queued for up to a second before the second click.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        main.findViewById(R.id.tv_setting).performClick();
        // The route without a bundle; its intent is also started, so the settings screen must come
        // up, not only be requested.
        start(routed(main, "com.ixvera.housemore.settings.SettingActivity"));
    }

    /**
     * Polls through waitUntil. Each pass takes the next started intent and keeps it only if its
     * component names the wanted class, so non-matching intents are dropped.
     */
    private Intent routed(Activity from, String type) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent i = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
            // Implicit intents have no component, so the null check keeps them from throwing.
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type)) found[0] = i;
            return found[0] != null;
        });
        // A one-element array lets the lambda store the match, since it can only capture
        // effectively final locals.
        return found[0];
    }
}
