/*
 * Walks through the settings screen and the screens it opens: cache, update check, privacy policy,
 * a notification switch, logout, account security, password and phone changes by old password or
 * SMS code, account cancellation, the blacklist, permissions, about and real-name. Most tests
 * first log in the demo user, then navigate by route or by clicks through open and next, which
 * wait for the started intent and launch a parcelled copy of it. Results are judged by toasts,
 * views, the AccountManger session and the backend's store or API. SMS codes are read straight
 * from the backend's store.
 */
package com.ixvera.housemore.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvera.pinkparty.base.manager.AccountManger;
import com.ixvera.pinkparty.base.tablayout.PasswordView;
import com.ixvera.pinkparty.home.profile.ProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen and the screens it leads to. */
public class SettingsTest extends SettingsCase {
    /**
     * The demo user's phone, which login signs in and for which verify reads the sent code.
     */
    private static final String PHONE = "13800000001";

    /**
     * The app's session singleton, read after a screen changes the login state, token or phone.
     */
    private AccountManger account() {
        return AccountManger.Companion.getInstance();
    }

    /** Sends the code to the bound phone on the SMS screen and enters it; returns the screen it leads to. */
    private Activity verify(Activity code) {
        // The code has to be sent, and its toast seen, before the backend's store holds a code to
        // read; keys then types it as key presses, and next waits for the screen started after the
        // check.
        click(code, R.id.tv_change_password_code);
        waitToast("验证码已发送");
        keys(code.findViewById(R.id.et_text), backend.store().smsCode(PHONE));
        click(code, R.id.btn_next);
        return next(code);
    }

    /**
     * Wraps one int extra in a Bundle; these tests pass ModifyType 1 for the login-password flow
     * and 2 for the payment-password flow.
     */
    private Activity routeWith(String path, String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return route(path, bundle);
    }

    @Test
    public void settingsShowVersionClearCacheAndLogOut() throws Exception {
        login();
        Activity settings = route("/settings/settings");
        assertTrue(text(settings, R.id.tv_to_update).startsWith("v"));
        // Clearing the cache goes through a confirm dialog, after which the size label must read
        // 0KB.
        click(settings, R.id.ll_clear_cache);
        click(settings, R.id.tv_confirm);
        waitToast("清理成功");
        assertEquals("0KB", text(settings, R.id.tv_clear_cache));
        // The first check reports the current version; raising the version in the backend's config
        // to 7 makes the second check show a dialog instead.
        click(settings, R.id.ll_updates);
        waitToast("当前已是最新版本");
        backend.store().config.getAsJsonObject("version").addProperty("version", "7");
        click(settings, R.id.ll_updates);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        // The policy screen receives its title and a non-empty link as intent extras.
        click(settings, R.id.tv_privacy_policy);
        Activity policy = next(settings);
        assertEquals("隐私政策", policy.getIntent().getStringExtra("title"));
        assertFalse(policy.getIntent().getStringExtra("link").isEmpty());

        // Turns the switch off, then opens a fresh settings screen by route to prove the off icon
        // survives a new activity.
        click(settings, R.id.constraint_individuation_nofity);
        ImageView switched = route("/settings/settings").findViewById(R.id.iv_individuation_notify);
        assertEquals(R.mipmap.icon_setting_switch_off, shadowOf(switched.getDrawable()).getCreatedFromResId());

        // After the confirmed logout the session has no token, and the started screen is compared
        // by simple name only.
        click(settings, R.id.bt_out_login);
        click(settings, R.id.tv_confirm);
        waitToast("退出成功");
        assertFalse(account().isLogin());
        assertNull(account().getUserToken());
        assertEquals("OneKeyLoginActivity", next(settings).getClass().getSimpleName());
    }

    @Test
    public void accountAndSecurityLeadsToPasswordAndPhone() throws Exception {
        login();
        Activity safe = open(route("/settings/settings"), R.id.tv_account_security);
        assertTrue(safe instanceof AccountSafeActivity);
        // open is called twice on the same security screen; each call waits for the activity that
        // click starts.
        assertTrue(open(safe, R.id.rl_modify_pwd) instanceof ChangePasswordActivity);
        Activity phone = open(safe, R.id.rl_modify_phone);
        assertTrue(phone instanceof ModifyPwdActivity);
        // The bound phone is shown masked: 13800000001 becomes 138****0001.
        assertEquals("138****0001", text(phone, R.id.tv_phone));
    }

