/*
 * Runs the phone-binding screen for a WeChat account from a logged-out state. The screen is
 * launched with a "wx_open_id" extra, and the SMS code it requests is read back from the fake
 * backend's store. Submit is then tapped three times: without a code, without a password, and
 * complete. Each incomplete try must show its own toast. The complete one must open the profile
 * screen, with the signed-in account holding the bound phone.
 */
package com.ixvera.pinkparty.mine.bindphone;

import android.content.Intent;

import com.ixvera.pinkparty.base.manager.AccountManger;
import com.ixvera.pinkparty.mine.MineTestCase;
import com.ixvera.pinkparty.mine.R;
import com.ixvera.pinkparty.mine.completeinfo.CompleteInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Binding a phone to a WeChat account (the screen the login opens with the WeChat open id). */
public class BindPhoneTest extends MineTestCase {

    @Test
    public void bindingANewPhoneSignsUpAndGoesOnToTheProfile() {
        // Logging out first means the account signed in at the end can only come from this
        // binding.
        AccountManger.Companion.getInstance().logout();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class);
        intent.putExtra("wx_open_id", "wx-open-1");
        BindPhoneActivity bind = launch(BindPhoneActivity.class, intent);
        type(bind, R.id.ed_bind_phone, "13900000021");
        click(bind, R.id.tv_forget_password_code);
        // The code is sent asynchronously, so the test waits until the store holds one for this
        // phone before using it.
        waitUntil(() -> backend.store().smsCode("13900000021") != null);
        click(bind, R.id.tv_bind_submit);
        // The code is validated before the password, so with both missing only the code toast
        // shows.
        assertEquals("请输入验证码", lastToast());
        type(bind, R.id.ed_bind_code, backend.store().smsCode("13900000021"));
        click(bind, R.id.tv_bind_submit);
        assertEquals("请输入密码", lastToast());
        type(bind, R.id.edt_password, "abc123");
        click(bind, R.id.tv_bind_submit);
        assertTrue(next(bind) instanceof CompleteInfoActivity);
        // The new phone must be on the local account, not only on the backend.
        assertEquals("13900000021", AccountManger.Companion.getInstance().getUserInfo().mobile);
    }
}
