package com.ixvera.pinkparty.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvera.pinkparty.AppTestCase;
import com.ixvera.pinkparty.MainActivity;
import com.ixvera.pinkparty.wallet.binding.BindingAccActivity;
import com.ixvera.pinkparty.wallet.binding.BindingAliPayActivity;
import com.ixvera.pinkparty.wallet.binding.BindingWxPayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, recharge, withdrawal with its history and review screen, binding Alipay / WeChat accounts. */
public class WalletTest extends AppTestCase {
    /**
     * The one user of every test, so account(PHONE), idOf(PHONE) and smsCode(PHONE) all look up
     * the same backend record.
     */
    private static final String PHONE = "13800000001";

    /** Signs in and opens the wallet from the mine tab of the main screen. */
    private UserWalletActivity openWallet() throws Exception {
        returningUser();
        signIn(PHONE, "abc123");
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.ll_mine_tab).performClick();
        View[] entry = new View[1];
        // The wallet entry exists only once the mine tab's content has loaded, so the lookup is
        // polled. The one-element array lets the lambda hand the found view back, since a lambda
        // cannot assign a local variable.
        waitUntil(() -> (entry[0] = main.findViewById(R.id.cl_wallet)) != null);
        entry[0].performClick();
        return (UserWalletActivity) next(main);
    }

    /**
     * Finds the method only among those declared on the object's own runtime class, not inherited
     * ones, and opens it even if it is private.
     */
    private static Object call(Object on, String name, Class<?>[] types, Object... args) throws Exception {
        java.lang.reflect.Method m = on.getClass().getDeclaredMethod(name, types);
        m.setAccessible(true);
        return m.invoke(on, args);
    }

    private BigDecimal balance() {
        // Reads the stored balance of the test user straight from its money field rather than
        // through an endpoint.
        return (BigDecimal) field(account(PHONE), "money");
    }

    @SuppressWarnings("unchecked")
    private Map<String, JsonObject> payAccounts() {
        // Keys have the form "<user id>:<account type>", for example idOf(PHONE) + ":alipay" or
        // ":wx", as boundAlipay and the binding tests use them.
        return (Map<String, JsonObject>) field(backend.store(), "payAccounts");
    }

    /** The wallet's 绑定账户 screen, where Alipay or WeChat is chosen. */
    private Activity bindingChoice() throws Exception {
        UserWalletActivity wallet = openWallet();
        click(wallet, R.id.tv_binding);
        return next(wallet);
    }

    /** An Alipay account bound earlier (as the binding screen leaves it). */
    private void boundAlipay() throws Exception {
        JsonObject a = new JsonObject();
        a.addProperty("account_type", "alipay");
        a.addProperty("real_name", "王小雨");
        a.addProperty("account", "xiaoyu@example.com");
        // Stored directly, so no SMS code or binding screen is involved.
        payAccounts().put(idOf(PHONE) + ":alipay", a);
    }

    @Test
    public void walletShowsBalanceMonthRecordsAndExplanation() throws Exception {
        // The parameter type is taken from the account object at runtime, because its class is not
        // public and cannot be named from this package.
        call(backend.store(), "book", new Class<?>[]{account(PHONE).getClass(), BigDecimal.class, String.class},
                account(PHONE), new BigDecimal("50"), "充值");
        call(backend.store(), "book", new Class<?>[]{account(PHONE).getClass(), BigDecimal.class, String.class},
                account(PHONE), new BigDecimal("-20"), "购买会员");
        UserWalletActivity wallet = openWallet();
        // The seeded balance of 200 plus 50 minus 20 gives 230.00.
        waitUntil(() -> text(wallet, R.id.tv_wallet).equals("230.00"));
        // Tabs all, income, spending: each loads the month's records when shown.
        int[] expected = {2, 1, 1};
        for (int i = 0; i < 3; i++) {
            ((androidx.viewpager.widget.ViewPager) wallet.findViewById(R.id.vp_content)).setCurrentItem(i);
            for (androidx.fragment.app.Fragment f : wallet.getSupportFragmentManager().getFragments()) {
                // Fragments are matched to the tab by their "type" argument, not by their position
                // in the fragment manager's list.
                if (f.getArguments().getInt("type") != i) continue;
                RecyclerView list = f.getView().findViewById(R.id.rv_content);
                int want = expected[i];
                waitUntil(() -> list.getAdapter().getItemCount() == want);
            }
        }
        assertNotNull(findText(wallet.getWindow().getDecorView(), "+50.00"));
        assertNotNull(findText(wallet.getWindow().getDecorView(), "-20.00"));

        click(wallet, R.id.tv_walletBalance);
        Activity explanation = next(wallet);
        assertEquals("说明", explanation.getIntent().getStringExtra("title"));
        assertTrue(explanation.getIntent().getStringExtra("link").contains("余额可用于"));
    }

    @Test
    public void rechargeCreatesAnOrderThatStaysUnpaid() throws Exception {
        UserWalletActivity wallet = openWallet();
        click(wallet, R.id.tv_recharge);
        Activity recharge = next(wallet);
        assertTrue(recharge instanceof RechargeActivity);

        click(recharge, R.id.tv_recharge);
        assertEquals("请输入充值金额", lastToast());
        type(recharge, R.id.edt_money, "30");
        click(recharge, R.id.tv_recharge);
        assertEquals("请先阅读并同意充值协议", lastToast());

        click(recharge, R.id.tv_agree);
        ((android.widget.RadioButton) recharge.findViewById(R.id.rb_ali)).setChecked(true);
        click(recharge, R.id.tv_recharge);
        waitToast("支付失败");
        // compareTo ignores scale, so 200 matches a stored 200.00, where BigDecimal.equals would
        // not. The unchanged balance shows that creating the order credited nothing.
        assertEquals(0, new BigDecimal("200").compareTo(balance()));
    }

    @Test
    public void withdrawAnAllowedAmountShowsTheReviewScreen() throws Exception {
        boundAlipay();
        // Set before the wallet opens, because the withdrawal screen reads it through the withdraw
        // status endpoint when it loads.
        backend.store().config.addProperty("withdraw_status", 2);
        UserWalletActivity wallet = openWallet();
        click(wallet, R.id.tv_withdrawal);
        Activity withdraw = next(wallet);
        waitUntil(() -> String.valueOf(((EditText) withdraw.findViewById(R.id.edt_money)).getHint()).equals("账户余额200.00"));
        waitUntil(() -> withdraw.findViewById(R.id.rb_ali).getVisibility() == View.VISIBLE);
        // only Alipay is offered, so it is the method chosen
        assertTrue(((android.widget.RadioButton) withdraw.findViewById(R.id.rb_ali)).isChecked());
        click(withdraw, R.id.rb_ali);
        type(withdraw, R.id.edt_money, "50");
        click(withdraw, R.id.tv_withdraw);

        Activity review = next(withdraw);
        assertTrue(review instanceof SubmitReviewActivity);
        assertEquals("支付宝", text(review, R.id.tv_type));
        assertEquals("¥50.00", text(review, R.id.tv_money));
        assertEquals("提现申请已提交，请等待审核", lastToast());
        // 200 minus the 50 withdrawn leaves 150, so the amount is taken from the balance when the
        // request is filed, before any review.
        assertEquals(0, new BigDecimal("150").compareTo(balance()));
        // method_fee 0.01 is a percentage: 0.01 % of 50, not 0.01 x 50
        assertEquals("0.01", ((JsonObject) ((java.util.List<?>) field(backend.store(), "withdrawals")).get(0)).get("fee").getAsString());
    }

    @Test
    public void withdrawRefusesAboveBalanceBelowMinimumAndWithoutAccount() throws Exception {
        UserWalletActivity wallet = openWallet();
        click(wallet, R.id.tv_withdrawal);
        Activity withdraw = next(wallet);
        // Clicking before the hint, methods and fee text have loaded would test an empty screen,
        // so each of these is awaited first.
        waitUntil(() -> ((EditText) withdraw.findViewById(R.id.edt_money)).getHint() != null);
        waitUntil(() -> withdraw.findViewById(R.id.rb_ali).getVisibility() == View.VISIBLE);
        waitUntil(() -> text(withdraw, R.id.tv_fee).startsWith("提现收取"));
        click(withdraw, R.id.rb_ali);

        click(withdraw, R.id.tv_withdraw);
        assertEquals("请输入提现金额", lastToast());
        // The checks run in this order: empty amount, 300 above the 200 balance, 5 below the
        // minimum of 10. Only 20 passes them all and reaches the server.
        type(withdraw, R.id.edt_money, "300");
        click(withdraw, R.id.tv_withdraw);
        assertEquals("余额不足", lastToast());
        type(withdraw, R.id.edt_money, "5");
        click(withdraw, R.id.tv_withdraw);
        assertEquals("最低提现10", lastToast());
        type(withdraw, R.id.edt_money, "20");
        click(withdraw, R.id.tv_withdraw);
        // Without a bound account the server refuses; getSucc opens the review screen only on success.
        for (int i = 0; i < 20; i++) idle();
        assertNull(shadowOf(withdraw).getNextStartedActivity());
        assertTrue(!withdraw.isFinishing());
        assertEquals(0, new BigDecimal("200").compareTo(balance()));
    }

    @Test
    public void historyListsWithdrawalsPagesAndFiltersByDate() throws Exception {
        boundAlipay();
        String token = signIn(PHONE, "abc123").user_token;
        // Eleven withdrawals of 10 are filed through the endpoint itself. This is one more than
        // the first page holds, so paging shows up as 10 rows and then 11.
        for (int i = 0; i < 11; i++) post(token, "/api/m3017/645cb67eba6eb", "cash_fee", "10", "account_type", "alipay");
        UserWalletActivity wallet = openWallet();
        click(wallet, R.id.tv_withdrawal);
        Activity withdraw = next(wallet);
        click(withdraw, R.id.right_title);
        Activity history = next(withdraw);
        assertTrue(history instanceof WithdrawDetailActivity);
        waitUntil(() -> rows(history) == 10);
        assertNotNull(findText(history.getWindow().getDecorView(), "审核中"));

        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = history.findViewById(R.id.srl_refresh);
        java.lang.reflect.Field more = refresh.getClass().getDeclaredField("loadMoreListener");
        more.setAccessible(true);
        ((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) more.get(refresh)).onLoadMore(refresh);
        waitUntil(() -> rows(history) == 11);

        click(history, R.id.iv_right);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.dp_start)).updateDate(2020, 0, 1);
        ((DatePicker) dialog.findViewById(R.id.dp_end)).updateDate(2020, 0, 31);
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> findText(history.getWindow().getDecorView(), "审核中") == null);
    }

    @Test
    public void bindAccountOffersAlipayAndWechat() throws Exception {
        Activity choose = bindingChoice();
        assertTrue(choose instanceof BindingAccActivity);
        click(choose, R.id.tv_ali);
        assertTrue(next(choose) instanceof BindingAliPayActivity);
        // Both choices are clicked on the same screen. Each next(choose) returns the activity
        // started by the click just before it.
        click(choose, R.id.tv_wx);
        assertTrue(next(choose) instanceof BindingWxPayActivity);
    }

    @Test
    public void bindAlipayNeedsTheSmsCode() throws Exception {
        Activity choose = bindingChoice();
        click(choose, R.id.tv_ali);
        Activity ali = next(choose);

        click(ali, R.id.tv_confirm);
        assertEquals("请输入真实姓名", lastToast());
        type(ali, R.id.et_name, "王小雨");
        type(ali, R.id.et_acc, "xiaoyu@example.com");
        click(ali, R.id.tv_code);
        waitUntil(() -> backend.store().smsCode(PHONE) != null);
        String code = backend.store().smsCode(PHONE);
        // A refused binding toasts the refusal and leaves the screen (getSucc takes any answer).
        type(ali, R.id.edt_code, "000000".equals(code) ? "111111" : "000000");
        click(ali, R.id.tv_confirm);
        waitToast("验证码错误");
        assertTrue(payAccounts().isEmpty());

        // The refused binding closed its screen, so a fresh one is opened for the retry.
        click(choose, R.id.tv_ali);
        Activity retry = next(choose);
        type(retry, R.id.et_name, "王小雨");
        type(retry, R.id.et_acc, "xiaoyu@example.com");
        type(retry, R.id.edt_code, code);
        click(retry, R.id.tv_confirm);
        waitToast("绑定成功");
        assertTrue(retry.isFinishing());
        assertEquals("xiaoyu@example.com", payAccounts().get(idOf(PHONE) + ":alipay").get("account").getAsString());

        click(choose, R.id.tv_ali);
        Activity again = next(choose);
        // Opened a third time, the screen fills name and account from the binding just stored.
        waitUntil(() -> text(again, R.id.et_acc).equals("xiaoyu@example.com"));
        assertEquals("王小雨", text(again, R.id.et_name));
    }

    @Test
    public void bindWechatUploadsTheQrImage() throws Exception {
        Activity choose = bindingChoice();
        click(choose, R.id.tv_wx);
        Activity wx = next(choose);

        click(wx, R.id.iv_addImg);
        Intent picker = shadowOf(wx).getNextStartedActivityForResult().intent;
        // Answers the image picker as if one image had been chosen, so the QR code upload has a
        // file to send.
        shadowOf(wx).receiveResult(picker, Activity.RESULT_OK, picked(1));

        type(wx, R.id.et_name, "王小雨");
        click(wx, R.id.tv_code);
        waitUntil(() -> backend.store().smsCode(PHONE) != null);
        type(wx, R.id.edt_code, backend.store().smsCode(PHONE));
        click(wx, R.id.tv_confirm);
        waitUntil(wx::isFinishing);
        JsonObject bound = payAccounts().get(idOf(PHONE) + ":wx");
        assertEquals("王小雨", bound.get("real_name").getAsString());
        // The stored URL points at this backend's uploads path, showing the image went through the
        // upload endpoint before binding.
        assertTrue(bound.get("qrcode_url").getAsString().startsWith("http://127.0.0.1:" + backend.port() + "/uploads/"));
    }
}