    @Test
    public void changePasswordWithTheOldOne() throws Exception {
        login();
        Activity safe = open(route("/settings/settings"), R.id.tv_account_security);
        // Security, then the change-password chooser, then the form that asks for the old
        // password.
        Activity old = open(open(safe, R.id.rl_modify_pwd), R.id.tv_old_password);
        type(old, R.id.edt_modify_old_password, "wrong9");
        type(old, R.id.edt_modify_new_password, "new123");
        type(old, R.id.edt_modify_password, "new124");
        // Differing new passwords are refused on the screen itself, so lastToast is read at once
        // with no wait.
        click(old, R.id.tv_modify_password_submit);
        assertEquals("两次密码输入不一致", lastToast());
        type(old, R.id.edt_modify_password, "new123");
        click(old, R.id.tv_modify_password_submit);
        // A wrong old password is refused by the backend, hence waitToast, and the form stays open
        // for another try.
        waitToast("原密码错误");
        assertFalse(old.isFinishing());

        type(old, R.id.edt_modify_old_password, "abc123");
        click(old, R.id.tv_modify_password_submit);
        waitToast("密码修改成功");
        assertTrue(old.isFinishing());
        // Signing in with the new password and getting the same id shows the backend stored the
        // change.
        assertEquals(me.id, signIn(PHONE, "new123").id);
    }

    @Test
    public void smsCodeForTheBoundPhoneIsCheckedBeforeGoingOn() throws Exception {
        login();
        // ModifyType 1 by route; tv_phone opens the SMS code screen.
        Activity change = routeWith("/settings/change_password", "ModifyType", 1);
        Activity code = open(change, R.id.tv_phone);
        PasswordView field = code.findViewById(R.id.et_text);
        // Two digits are refused on the screen at once; clearPassword empties the field before the
        // next entry.
        keys(field, "12");
        click(code, R.id.btn_next);
        assertEquals("验证码不正确", lastToast());
        field.clearPassword();

        click(code, R.id.tv_change_password_code);
        waitToast("验证码已发送");
        String sent = backend.store().smsCode(PHONE);
        // Picks a code that cannot equal the sent one: 111111 if the sent code is 000000, else
        // 000000; the backend refuses it.
        keys(field, sent.equals("000000") ? "111111" : "000000");
        click(code, R.id.btn_next);
        waitToast("验证码错误");
        field.clearPassword();
        keys(field, sent);
        click(code, R.id.btn_next);
        // Only the sent code leads on to the new-password screen.
        assertTrue(next(code) instanceof ModifyPasswordActivity);
    }

    @Test
    public void setLoginAndPaymentPasswordBySms() throws Exception {
        login();
        Activity safe = open(route("/settings/settings"), R.id.tv_account_security);
        // Security, change password, by phone, then the SMS step, which lands on the new-password
        // form.
        Activity set = verify(open(open(safe, R.id.rl_modify_pwd), R.id.tv_phone));
        type(set, R.id.edt_modify_new_password, "sms123");
        type(set, R.id.edt_modify_password, "sms123");
        click(set, R.id.tv_modify_password_submit);
        waitToast("修改成功");
        assertEquals(me.id, signIn(PHONE, "sms123").id);

        // The same SMS flow with ModifyType 2 sets the payment password, which is then checked
        // through the backend as the signed-in user; falg 1 means it matched.
        Activity pay = verify(open(routeWith("/settings/change_password", "ModifyType", 2), R.id.tv_phone));
        type(pay, R.id.edt_modify_new_password, "123456");
        type(pay, R.id.edt_modify_password, "123456");
        click(pay, R.id.tv_modify_password_submit);
        waitToast("修改成功");
        JsonObject check = api("/api/v1/5f69e1b6a9b68", "pay_password", "123456");
        assertEquals(1, check.getAsJsonObject("data").get("falg").getAsInt());
    }

