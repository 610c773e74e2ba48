/*
 * Registers through the screen reached from the login screen's tv_regist link, taking the SMS code
 * from the backend store. It checks where a finished registration goes and which inputs are
 * refused. The open helper signs out first and casts the next screen to RegisterActivity, so any
 * other screen fails the test there.
 */
package com.ixvera.pinkparty.mine.register;

import com.ixvera.pinkparty.base.manager.AccountManger;
import com.ixvera.pinkparty.mine.MineTestCase;
import com.ixvera.pinkparty.mine.R;
import com.ixvera.pinkparty.mine.completeinfo.CompleteInfoActivity;
import com.ixvera.pinkparty.mine.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A new phone number registers from the login screen with the SMS code the backend sent. */
public class RegisterTest extends MineTestCase {

    private RegisterActivity open(String phone) {
        AccountManger.Companion.getInstance().logout();
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_regist);
        RegisterActivity register = (RegisterActivity) next(login);
        type(register, R.id.ed_bind_phone, phone);
        return register;
    }

    @Test
    public void newNumberRegistersAndGoesOnToTheProfile() {
        RegisterActivity register = open("13900000011");
        click(register, R.id.tv_login_get_code);
        // The code exists in the store only after the request has run, and reading it earlier
        // would type null.
        waitUntil(() -> backend.store().smsCode("13900000011") != null);
        click(register, R.id.cb_treaty);
        type(register, R.id.edt_code, backend.store().smsCode("13900000011"));
        type(register, R.id.edt_password, "secret1");
        click(register, R.id.tv_register);
        assertTrue(next(register) instanceof CompleteInfoActivity);
        // AccountManger already holds the new number's user info when the profile screen opens.
        assertEquals("13900000011", AccountManger.Companion.getInstance().getUserInfo().mobile);
    }

    @Test
    public void takenNumberWrongCodeAndEmptyFieldsAreRefused() {
        RegisterActivity register = open("13800000002");
        click(register, R.id.tv_login_get_code);
        // 13800000002 is already registered, so asking for a code is refused. The rest of the test
        // works with a fresh number.
        waitToast("该手机号已注册，请直接登录");

        type(register, R.id.ed_bind_phone, "13900000012");
        click(register, R.id.tv_register);
        // The form checks the agreement first, then the empty code, then the password. Only after
        // those does the backend judge the code.
        assertEquals("请阅读并同意用户注册协议和隐私协议", lastToast());
        click(register, R.id.cb_treaty);
        click(register, R.id.tv_register);
        assertEquals("验证码不能为空", lastToast());
        type(register, R.id.edt_code, "000000");
        type(register, R.id.edt_password, "abc");
        click(register, R.id.tv_register);
        // The password refusal reuses the field's hint as its toast, so the expected text is read
        // from the hint.
        assertEquals(((android.widget.EditText) register.findViewById(R.id.edt_password)).getHint().toString(), lastToast());
        type(register, R.id.edt_password, "secret1");
        click(register, R.id.tv_register);
        waitToast("验证码错误");
        assertTrue(!register.isFinishing());
    }

    @Test
    public void registrationAgreementOpensInTheWebPage() {
        RegisterActivity register = open("13900000013");
        click(register, R.id.tv_registration_protocol);
        android.app.Activity page = next(register);
        assertTrue(page instanceof com.ixvera.pinkparty.base.WebViewActivity);
        assertEquals("用户注册协议", page.getIntent().getStringExtra("title"));
    }
}
