/*
 * Drives the feedback screen opened from settings. An empty submit is refused first. Photos then
 * arrive from two picker results and one is removed, a type and text are filled in, and the sent
 * feedback is checked in the backend's feedbacks store. open clicks the entry and launches the
 * activity it starts, and waitUntil lets the main looper run while requests travel.
 */
package com.ixvera.housemore.settings;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvera.picture.photopicker.BGASortableNinePhotoLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Feedback with photos from the settings screen. */
public class FeedbackTest extends SettingsCase {

    @Test
    public void feedbackWithTwoPhotosIsSentAndEmptyIsRefused() throws Exception {
        login();
        FeedBackActivity feedback = (FeedBackActivity) open(route("/settings/settings"), R.id.tv_feedback);
        RecyclerView types = feedback.findViewById(R.id.rlv_type);
        // The type list fills in after a request, so the test waits for its three rows before the
        // second one is tapped further down.
        waitUntil(() -> types.getAdapter().getItemCount() == 3);
        click(feedback, R.id.tv_submit);
        assertEquals("请输入反馈内容", lastToast());

        // Hands two picker results straight to the activity with request code 101, so the
        // nine-photo layout holds 2 + 1 = 3 photos.
        feedback.onActivityResult(101, Activity.RESULT_OK, picked(2));
        feedback.onActivityResult(101, Activity.RESULT_OK, picked(1));
        BGASortableNinePhotoLayout photos = feedback.findViewById(R.id.iv_select);
        assertEquals(3, photos.getData().size());
        // Calls the delete callback for index 2, the third photo, as the layout would; two photos
        // remain, which is why thumb splits into two entries below.
        feedback.onClickDeleteNinePhotoItem(photos, null, 2, photos.getData().get(2), photos.getData());
        // laidOut makes the list create its row views; child 1 is the type expected in the sent
        // row.
        click(laidOut(types, 720, 400).getChildAt(1));
        type(feedback, R.id.edt_content, "列表加载有点慢");
        click(feedback, R.id.tv_submit);
        waitToast("提交成功");
        assertTrue(feedback.isFinishing());

        // rows reads the backend store's private list by reflection, and get(0) expects this to be
        // the only feedback stored.
        JsonObject sent = rows("feedbacks").get(0);
        assertEquals("使用问题", sent.get("type").getAsString());
        assertEquals("列表加载有点慢", sent.get("body").getAsString());
        String[] thumbs = sent.get("thumb").getAsString().split(",");
        assertEquals(2, thumbs.length);
        // picked writes a new noise PNG for each photo, so two different entries show that both
        // remaining photos were uploaded and not one twice.
        assertFalse(thumbs[0].equals(thumbs[1]));
    }
}
