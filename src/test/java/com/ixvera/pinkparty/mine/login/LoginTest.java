/*
 * Drives the login screen through its widgets against the test backend and checks the toast, the
 * next screen and the signed-in state held by AccountManger. Most tests sign out first so the
 * screen starts without an account, and the open helper also ticks the agreement box. Code login
 * reads the SMS code that the backend stored after the get-code tap, so it must wait for that code
 * before typing it.
 */
package com.ixvera.pinkparty.mine.login;

import android.app.Activity;

import com.ixvera.pinkparty.base.WebViewActivity;
import com.ixvera.pinkparty.base.manager.AccountManger;
import com.ixvera.pinkparty.mine.MineTestCase;
import com.ixvera.pinkparty.mine.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Logging in on the login screen by password, by SMS code, by WeChat; reading the agreements. */
public class LoginTest extends MineTestCase {

    /**
     * Signs out before launching so a session left by an earlier test can't carry over. It then
     * ticks the agreement and fills in the phone, leaving the password or code field to the
     * caller.
     */
    private LoginActivity open(String phone) {
        AccountManger.Companion.getInstance().logout();
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.cb_treaty);
        type(login, R.id.ed_bind_phone, phone);
        return login;
    }

    @Test
    public void passwordLoginOpensMain() {
        LoginActivity login = open("13800000002");
        type(login, R.id.edt_password, "abc123");
        click(login, R.id.tv_login);
        assertEquals("MainActivity", nextScreen(login));
        assertEquals("登录成功", lastToast());
        assertEquals("13800000002", AccountManger.Companion.getInstance().getUserInfo().mobile);
    }

    @Test
    public void codeLoginOpensMain() {
        LoginActivity login = open("13800000001");
        // tv_login_type switches the form from password to SMS code, as the refusal test shows by
        // asking for a code after the same tap.
        click(login, R.id.tv_login_type);
        click(login, R.id.tv_get_code);
        // The code shows up in the store only once the request has run, and reading it earlier
        // would type null.
        waitUntil(() -> backend.store().smsCode("13800000001") != null);
        type(login, R.id.et_code, backend.store().smsCode("13800000001"));
        click(login, R.id.tv_login);
        assertEquals("MainActivity", nextScreen(login));
        assertTrue(AccountManger.Companion.getInstance().isLogin());
    }

    @Test
    public void emptyFieldsWrongPasswordAndWrongCodeAreRefused() {
        AccountManger.Companion.getInstance().logout();
        LoginActivity login = launch(LoginActivity.class);
        // Each click gets past one more check, in the order the screen applies them: agreement,
        // then phone, then password. Only after that does the backend answer, so the wrong
        // password needs waitToast rather than lastToast.
        click(login, R.id.tv_login);
        assertEquals("请阅读并同意用户注册协议和隐私协议", lastToast());
        click(login, R.id.cb_treaty);
        click(login, R.id.tv_login);
        assertEquals("请输入手机号", lastToast());
        type(login, R.id.ed_bind_phone, "13800000002");
        click(login, R.id.tv_login);
        assertEquals("请输入密码", lastToast());
        type(login, R.id.edt_password, "abc999");
        click(login, R.id.tv_login);
        waitToast("手机号或密码错误");

        click(login, R.id.tv_login_type);
        click(login, R.id.tv_login);
        assertEquals("请输入验证码", lastToast());
        type(login, R.id.et_code, "000000");
        click(login, R.id.tv_login);
        waitToast("验证码错误");
        assertFalse(login.isFinishing());
        assertFalse(AccountManger.Companion.getInstance().isLogin());
    }

    @Test
    public void weChatLoginIsUnavailable() {
        AccountManger.Companion.getInstance().logout();
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.img_login_by_wchat);
        // The WeChat button uses its own agreement wording, which differs from the login button's
        // toast. Once the box is ticked, it only reports that WeChat is missing.
        assertEquals("请阅读并同意用户注册协议及隐私政策", lastToast());
        click(login, R.id.cb_treaty);
        click(login, R.id.img_login_by_wchat);
        assertEquals("请先安装微信", lastToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void agreementsOpenInTheWebPage() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_rivacy_protocol);
        Activity page = next(login);
        assertTrue(page instanceof WebViewActivity);
        assertEquals("隐私政策", page.getIntent().getStringExtra("title"));
        // The link extra must contain the same text that the title extra carries.
        assertTrue(page.getIntent().getStringExtra("link").contains("隐私政策"));
    }
}
