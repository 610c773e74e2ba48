/*
 * In @Before, seeds a referral chain and two VIP orders paid from balance. Each test then reaches
 * the promotion screen from the mine tab as 13800000001 and checks the summary, the member tabs,
 * the rules popup and the commission records filtered by date. The popularize helper waits for the
 * people count to read 2, so later checks run on loaded data. Member lists are found by walking
 * the activity's fragments, and rows reports -1 until a list and its adapter exist.
 */
package com.ixvera.pinkparty.mine.popularize;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.pinkparty.MainActivity;
import com.ixvera.pinkparty.mine.MineCase;
import com.ixvera.pinkparty.mine.R;
import com.ixvera.pinkparty.mine.popularize.fragment.PopularizeFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneOffset;

import standin.backend.MineSeeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Promotion summary, referred members, rules, commission records by date. */
public class PopularizeTest extends MineCase {

    /** Lily (invited by 小雨) invites 阿杰; both buy a month of VIP with their balance; 阿杰's commission is older. */
    @Before
    public void referrals() throws Exception {
        MineSeeds.invite(backend, "13800000003", "13800000002");
        // Gives 13800000003 a balance of 100, enough for the 68 package bought below.
        MineSeeds.credit(backend, "13800000003", "100");
        for (String phone : new String[]{"13800000003", "13800000002"}) {
            // Each phone places an order with the balance pay type. The order_sn from the
            // response's data is what the second call receives.
            String sn = api(phone, "/api/m3017/62c803a711123", "order_type", "4", "product_id", "1", "pay_type", "balance")
                    .getAsJsonObject("data").get("order_sn").getAsString();
            api(phone, "/api/m3017/6368d2de26ca9", "order_sn", sn);
        }
        // Moves the commission that 13800000001 earned from 13800000002 to noon UTC+8 on a fixed
        // earlier day, in epoch seconds. It therefore counts toward the total but not today's
        // earnings, and it lies inside the range that the date test picks.
        MineSeeds.backdate(backend, "13800000001", "13800000002", LocalDate.of(2024, 3, 10).atTime(12, 0).toEpochSecond(ZoneOffset.ofHours(8)));
    }

    private Activity popularize() throws Exception {
        MainActivity main = mineTab("13800000001");
        Activity p = entry(main, R.id.tv_money, PopularizeActivity.class);
        // Waits until the count reads 2, one direct and one indirect member, so the fields checked
        // next are already filled.
        waitUntil(() -> "2".contentEquals(text(p, R.id.tv_number)));
        return p;
    }

    /** People, today's and total earnings (10% of 68 today, 5% of 68 earlier). */
    @Test
    public void showsSummary() throws Exception {
        Activity p = popularize();
        // 6.80 alone is today's share, and 10.20 is 6.80 plus the earlier 3.40.
        assertEquals("6.80", text(p, R.id.tv_todayEarnings));
        assertEquals("10.20", text(p, R.id.tv_totalEarnings));
        assertNotNull(findText(p.findViewById(R.id.tabLayout), "直推人员(1)"));
        assertNotNull(findText(p.findViewById(R.id.tabLayout), "间推人员(1)"));
    }

    /** All, direct and indirect members in the three tabs. */
    @Test
    public void listsMembersByTab() throws Exception {
        Activity p = popularize();
        ViewPager pager = p.findViewById(R.id.vp_content);
        // Tab 0 lists both members. Each wait needs an exact count, and since rows gives -1 before
        // a page's list exists, the test waits through the loading of each page.
        waitUntil(() -> rows(p, 0) == 2);
        pager.setCurrentItem(1);
        waitUntil(() -> rows(p, 1) == 1);
        assertNotNull(findText(list(p, 1), "Lily"));
        pager.setCurrentItem(2);
        waitUntil(() -> rows(p, 2) == 1);
        assertNotNull(findText(list(p, 2), "阿杰"));
    }

    /**
     * Finds the PopularizeFragment whose type argument equals the given value and whose view is
     * already created, and returns its list, or null if none matches. The tests pass the pager
     * position, so types 1 and 2 are the direct and indirect tabs.
     */
    private static RecyclerView list(Activity p, int type) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) p).getSupportFragmentManager().getFragments())
            if (f instanceof PopularizeFragment && f.getArguments().getInt("type") == type && f.getView() != null)
                return f.getView().findViewById(R.id.rv_content);
        return null;
    }

    /**
     * Returning -1 for a missing list or adapter keeps an exact-count wait going, instead of
     * letting an empty list match as 0.
     */
    private static int rows(Activity p, int type) {
        RecyclerView l = list(p, type);
        return l == null || l.getAdapter() == null ? -1 : l.getAdapter().getItemCount();
    }

    /** The promotion rules open in a popup. */
    @Test
    public void showsRules() throws Exception {
        Activity p = popularize();
        click(p, R.id.tv_rule);
        waitText(p, "推广规则");
    }

    /** Records narrowed to a date range; a reversed range is refused; closing the range shows all again. */
    @Test
    public void filtersCommissionsByDate() throws Exception {
        Activity p = popularize();
        click(p, R.id.rl_earnings);
        Activity det = next(p);
        RecyclerView list = det.findViewById(R.id.rv_content);
        // Both seeded commissions show while no range is set.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        click(det, R.id.iv_calendar);
        // The pickers live in the calendar dialog, so they are looked up there rather than in the
        // activity.
        Dialog calendar = ShadowDialog.getLatestDialog();
        ((DatePicker) calendar.findViewById(R.id.dp_start)).updateDate(2024, 2, 31);
        ((DatePicker) calendar.findViewById(R.id.dp_end)).updateDate(2024, 2, 1);
        // DatePicker months are zero-based, so month 2 is the third month. A start after the end
        // is refused with a toast, and the same dialog is then reused.
        click(calendar.findViewById(R.id.tv_confirm));
        assertEquals("开始日期不能晚于结束日期", lastToast());
        ((DatePicker) calendar.findViewById(R.id.dp_start)).updateDate(2024, 2, 1);
        ((DatePicker) calendar.findViewById(R.id.dp_end)).updateDate(2024, 2, 31);
        click(calendar.findViewById(R.id.tv_confirm));
        // The label joins the start and end, each written as year-month-day with two-digit month
        // and day, with a hyphen. Only the backdated commission falls inside the range.
        assertEquals("2024-03-01-2024-03-31", text(det, R.id.tv_time));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertNotNull(findText(list, "阿杰"));

        click(det, R.id.iv_close);
        // Closing hides the range row and brings back the unfiltered list of two.
        assertEquals(View.GONE, det.findViewById(R.id.ll_time).getVisibility());
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
    }
}
