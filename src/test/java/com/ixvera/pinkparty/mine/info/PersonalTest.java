/*
 * Edits the own profile through PersonalActivity. `personal` opens it from the mine tab and waits
 * for the loaded nickname, and `save` submits and waits for the screen to finish. Sub-screens
 * started for a result are driven through `forResult`, and the crop screen is answered by hand.
 * Each change is checked on the profile, on a relaunched mine tab found through `openTab` by
 * nickname, or on the backend through `api`.
 */
package com.ixvera.pinkparty.mine.info;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.ixvera.pinkparty.MainActivity;
import com.ixvera.pinkparty.mine.MineCase;
import com.ixvera.pinkparty.mine.R;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.Period;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit the own profile, nickname, interest tags, reuse a reviewed image. */
public class PersonalTest extends MineCase {

    /**
     * Waiting for a non-empty nickname makes sure the loaded profile is on screen before any field
     * is edited or read.
     */
    private Activity personal(MainActivity main) {
        Activity personal = entry(main, R.id.tv_modify, PersonalActivity.class);
        waitUntil(() -> text(personal, R.id.edt_nick_name).length() > 0);
        return personal;
    }

    /**
     * The screen finishing after submit is what this helper treats as the saved state.
     */
    private void save(Activity personal) {
        click(personal, R.id.tv_submit);
        waitUntil(personal::isFinishing);
    }

    /** Signature, city and birthday are saved and shown on the mine tab and on the profile again. */
    @Test
    public void editsSignatureCityAndBirthday() throws Exception {
        Activity personal = personal(mineTab("13800000001"));
        // The signature editor shows in the activity's window, so its field is looked up from the
        // decor view rather than the layout.
        click(personal, R.id.ll_sign);
        ((EditText) personal.getWindow().getDecorView().findViewById(R.id.edit)).setText("周末爱爬山");
        click(personal, R.id.tv_confirm);
        click(personal, R.id.llyt_city);
        // Confirming without scrolling keeps the picker's first city, which is shown as "北京市 北京市".
        click(personal, R.id.tv_confirm);
        assertEquals("北京市 北京市", text(personal, R.id.tv_city));
        click(personal, R.id.llyt_birthday);
        // `findWheel` returns the first visible wheel in depth-first order, taken here to be the
        // year wheel.
        View year = findWheel(personal.getWindow().getDecorView());
        long t = SystemClock.uptimeMillis();
        // A down, a 100000-pixel move and an up, all at one timestamp, form a single long drag
        // that should carry the wheel to its end; the assertion below expects a year of 1950.
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, 100000, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 100000, 0));
        click(personal, R.id.tv_finish);
        // The birthday is read back as shown and reused below, so the later checks do not depend
        // on the day chosen.
        String birthday = text(personal, R.id.tv_birthday).toString();
        assertTrue(birthday, birthday.startsWith("1950-"));
        save(personal);

        // `openTab` relaunches main and waits until the tab shows this nickname, so the tab is
        // read after the saved profile has loaded.
        MainActivity main = openTab("小雨");
        View tags = tab(main).findViewById(R.id.recycler_tag);
        assertNotNull(findText(tags, "北京市"));
        // The age tag is the number of whole years between the saved birthday and today, followed
        // by "岁".
        assertNotNull(findText(tags, Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears() + "岁"));
        Activity again = personal(main);
        assertEquals("周末爱爬山", text(again, R.id.tv_sign));
        assertEquals(birthday, text(again, R.id.tv_birthday));
        assertEquals("北京市 北京市", text(again, R.id.tv_city));
        // Saving again without changes must keep the city, which the reopened profile checks.
        save(again);
        assertEquals("北京市 北京市", text(personal(openTab("小雨")), R.id.tv_city));
    }

    /**
     * A depth-first search that skips wheels that are not visible, so hidden pickers elsewhere in
     * the window are not returned; it returns null if none is found.
     */
    private static View findWheel(View v) {
        if (v instanceof WheelView && v.getVisibility() == View.VISIBLE) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findWheel(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The nickname screen caps input at 10 characters; the saved nickname shows on the mine tab. */
    @Test
    public void editsNickname() throws Exception {
        Activity personal = personal(mineTab("13800000001"));
        click(personal, R.id.edt_nick_name);
        // The nickname screen is started for a result; `forResult` runs the steps below on it,
        // then hands its result back to the profile screen.
        forResult(personal, name -> {
            assertEquals("小雨", text(name, R.id.et_suggest));
            ((EditText) name.findViewById(R.id.et_suggest)).setText("一二三四五六七八九十十一");
            assertEquals("一二三四五六七八九十", text(name, R.id.et_suggest));
            ((EditText) name.findViewById(R.id.et_suggest)).setText("雨天");
            // The title bar's right action confirms and returns the nickname to the profile
            // screen.
            click(name, R.id.right_title);
        });
        assertEquals("雨天", text(personal, R.id.edt_nick_name));
        save(personal);
        openTab("雨天");
    }

    /** At most three tags; the chosen ones are saved and shown on the mine tab. */
    @Test
    public void picksAtMostThreeTags() throws Exception {
        Activity personal = personal(mineTab("13800000001"));
        click(personal, R.id.llyt_tags);
        forResult(personal, tags -> {
            waitUntil(() -> findText(tags.findViewById(R.id.recycler_tags_list), "美食") != null);
            // The profile already holds two tags, so the third is accepted and the fourth is
            // refused with the limit toast.
            clickText(tags, "美食");
            clickText(tags, "电影");
            assertEquals("最多只能选择3个", lastToast());
            click(tags, R.id.right_title);
        });
        // The profile screen joins the tags with a trailing space after each.
        assertEquals("旅行 摄影 美食 ", text(personal, R.id.tv_tags));
        save(personal);
        MainActivity main = openTab("小雨");
        // The mine tab shows the same tags as one string without the trailing space.
        assertNotNull(findText(tab(main).findViewById(R.id.recycler_tag), "旅行 摄影 美食"));
    }

    /** An album photo, cropped, becomes the background. */
    @Test
    public void reusesAlbumPhotoAsBackground() throws Exception {
        Activity personal = personal(mineTab("13800000001"));
        click(personal, R.id.iv_back_ground);
        click(personal, R.id.select_photo_manange);
        forResult(personal, manager -> {
            // The album holds two photos; the second one is chosen.
            waitUntil(() -> ((androidx.recyclerview.widget.RecyclerView) manager.findViewById(R.id.rv_content)).getChildCount() == 2);
            click(((androidx.recyclerview.widget.RecyclerView) manager.findViewById(R.id.rv_content)).getChildAt(1).findViewById(R.id.root));
            // the crop screen writes its output file and answers with its URI
            ShadowActivity.IntentForResult crop = shadowOf(manager).getNextStartedActivityForResult();
            // The request code 1111 is the one the crop screen is started with.
            assertEquals(1111, crop.requestCode);
            Uri out = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            // The test stands in for the crop screen: it writes a PNG to the requested output path
            // and answers OK with that URI.
            Files.copy(png().toPath(), new File(out.getPath()).toPath());
            shadowOf(manager).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        });
        save(personal);
        // The photo picked second must now be flagged with background_image 1 on the backend.
        JsonObject second = api("13800000001", "/api/m3017/65094697bd918").getAsJsonArray("data").get(1).getAsJsonObject();
        assertEquals(1, second.get("background_image").getAsInt());
    }
}
