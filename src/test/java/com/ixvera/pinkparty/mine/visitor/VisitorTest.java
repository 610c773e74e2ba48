/*
 * 13800000002 makes one call carrying 13800000001's id. The visitor list of 13800000001 must then
 * show exactly that user, and tapping the avatar opens ProfileActivity with the visitor's id.
 */
package com.ixvera.pinkparty.mine.visitor;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.pinkparty.MainActivity;
import com.ixvera.pinkparty.home.profile.ProfileActivity;
import com.ixvera.pinkparty.mine.MineCase;
import com.ixvera.pinkparty.mine.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Users who viewed my profile; their profile opens from the list. */
public class VisitorTest extends MineCase {

    @Test
    public void listsVisitorsAndOpensTheirProfile() throws Exception {
        String visitor = idOf("13800000002");
        api("13800000002", "/api/m3017/641d587572b8f", "id", idOf("13800000001"));
        MainActivity main = mineTab("13800000001");
        Activity visitors = entry(main, R.id.tv_see, VisitorActivity.class);
        RecyclerView list = visitors.findViewById(R.id.rv_content);
        waitUntil(() -> findText(list, "阿杰") != null);
        assertEquals(1, list.getAdapter().getItemCount());
        click(list.getChildAt(0).findViewById(R.id.iv_header));
        // getNextStartedActivity reads the started intent from the application's queue, so the
        // check needs no running profile screen.
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(visitor, profile.getStringExtra("id"));
    }
}
