/*
 * Stores one feedback with two photo URLs through the backend API as the signed-in user, then
 * opens the history from the feedback screen's right title. The single row must show the body, the
 * type and two thumbnails. The list loads after a request, so the row is read only after waitUntil
 * and laidOut.
 */
package com.ixvera.housemore.settings.feedback;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.housemore.settings.R;
import com.ixvera.housemore.settings.SettingsCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The feedback history, opened from the feedback screen. */
public class FeedbackRecordTest extends SettingsCase {

    @Test
    public void historyListsTheUsersFeedbackWithItsPhotos() throws Exception {
        login();
        // An image URL on the backend's own port, used twice in the comma-separated thumb field.
        String img = "http://127.0.0.1:" + backend.port() + "/img/ff0000.png";
        api("/api/m3017/64362416ce775", "type", "功能建议", "body", "想要夜间模式", "thumb", img + "," + img);
        Activity feedback = route("/settings/feed_back");
        Activity history = open(feedback, com.ixvera.pinkparty.base.R.id.right_title);
        assertTrue(history instanceof FeedbackRecordActivity);
        RecyclerView list = history.findViewById(R.id.rv_content);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View row = laidOut(list, 720, 1000).getChildAt(0);
        assertNotNull(findText(row, "想要夜间模式"));
        assertNotNull(findText(row, "功能建议"));
        // ll_thumb must get one child for each of the two comma-separated URLs.
        assertEquals(2, ((LinearLayout) row.findViewById(R.id.ll_thumb)).getChildCount());
    }
}
