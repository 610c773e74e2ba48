/*
 * Follows user 002 through the API as user 001, then opens the follows list from the mine tab. It
 * unfollows the only entry there and expects the list to end up empty, with its no-data view
 * shown.
 */
package com.ixvera.pinkparty.mine.follows;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.pinkparty.MainActivity;
import com.ixvera.pinkparty.mine.MineCase;
import com.ixvera.pinkparty.mine.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The users I follow; unfollowing from the list. */
public class FollowsTest extends MineCase {

    @Test
    public void listsFollowsAndUnfollows() throws Exception {
        // Made before `mineTab`, so the follows screen already lists this user when it opens.
        api("13800000001", "/api/m3017/642bc0ef6e01d", "user_id", idOf("13800000002"));
        MainActivity main = mineTab("13800000001");
        Activity follows = entry(main, R.id.tv_fans, FollowsActivity.class);
        RecyclerView list = follows.findViewById(R.id.rv_content);
        waitUntil(() -> findText(list, "阿杰") != null);
        // Only one user is followed, so the first child row is that user's row.
        click(list.getChildAt(0).findViewById(R.id.ll_follows));
        waitToast("已取消关注");
        waitUntil(() -> follows.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        // The adapter must be empty as well, not only the empty-state view showing.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