    @Test
    public void changePhoneWithAnSmsCode() throws Exception {
        login();
        Activity safe = open(route("/settings/settings"), R.id.tv_account_security);
        // The old phone is verified by SMS first, which leads to the new-phone form.
        Activity phone = verify(open(safe, R.id.rl_modify_phone));
        assertTrue(phone instanceof ModifyPhoneActivity);
        // 13800000002 is another demo account, so asking a code for it is refused as already
        // bound.
        type(phone, R.id.edt_modify_new_phone, "13800000002");
        click(phone, R.id.tv_modify_code);
        waitToast("该手机号已被绑定");
        type(phone, R.id.edt_modify_new_phone, "13900000009");
        // 0000 typed before any code was sent to the new number is refused by the backend.
        type(phone, R.id.edt_modify_code, "0000");
        click(phone, R.id.tv_modify_confirm);
        waitToast("验证码错误");
        click(phone, R.id.tv_modify_code);
        waitToast("验证码已发送");
        type(phone, R.id.edt_modify_code, backend.store().smsCode("13900000009"));
        click(phone, R.id.tv_modify_confirm);
        waitToast("手机号修改成功");
        // On success the session is updated in place (phone, login state and user info), and the
        // backend accepts the new phone with the old password for the same id.
        assertTrue(phone.isFinishing());
        assertEquals("13900000009", account().getPhone());
        assertTrue(account().isLogin());
        assertEquals("13900000009", account().getUserInfo()._mobile);
        assertEquals(me.id, signIn("13900000009", "abc123").id);
    }

    @Test
    public void changePaymentPasswordWithTheOldOne() throws Exception {
        login();
        // Gives the demo user a payment password of 111111 so the old-password path has one to
        // check.
        api("/api/v1/5f69e0271835d", "set_pay_password", "111111");
        Activity pay = open(routeWith("/settings/change_password", "ModifyType", 2), R.id.tv_old_password);
        assertTrue(pay instanceof ModifyPayPwdActivity);
        View field = pay.findViewById(R.id.et_text);
        // The 18 digits are read as three six-digit entries: old 999999, new 222222, repeat
        // 222222; the wrong old one is refused and the hint goes back to asking for the payment
        // password.
        keys(field, "999999222222222222");
        waitToast("原支付密码错误");
        assertEquals("请输入支付密码 以验证身份", text(pay, R.id.tv_hint));
        // With the right old password 111111 the change succeeds, and the backend then matches
        // 222222.
        keys(field, "111111222222222222");
        waitToast("修改成功");
        assertTrue(pay.isFinishing());
        assertEquals(1, api("/api/v1/5f69e1b6a9b68", "pay_password", "222222")
                .getAsJsonObject("data").get("falg").getAsInt());
    }

    @Test
    public void cancelTheAccountThenLoggedOut() throws Exception {
        login();
        Activity safe = open(route("/settings/settings"), R.id.tv_account_security);
        Activity clear = open(safe, R.id.tv_logout_account);
        assertTrue(clear instanceof ClearAccountActivity);
        RecyclerView reasons = clear.findViewById(R.id.rcv_reason);
        // The reasons load after a request; tv_start_write_clear opens the writing step, where the
        // third reason is tapped.
        waitUntil(() -> reasons.getAdapter().getItemCount() == 3);
        click(clear, R.id.tv_start_write_clear);
        click(laidOut(reasons, 720, 1000).getChildAt(2));
        // Next without written text is refused on the screen at once.
        click(clear, R.id.tv_write_next);
        assertEquals("请填写注销原因", lastToast());
        type(clear, R.id.ed_write_reason, "不再需要");
        click(clear, R.id.tv_write_next);
        click(clear, R.id.tv_check_ok);
        click(clear, R.id.tv_confirm);
        waitToast("提交注销申请成功");

        // The result screen is started by the cancel screen itself, so it is taken from that
        // activity's shadow and run through its lifecycle to destroy. Only then are the session
        // and the started login screen checked.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(clear).getNextStartedActivity()) != null);
        ActivityController<SubmitAccountActivity> done =
                Robolectric.buildActivity(SubmitAccountActivity.class, started[0]).setup();
        assertEquals("提交申请成功", text(done.get(), R.id.tv_status));
        done.pause().stop().destroy();
        assertFalse(account().isLogin());
        assertEquals("OneKeyLoginActivity", started().getClass().getSimpleName());

        // Logging in again, the same entry shows the pending status and a description holding the
        // chosen reason and the typed text joined by a comma.
        login();
        Activity status = open(open(route("/settings/settings"), R.id.tv_account_security), R.id.tv_logout_account);
        assertEquals("处理中", text(status, R.id.tv_status));
        assertTrue(text(status, R.id.tv_describe).contains("其他,不再需要"));
    }

