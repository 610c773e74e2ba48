/*
 * Opens the VIP screen from the mine tab and checks its status, packages and privileges, a balance
 * purchase through the PayDialog view, and the membership agreement link. The vip helper waits
 * until the open button reads either open-now or renew, which marks the screen as loaded.
 * PayDialog is found by a depth-first walk of the window's view tree, repeated until the walk
 * finds it.
 */
package com.ixvera.pinkparty.mine.vip;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.pinkparty.MainActivity;
import com.ixvera.pinkparty.base.WebViewActivity;
import com.ixvera.pinkparty.base.dialog.PayDialog;
import com.ixvera.pinkparty.mine.MineCase;
import com.ixvera.pinkparty.mine.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** VIP status, packages and privileges; buying VIP through PayDialog; membership agreement. */
public class VipTest extends MineCase {

    private Activity vip(String phone) throws Exception {
        MainActivity main = mineTab(phone);
        Activity vip = entry(main, R.id.tv_create_vip, MyVipActivity.class);
        waitUntil(() -> "立即开通".contentEquals(text(vip, R.id.tv_open)) || "立即续费".contentEquals(text(vip, R.id.tv_open)));
        return vip;
    }

    /** Status, the first package preselected with its price, and the privileges. */
    @Test
    public void showsStatusPackagesAndPrivileges() throws Exception {
        Activity vip = vip("13800000001");
        assertEquals("未开通", text(vip, R.id.tv_status));
        RecyclerView packages = vip.findViewById(R.id.rv_content);
        waitUntil(() -> packages.getAdapter().getItemCount() == 3);
        // The first of the three packages is preselected, so its price fills tv_price.
        assertEquals("68.00", text(vip, R.id.tv_price));
        RecyclerView power = vip.findViewById(R.id.rv_power);
        waitUntil(() -> power.getAdapter().getItemCount() > 0);
        assertNotNull(findText(power, "无限查看"));
    }

    /** The agreement must be ticked; then balance pays and the status turns to the days left. */
    @Test
    public void buysVipWithBalance() throws Exception {
        Activity vip = vip("13800000001");
        waitUntil(() -> "68.00".contentEquals(text(vip, R.id.tv_price)));
        click(vip, R.id.cl_open);
        // Buying is blocked until the agreement box is ticked.
        assertEquals("请阅读并同意用户注册协议和隐私协议", lastToast());
        click(vip, R.id.cb_treaty);
        click(vip, R.id.cl_open);
        View pay = payDialog(vip);
        waitUntil(() -> "¥200.00".contentEquals(text(pay, R.id.tv_wallet)));
        click(pay.findViewById(R.id.tv_pay));
        waitUntil(() -> "会员剩余30天".contentEquals(text(vip, R.id.tv_status)));
        // A balance of 200 minus the 68 package leaves 132.00, read back from user_money in the
        // user info call.
        assertEquals("132.00", api("13800000001", "/api/m3017/5c78c4772da97").getAsJsonObject("data").get("user_money").getAsString());
    }

    /** A balance that can't cover the package buys nothing (the dialog shows no message for it). */
    @Test
    public void refusesPurchaseTheBalanceCannotCover() throws Exception {
        Activity vip = vip("13800000003");
        waitUntil(() -> "68.00".contentEquals(text(vip, R.id.tv_price)));
        click(vip, R.id.cb_treaty);
        click(vip, R.id.cl_open);
        View pay = payDialog(vip);
        waitUntil(() -> "¥0.00".contentEquals(text(pay, R.id.tv_wallet)));
        click(pay.findViewById(R.id.tv_pay));
        // No toast follows a refused payment, so the looper is idled thirty times to let any reply
        // land before checking that nothing changed.
        for (int i = 0; i < 30; i++) idle();
        // The dialog stays open, the status still reads not opened, the balance stays 0.00 and
        // user_vip stays 0.
        assertTrue(pay.isShown());
        assertEquals("未开通", text(vip, R.id.tv_status));
        assertEquals("0.00", api("13800000003", "/api/m3017/5c78c4772da97").getAsJsonObject("data").get("user_money").getAsString());
        assertEquals("0", api("13800000003", "/api/m3017/5c78c4772da97").getAsJsonObject("data").get("user_vip").getAsString());
    }

    /** The membership agreement opens in the web screen. */
    @Test
    public void opensMembershipAgreement() throws Exception {
        Activity vip = vip("13800000001");
        click(vip, R.id.tv_member_protocol);
        Activity web = next(vip);
        assertTrue(web instanceof WebViewActivity);
        assertEquals("会员服务协议", web.getIntent().getExtras().getString("title"));
    }

    /**
     * A one-element array lets the polling lambda hand the found view back to the caller.
     */
    private View payDialog(Activity a) {
        View[] found = new View[1];
        waitUntil(() -> (found[0] = find(a.getWindow().getDecorView())) != null);
        return found[0];
    }

    /**
     * Searches depth-first and returns the first PayDialog in the tree, or null. Only ViewGroups
     * are descended into.
     */
    private static View find(View v) {
        if (v instanceof PayDialog) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i));
            if (f != null) return f;
        }
        return null;
    }
}
