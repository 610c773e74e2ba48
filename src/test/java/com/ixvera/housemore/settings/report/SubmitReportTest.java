/*
 * Sends two reports and checks the newest entry in the backend's reports store each time. The
 * first reports a user from the more menu of their profile; the second reports a post by routing
 * to the report screen with the extras the trend list uses. Both wait for four reasons to load
 * before submitting, then check the stored target, type and content or kind.
 */
package com.ixvera.housemore.settings.report;

import android.app.Activity;

import com.ixvera.pinkparty.home.profile.ProfileActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvera.housemore.settings.R;
import com.ixvera.housemore.settings.SettingsCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Reporting a user from their profile, with a chosen reason. */
public class SubmitReportTest extends SettingsCase {

    @Test
    public void reportAUserWithAChosenReason() throws Exception {
        // Signs in the other account only to get its id; login then switches the session back to
        // the demo user.
        String other = signIn("13800000002", "abc123").id;
        login();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("id", other);
        Activity profile = route("/home/profile_activity", bundle);
        click(((ProfileActivity) profile).binding.profileHeader.ivMore);
        click(profile, com.ixvera.pinkparty.home.R.id.tv_report);
        Activity report = next(profile);
        assertTrue(report instanceof SubmitReportActivity);

        RecyclerView reasons = report.findViewById(R.id.rlv_type);
        waitUntil(() -> reasons.getAdapter().getItemCount() == 4);
        // Submitting with no text is refused on the screen at once, so the toast is read without
        // waiting.
        click(report, R.id.tv_submit);
        assertEquals("请输入举报内容", lastToast());
        // The third reason, index 2, is the type expected in the stored report.
        click(laidOut(reasons, 720, 400).getChildAt(2));
        type(report, R.id.edt_content, "骂人");
        click(report, R.id.tv_submit);
        waitToast("操作成功");
        assertTrue(report.isFinishing());
        // The last stored report is read, since the store may hold earlier ones.
        JsonObject sent = rows("reports").get(rows("reports").size() - 1);
        assertEquals(other, sent.get("target").getAsString());
        assertEquals("言语辱骂", sent.get("type").getAsString());
        assertEquals("骂人", sent.get("content").getAsString());
    }

    @Test
    public void reportATrendAsTheTrendListDoes() throws Exception {
        login();
        // The first post in the backend's store supplies the aid that is reported.
        JsonObject post = rows("posts").get(0);
        android.os.Bundle bundle = new android.os.Bundle();
        // type 1 with the post's id; the stored report then carries kind dynamic and the aid as
        // its target.
        bundle.putInt("type", 1);
        bundle.putString("id", post.get("aid").getAsString());
        Activity report = route("/settings/submit_report", bundle);
        RecyclerView reasons = report.findViewById(R.id.rlv_type);
        waitUntil(() -> reasons.getAdapter().getItemCount() == 4);
        // No reason is tapped here, so the stored type is the one the screen has selected from the
        // start.
        type(report, R.id.edt_content, "广告");
        click(report, R.id.tv_submit);
        waitToast("操作成功");
        JsonObject sent = rows("reports").get(rows("reports").size() - 1);
        assertEquals("dynamic", sent.get("kind").getAsString());
        assertEquals(post.get("aid").getAsString(), sent.get("target").getAsString());
        assertEquals("色情低俗", sent.get("type").getAsString());
    }
}
