package com.ixvera.pinkparty.base.dialog;

import android.widget.TextView;

import com.ixvera.pinkparty.AppTestCase;
import com.ixvera.pinkparty.MainActivity;
import com.ixvera.pinkparty.R;
import com.lxj.xpopup.XPopup;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Paying for an order in PayDialog, opened over the main screen as the VIP, unlock and home screens do. */
public class PayDialogTest extends AppTestCase {
    private int paid;

    private PayDialog open(MainActivity host, String aid) {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", aid);
        PayDialog dialog = new PayDialog(host, "购买会员", 4, "168.00", () -> paid++, map, "支付", aid);
        new XPopup.Builder(host).asCustom(dialog).show();
        waitUntil(() -> ((TextView) dialog.findViewById(R.id.tv_wallet)).getText().toString().startsWith("¥"));
        return dialog;
    }

    /** The latest toast shows text, as a plain toast or in its own view (blankj's ToastUtils). */
    private boolean toasted(String text) {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return text.equals(lastToast()) || t != null && t.getView() != null && findText(t.getView(), text) != null;
    }

    /** The VIP discount is shown and charged; the balance pays once, and a short balance is refused. */
    @Test
    public void balancePaysWithTheDiscountAndRefusesWhenShort() throws Exception {
        signIn("13800000001", "abc123");
        MainActivity host = launch(MainActivity.class);
        PayDialog dialog = open(host, "2");
        assertEquals("¥200.00", text(dialog, R.id.tv_wallet));
        waitUntil(() -> text(dialog, R.id.tv_discount).equals("-18.00"));
        assertEquals("150.00", text(dialog, R.id.tv_price));
        dialog.findViewById(R.id.tv_pay).performClick();
        waitUntil(() -> paid == 1);

        PayDialog again = open(host, "2");
        assertEquals("¥50.00", text(again, R.id.tv_wallet));
        again.findViewById(R.id.tv_pay).performClick();
        for (int i = 0; i < 20; i++) idle();
        assertEquals(1, paid);
        assertEquals("¥50.00", text(open(host, "2"), R.id.tv_wallet));
    }

    /** Alipay goes to the billing stand-in, which leaves the order unpaid: the user is told and nothing is bought. */
    @Test
    public void alipayStaysUnpaid() throws Exception {
        signIn("13800000003", "abc123");
        PayDialog dialog = open(launch(MainActivity.class), "1");
        dialog.findViewById(R.id.tv_ali_pay).performClick();
        dialog.findViewById(R.id.tv_pay).performClick();
        waitUntil(() -> toasted("支付失败"));
        assertEquals(0, paid);
    }
}
