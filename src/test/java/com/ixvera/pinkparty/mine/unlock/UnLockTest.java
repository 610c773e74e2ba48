/*
 * Has two users make the same call with 13800000001's id, then opens the unlocks list from the
 * mine tab. The day's free look is spent on one row, after which the other row offers VIP.
 * waitStarted polls the application's queue of started activities, and because
 * getNextStartedActivity removes what it returns, each call gives the next screen started.
 */
package com.ixvera.pinkparty.mine.unlock;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.pinkparty.MainActivity;
import com.ixvera.pinkparty.mine.MineCase;
import com.ixvera.pinkparty.mine.R;
import com.ixvera.pinkparty.mine.vip.MyVipActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Users who unlocked me; the day's free look opens the chat, then VIP is offered. */
public class UnLockTest extends MineCase {

    @Test
    public void unlocksBackWithFreeLookThenOffersVip() throws Exception {
        String me = idOf("13800000001");
        api("13800000002", "/api/m3017/642fe7140be80", "user_id", me);
        api("13800000003", "/api/m3017/642fe7140be80", "user_id", me);
        MainActivity main = mineTab("13800000001");
        // The tab count already includes both calls before the list opens.
        assertEquals("2", text(tab(main), R.id.tv_open_lock_value));
        Activity unlocks = entry(main, R.id.tv_open_lock, UnLockActivity.class);
        RecyclerView list = unlocks.findViewById(R.id.rv_content);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        click(row(list, "阿杰").findViewById(R.id.ll_see));
        // The first look reports one left, and confirming starts the chat with 13800000002's id as
        // chatId.
        waitText(unlocks, "剩余1次");
        click(unlocks, R.id.tv_sure);
        Intent chat = waitStarted();
        assertEquals(idOf("13800000002"), chat.getStringExtra("chatId"));

        // With the free look spent, the second row offers VIP instead, and that button starts
        // MyVipActivity.
        click(row(list, "Lily").findViewById(R.id.ll_see));
        waitText(unlocks, "开通会员查看");
        clickText(unlocks, "开通会员查看");
        assertEquals(MyVipActivity.class.getName(), waitStarted().getComponent().getClassName());
    }

    private Intent waitStarted() {
        Intent[] started = new Intent[1];
        // A one-element array carries the intent out of the lambda, which can only capture
        // effectively final locals.
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Climbs from the matched text view to the list's direct child, which is the whole row, so
     * buttons inside that row can be found.
     */
    private static View row(RecyclerView list, String name) {
        View row = findText(list, name);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }
}
