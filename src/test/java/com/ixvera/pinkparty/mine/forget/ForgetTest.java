/*
 * Resets a forgotten password from the login screen by SMS. The submits are tried in order: empty
 * code, wrong code, then the real code read from the backend store. Only the last may finish the
 * reset screen. The same, still open login screen then signs in with the new password and must
 * lead to main.
 */
package com.ixvera.pinkparty.mine.forget;

import com.ixvera.pinkparty.base.manager.AccountManger;
import com.ixvera.pinkparty.mine.MineTestCase;
import com.ixvera.pinkparty.mine.R;
import com.ixvera.pinkparty.mine.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Resetting a forgotten password by SMS from the login screen, then logging in with the new one. */
public class ForgetTest extends MineTestCase {

    @Test
    public void resetPasswordThenLogInWithIt() {
        // Logged out, so the later login state can only come from signing in with the new
        // password.
        AccountManger.Companion.getInstance().logout();
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_forget_psd);
        ForgetActivity forget = (ForgetActivity) next(login);
        type(forget, R.id.edt_phone, "13800000003");
        click(forget, R.id.tv_get_code);
        // The code is sent asynchronously; the test waits until the store holds one for this
        // phone.
        waitUntil(() -> backend.store().smsCode("13800000003") != null);
        type(forget, R.id.edt_password, "newpass1");
        click(forget, R.id.tv_submit);
        assertEquals("验证码不能为空", lastToast());
        // A code that passes the local empty check but is rejected by the backend, so the error
        // comes back as a toast.
        type(forget, R.id.edt_code, "000000");
        click(forget, R.id.tv_submit);
        waitToast("验证码错误");
        // A failed reset must keep the screen open so the user can retry.
        assertFalse(forget.isFinishing());

        type(forget, R.id.edt_code, backend.store().smsCode("13800000003"));
        click(forget, R.id.tv_submit);
        waitUntil(forget::isFinishing);
        assertEquals("密码设置成功", lastToast());

        // `login` was never finished, so after the reset screen closes the test goes on with the
        // same instance.
        click(login, R.id.cb_treaty);
        type(login, R.id.ed_bind_phone, "13800000003");
        type(login, R.id.edt_password, "newpass1");
        click(login, R.id.tv_login);
        assertEquals("MainActivity", nextScreen(login));
        assertTrue(AccountManger.Companion.getInstance().isLogin());
    }
}
