/*
 * Opens the list of users who like me from the like entry of the mine tab. The list must hold
 * exactly two named users. Tapping the follow button on one row must show the success toast, and
 * the count the backend reports for the signed-in user must then read "1".
 */
package com.ixvera.pinkparty.mine.fans;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.pinkparty.MainActivity;
import com.ixvera.pinkparty.mine.MineCase;
import com.ixvera.pinkparty.mine.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Users who like (follow) me; following one back. */
public class FansTest extends MineCase {

    @Test
    public void listsFansAndFollowsBack() throws Exception {
        MainActivity main = mineTab("13800000001");
        Activity fans = entry(main, R.id.tv_like, FansActivity.class);
        RecyclerView list = fans.findViewById(R.id.rv_content);
        // The adapter may not be set yet, so it is checked for null before its count is read.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(findText(list, "阿杰") != null && findText(list, "Lily") != null);
        // `findText` returns the text view, and the loop climbs to the row that is a direct child
        // of the list, so the button is found in that user's row only.
        View row = findText(list, "阿杰");
        while (row.getParent() != list) row = (View) row.getParent();
        click(row.findViewById(R.id.ll_follows));
        waitToast("关注成功");
        assertEquals("1", api("13800000001", "/api/m3017/5c78c4772da97").getAsJsonObject("data").get("follow_me_num").getAsString());
    }
}