    @Test
    public void blockUsersThenUnblockFromTheBlacklist() throws Exception {
        // signIn switches the session, so the two other accounts are signed in only for their ids
        // before login restores the demo user.
        String[] others = {signIn("13800000002", "abc123").id, signIn("13800000003", "abc123").id};
        login();
        for (String other : others) {
            Bundle bundle = new Bundle();
            bundle.putString("id", other);
            Activity profile = route("/home/profile_activity", bundle);
            // The more button is reached through the profile's binding; the block and confirm ids
            // belong to the home module's R.
            click(((ProfileActivity) profile).binding.profileHeader.ivMore);
            click(profile, com.ixvera.pinkparty.home.R.id.tv_shielding);
            click(profile, com.ixvera.pinkparty.home.R.id.tv_sure);
            // The profile screen finishes once the block is done.
            waitUntil(profile::isFinishing);
        }

        Activity black = open(route("/settings/settings"), R.id.tv_backing_manager);
        RecyclerView list = black.findViewById(R.id.rv_content);
        // The blacklist shows exactly the two users blocked above.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        laidOut(list, 720, 1000);
        // both rows are tapped before either answer arrives; each answer removes its own row
        list.getChildAt(0).findViewById(R.id.tv_remove_out).performClick();
        list.getChildAt(1).findViewById(R.id.tv_remove_out).performClick();
        // Both rows must disappear before the list is reloaded.
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        // A fresh blacklist screen, idled so its load can finish, still shows no rows, so both
        // removals reached the backend.
        Activity again = open(route("/settings/settings"), R.id.tv_backing_manager);
        idle();
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.rv_content)).getAdapter().getItemCount());
    }

    @Test
    public void permissionsShowAndAsk() throws Exception {
        login();
        Activity perms = open(route("/settings/settings"), R.id.tv_permission_manager);
        RecyclerView rv = perms.findViewById(R.id.rv);
        // Three permission rows; tapping the second asks for the camera permission.
        assertEquals(3, rv.getAdapter().getItemCount());
        click(laidOut(rv, 720, 1000).getChildAt(1));
        String[] asked = shadowOf(perms).getLastRequestedPermission().requestedPermissions;
        assertEquals(android.Manifest.permission.CAMERA, asked[0]);
        // Once the shadow application grants what was asked, tapping the same row only reports
        // that the permission is on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        click(rv.getChildAt(1));
        assertEquals("权限已开启", lastToast());
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        // Needs no login; the version label carries BuildConfig.VERSION_NAME.
        Activity about = route("/settings/about");
        assertTrue(text(about, R.id.tv_show_edition).contains(com.ixvera.pinkparty.BuildConfig.VERSION_NAME));
    }

    @Test
    public void realNameCheckFromSettings() throws Exception {
        login();
        Activity settings = route("/settings/settings");
        click(settings, R.id.tv_realname);
        // The demo user is already verified, so the tap only shows a toast.
        waitToast("已完成认证");

        // Signing in as another account switches the session under the same settings screen; the
        // tap then opens RealNameActivity, checked by its full class name.
        signIn("13800000002", "abc123");
        click(settings, R.id.tv_realname);
        assertEquals("com.ixvera.pinkparty.mine.realname.RealNameActivity",
                next(settings).getClass().getName());
    }
}
