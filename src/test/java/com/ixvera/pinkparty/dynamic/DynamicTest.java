/*
 * Drives the trends tab of the main screen under Robolectric against the test backend. Each test
 * first arranges trends through the backend's API with trend() or post(), then opens the main
 * screen as one user with openTrends() or compose(), clicks views, and waits with waitUntil until
 * lists, toasts or screens change, sometimes cross-checking the server through feed(). Every
 * launched screen is recorded in opened, and closeScreens unregisters those screens and their
 * fragments from the default EventBus after each test and before each new main screen, so events
 * from one step do not reach screens of an earlier one. Lists are found by feed type through
 * rows(), rows by their visible text through row() and child(), and pause() advances the main
 * looper one second between repeated clicks.
 */
package com.ixvera.pinkparty.dynamic;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvera.housemore.settings.report.SubmitReportActivity;
import com.ixvera.pinkparty.AppTestCase;
import com.ixvera.pinkparty.MainActivity;
import com.ixvera.pinkparty.base.bean.Dynamic;
import com.ixvera.pinkparty.base.bean.UserInfo;
import com.ixvera.pinkparty.dynamic.adapter.DynamicAdapter;
import com.ixvera.pinkparty.dynamic.details.DynamicDetailsActivity;
import com.ixvera.pinkparty.mine.realname.RealNameActivity;
import com.luck.picture.lib.basic.PictureSelector;

import org.junit.After;
import org.junit.Test;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Trend feeds, likes, reports, deleting, details, comments and publishing, from the main screen. */
public class DynamicTest extends AppTestCase {
    /**
     * Sign-in phones of the three users: GIRL posts most trends, BOY mostly views and acts on
     * them, and LILY posts the one trend that tells the following feed apart from the others.
     */
    private static final String GIRL = "13800000001", BOY = "13800000002", LILY = "13800000003";

    @Test
    public void feedsShowNewestRecommendedAndFollowingByPage() throws IOException {
        // Ten trends are posted by GIRL and then one by LILY, so LILY's is the newest of eleven.
        UserInfo girl = signIn(GIRL, "abc123");
        for (int i = 1; i <= 10; i++) trend(girl, "海边" + i);
        trend(signIn(LILY, "abc123"), "Lily的日常");
        MainActivity main = openTrends(BOY);

        // Feed type "3" is the newest feed: LILY's trend is posted last, so it leads, and the
        // first page holds 10 of the 11 rows.
        RecyclerView newest = rows(main, "3");
        waitUntil(() -> !data(newest).isEmpty());
        assertEquals("Lily的日常", data(newest).get(0).getContent());
        assertEquals(10, data(newest).size());
        // Scrolling far past the end asks for the next page; with 11 trends the list then grows
        // past 10.
        newest.scrollBy(0, 100000);
        waitUntil(() -> data(newest).size() > 10);

        List<String> mine = new ArrayList<>();
        for (int i = 1; i <= 10; i++) mine.add("海边" + i);
        // The following feed "1" must hold all ten of GIRL's trends but not LILY's, while the
        // recommended feed "2" does hold LILY's.
        RecyclerView following = rows(main, "1");
        waitUntil(() -> contents(following).containsAll(mine));
        assertFalse(contents(following).contains("Lily的日常"));
        assertTrue(contents(rows(main, "2")).contains("Lily的日常"));

        // Switches the tab strip "0" to following and back; the recommended list must still show
        // LILY's trend afterwards.
        row(rows(main, "0"), "关注").performClick();
        idle();
        row(rows(main, "0"), "推荐").performClick();
        idle();
        assertNotNull(findText(rows(main, "2"), "Lily的日常"));
    }

    @Test
    public void likeThenUnlikeFromTheNewestFeed() throws IOException {
        trend(signIn(GIRL, "abc123"), "点个赞吧");
        MainActivity main = openTrends(BOY);
        RecyclerView newest = rows(main, "3");
        // The like count view of the only trend, which sits first in the newest list.
        View like = child(newest, "点个赞吧", R.id.tv_like_num);

        like.performClick();
        // The adapter's row must reach a like count of 1 and is_like 1; the second click, a second
        // later, brings the count back to 0.
        waitUntil(() -> data(newest).get(0).getLike_count() == 1);
        assertEquals(1, data(newest).get(0).is_like());
        assertEquals("操作成功", lastToast());
        pause();
        // Looked up again by text rather than reusing like, since the row shown may be rebound
        // after the update.
        child(newest, "点个赞吧", R.id.tv_like_num).performClick();
        waitUntil(() -> data(newest).get(0).getLike_count() == 0);
        // A fresh read of the newest feed from the backend confirms that the unlike reached the
        // server and not only the adapter.
        assertEquals(0, feed(signIn(BOY, "abc123"), "3").get(0).getAsJsonObject().get("like_count").getAsInt());
    }

    @Test
    public void reportSomeoneElsesTrendWithAReason() throws IOException {
        trend(signIn(GIRL, "abc123"), "可疑广告");
        MainActivity main = openTrends(BOY);
        // Only waits until the tab strip shows the recommended tab; nothing is clicked.
        row(rows(main, "0"), "推荐");
        child(rows(main, "2"), "可疑广告", R.id.iv_more).performClick();
        SubmitReportActivity report = (SubmitReportActivity) next(main);
        View submit = report.findViewById(R.id.tv_submit);
        RecyclerView types = report.findViewById(R.id.rlv_type);
        // The report reasons load after the screen opens, so the test waits for one of them before
        // clicking.
        waitUntil(() -> findText(types, "广告骚扰") != null);

        submit.performClick();
        // A submit with no reason or text is refused with a toast and the screen stays open.
        assertEquals("请输入举报内容", lastToast());
        row(types, "广告骚扰").performClick();
        ((EditText) report.findViewById(R.id.edt_content)).setText("一直发广告");
        pause();
        submit.performClick();
        // Once a reason and text are given, the report screen must finish.
        waitUntil(report::isFinishing);
    }

    @Test
    public void authorDeletesOwnTrendFromTheList() throws IOException {
        UserInfo girl = signIn(GIRL, "abc123");
        trend(girl, "不想要了");
        trend(girl, "留着");
        MainActivity main = openTrends(GIRL);
        RecyclerView recommended = rows(main, "2");
        // The more icon of GIRL's own trend offers tv_delete, clicked once shown.
        child(recommended, "不想要了", R.id.iv_more).performClick();
        click(main, R.id.tv_delete);
        // Only the deleted trend leaves the list, and the backend's newest feed no longer returns
        // it.
        waitUntil(() -> !contents(recommended).contains("不想要了"));
        assertTrue(contents(recommended).contains("留着"));
        assertEquals("删除成功", lastToast());
        assertFalse(feed(signIn(GIRL, "abc123"), "3").toString().contains("不想要了"));
    }

    @Test
    public void detailsLikeAndReportOthersTrendAndAuthorDeletesOwn() throws IOException {
        trend(signIn(GIRL, "abc123"), "看看详情");
        MainActivity main = openTrends(BOY);
        RecyclerView newest = rows(main, "3");
        // Opening a row of the newest list starts the details screen, which has its own rv_content
        // list.
        row(newest, "看看详情").performClick();
        DynamicDetailsActivity details = (DynamicDetailsActivity) next(main);
        RecyclerView pages = details.findViewById(R.id.rv_content);
        click(row(pages, "看看详情"), R.id.tv_like_num);
        // Waits for the like count text in the details screen to read 1.
        waitUntil(() -> findText(pages, "1") != null);
        // The like made in the details screen must also reach the row of the newest list behind
        // it.
        assertEquals(1, data(newest).get(0).getLike_count());
        pause();
        click(row(pages, "看看详情"), R.id.tv_more);
        // The more menu of someone else's trend offers report reasons; choosing one ends with the
        // toast 举报成功.
        waitUntil(() -> findText(details.getWindow().getDecorView(), "虚假信息") != null);
        findText(details.getWindow().getDecorView(), "虚假信息").performClick();
        waitToast("举报成功");

        // Opens the same trend again as its author, for whom the more menu offers delete instead.
        MainActivity own = openTrends(GIRL);
        RecyclerView mine = rows(own, "3");
        row(mine, "看看详情").performClick();
        Activity ownDetails = next(own);
        RecyclerView ownPages = ownDetails.findViewById(R.id.rv_content);
        click(row(ownPages, "看看详情"), R.id.tv_more);
        click(ownDetails, R.id.tv_delete);
        // After the delete the details list, the newest list behind it and the backend all lose
        // the trend.
        waitUntil(() -> findText(ownPages, "看看详情") == null);
        assertFalse(contents(mine).contains("看看详情"));
        assertFalse(feed(signIn(GIRL, "abc123"), "3").toString().contains("看看详情"));
    }

    @Test
    public void commentReplyAndAuthorDeletesOwnComment() throws IOException {
        trend(signIn(GIRL, "abc123"), "说点什么");
        View dialog = comments(openTrends(BOY));
        // Sending with an empty input is refused with a toast.
        click(dialog, R.id.tv_send);
        assertEquals("请输入评论内容", lastToast());
        send(dialog, "真好看");
        waitUntil(() -> findText(dialog, "真好看") != null);

        View own = comments(openTrends(GIRL));
        waitUntil(() -> findText(own, "真好看") != null);
        // Tapping BOY's comment starts a reply to it, so the next send answers that comment.
        findText(own, "真好看").performClick();
        send(own, "谢谢");
        waitUntil(() -> findText(own, "谢谢") != null);
        send(own, "作者留言");
        // BOY's comment, the reply and the author's own make three, so the count reads 3评论;
        // deleting the own one brings it to 2评论.
        waitUntil(() -> findText(own, "3评论") != null);
        child((RecyclerView) own.findViewById(R.id.rv_content), "作者留言", R.id.tv_delete).performClick();
        waitUntil(() -> findText(own, "作者留言") == null);
        assertNotNull(findText(own, "2评论"));
    }

    @Test
    public void commentingOnATrendWithCommentsClosedIsRefused() throws IOException {
        // Posts a trend directly with no_com set to "1"; its text must be 说点什么, the row comments()
        // looks for in the newest feed.
        JsonObject r = post(signIn(GIRL, "abc123").user_token, "/api/m3017/642a4734631d4",
                "content", "说点什么", "images", "/img/88aacc.png", "no_com", "1");
        assertEquals(1, r.get("code").getAsInt());
        View dialog = comments(openTrends(BOY));
        send(dialog, "可以评论吗");
        // The backend refuses the comment with this toast, and the text never appears in the
        // dialog.
        waitToast("该动态已关闭评论");
        assertNull(findText(dialog, "可以评论吗"));
    }

    @Test
    public void publishWithTwoPhotosThenOthersSeeIt() throws IOException {
        Activity push = compose(GIRL);
        // Checks are in order: with no text the toast asks for content, and with text but no media
        // it asks for photos or video.
        click(push, R.id.tv_sure);
        assertEquals("请输入内容", lastToast());
        ((EditText) push.findViewById(R.id.ed_content)).setText("今天的海");
        pause();
        click(push, R.id.tv_sure);
        assertEquals("必须选择图片或视频", lastToast());

        // Two photos come back from the album, after which sending and going back must finish the
        // publish screen.
        pickPhotos(push, 2);
        pause();
        click(push, R.id.tv_sure);
        click(push, R.id.tv_back);
        assertTrue(push.isFinishing());

        MainActivity main = openTrends(BOY);
        // The new trend must lead both the newest feed "3" and the following feed "1", with both
        // photos attached.
        for (String type : new String[]{"3", "1"}) {
            RecyclerView list = rows(main, type);
            waitUntil(() -> !data(list).isEmpty());
            assertEquals("今天的海", data(list).get(0).getContent());
            assertEquals(2, data(list).get(0).getImgs().size());
        }
        // The second photo's address is fetched over HTTP with OkHttp to prove the upload is
        // stored and served, larger than 1 KB.
        String photo = data(rows(main, "1")).get(0).getImgs().get(1);
        try (Response stored = new OkHttpClient().newCall(new Request.Builder().url(photo).build()).execute()) {
            assertEquals("uploaded photo served", 200, stored.code());
            assertTrue(stored.body().bytes().length > 1024);
        }
    }

    @Test
    public void womanWithoutRealNameIsSentToVerify() throws IOException {
        // newWoman() registers a user with sex "2" through the backend, who then tries to publish
        // a trend with one photo.
        Activity push = compose(newWoman());
        ((EditText) push.findViewById(R.id.ed_content)).setText("第一条动态");
        pickPhotos(push, 1);
        pause();
        click(push, R.id.tv_sure);
        View decor = push.getWindow().getDecorView();
        waitUntil(() -> findText(decor, "去认证") != null);
        // The dialog text must match exactly, including its line break.
        assertEquals("您还未进行实名认证，未认\n证将不能发布", ((TextView) decor.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, push.findViewById(R.id.fl_avi).getVisibility());
        findText(decor, "去认证").performClick();
        // Tapping 去认证 must open the real-name verification screen.
        assertTrue(next(push) instanceof RealNameActivity);
    }

    // --- helpers ---

    private final List<Activity> opened = new ArrayList<>();

    /**
     * Every screen launched by a test is kept in opened so that closeScreens can unregister it
     * from the EventBus later.
     */
    @Override
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        T screen = super.launch(type, intent);
        opened.add(screen);
        return screen;
    }

    /** Screens of earlier steps stop listening to the app's events, as closed screens would. */
    @After
    public void closeScreens() {
        // Each screen is unregistered, and for fragment activities so is every fragment in its
        // support fragment manager.
        for (Activity screen : opened) {
            quiet(screen);
            if (screen instanceof androidx.fragment.app.FragmentActivity)
                for (Fragment f : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) quiet(f);
        }
        // Emptied so the next round only handles screens launched after it.
        opened.clear();
    }

    /**
     * Unregisters only a subscriber that is registered, then recurses into child fragments at any
     * depth.
     */
    private static void quiet(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber);
        if (subscriber instanceof Fragment)
            for (Fragment f : ((Fragment) subscriber).getChildFragmentManager().getFragments()) quiet(f);
    }

    @Override
    protected void waitUntil(java.util.function.BooleanSupplier condition) {
        try {
            // On a timeout the error is replaced by one that carries the last toast, which often
            // tells what the app refused.
            super.waitUntil(condition);
        } catch (AssertionError e) {
            throw new AssertionError("timed out; last toast: " + lastToast());
        }
    }

    private MainActivity openTrends(String phone) throws IOException {
        // Earlier screens are quieted first, then the user signs in before the main screen is
        // launched.
        closeScreens();
        returningUser();
        signIn(phone, "abc123");
        MainActivity main = launch(MainActivity.class);
        // The discover tab holds the trends fragment; the idle lets its lists attach before rows()
        // searches them.
        main.findViewById(com.ixvera.pinkparty.R.id.ll_discover_tab).performClick();
        idle();
        return main;
    }

    /** The list of the feed type ("2", "3", "1"), or the tab strip for "0". */
    private RecyclerView rows(MainActivity main, String type) {
        // Finds the DynamicFragment among main's fragments; "0" returns its tab strip, and other
        // types search its child DynamicListFragments by getType, failing with an AssertionError
        // if none matches.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof DynamicFragment)) continue;
            if (type.equals("0")) return f.requireView().findViewById(R.id.recycler_view_type);
            for (Fragment c : f.getChildFragmentManager().getFragments())
                if (c instanceof DynamicListFragment && ((DynamicListFragment) c).getType().equals(type))
                    return c.requireView().findViewById(R.id.rv_content);
        }
        throw new AssertionError("no list " + type);
    }

    /**
     * The contents of all rows as a set, so order and duplicates are dropped.
     */
    private static java.util.Set<String> contents(RecyclerView list) {
        java.util.Set<String> set = new java.util.HashSet<>();
        for (Dynamic d : data(list)) set.add(d.getContent());
        return set;
    }

    /** The rows of list; none until the tab's first load has set its adapter. */
    private static List<Dynamic> data(RecyclerView list) {
        // Before the first load the list has no adapter, and an empty list is returned instead.
        DynamicAdapter adapter = (DynamicAdapter) list.getAdapter();
        return adapter == null ? new java.util.ArrayList<>() : adapter.getData();
    }

    /** The row of list showing text, once shown. */
    private View row(RecyclerView list, String text) {
        // Waits for the text, then climbs from the text view through its parents until it reaches
        // the direct child of list, the row view.
        waitUntil(() -> findText(list, text) != null);
        View v = findText(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    /**
     * A view by id inside the row that shows text.
     */
    private View child(RecyclerView list, String text, int id) {
        return row(list, text).findViewById(id);
    }

    /** Clicks the shown view with this id, once there. */
    private void click(View root, int id) {
        // A one-element array lets the lambda keep the view it found, which is clicked once shown
        // and the looper then idled.
        View[] found = new View[1];
        waitUntil(() -> (found[0] = shown(root, id)) != null);
        found[0].performClick();
        idle();
    }

    /**
     * Advances the main looper clock one second, running whatever falls due, as between two real
     * taps.
     */
    private void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens the first trend of the newest feed and its comments; returns the comment dialog. */
    private View comments(MainActivity main) {
        // Opens the trend 说点什么 from the newest list, then its comment count in the details screen.
        row(rows(main, "3"), "说点什么").performClick();
        DynamicDetailsActivity details = (DynamicDetailsActivity) next(main);
        click(row(details.findViewById(R.id.rv_content), "说点什么"), R.id.tv_comment_num);
        View[] send = new View[1];
        // Waits for the send button anywhere in the details window, then climbs to the first
        // ancestor that contains an rv_content list, the root of the comment dialog.
        waitUntil(() -> (send[0] = shown(details.getWindow().getDecorView(), R.id.tv_send)) != null);
        View v = send[0];
        while (v.findViewById(R.id.rv_content) == null) v = (View) v.getParent();
        return v;
    }

    /**
     * Types the text, lets a second pass and taps send.
     */
    private void send(View dialog, String text) {
        ((EditText) dialog.findViewById(R.id.et_input_comment)).setText(text);
        pause();
        click(dialog, R.id.tv_send);
    }

    private Activity compose(String phone) throws IOException {
        closeScreens();
        returningUser();
        signIn(phone, "abc123");
        // Storage and camera permissions are granted before launch so that picking photos is not
        // stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = launch(MainActivity.class);
        // The live tab opens the publish screen, which is returned.
        main.findViewById(com.ixvera.pinkparty.R.id.ll_live_tab).performClick();
        return next(main);
    }

    /** Adds n small PNGs through the album: the picker's own result is fed back as PictureSelector returns it. */
    private void pickPhotos(Activity push, int n) throws IOException {
        // The "+" text sits inside the add tile, so its parent is clicked to open the sheet with
        // select_photo.
        pause();
        View plus = findText(push.getWindow().getDecorView(), "+");
        ((View) plus.getParent()).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.select_photo).performClick();
        // The album is started for a result; picked(n) is handed back as its OK result, so nothing
        // from the real picker runs.
        ShadowActivity.IntentForResult picker = shadowOf(push).getNextStartedActivityForResult();
        assertNotNull("album opened", picker);
        shadowOf(push).receiveResult(picker.intent, Activity.RESULT_OK, picked(n));
        idle();
    }

    /** Registers a woman who has not verified her real name; returns her phone. */
    private String newWoman() throws IOException {
        String phone = "13900000009";
        // Sets sex "2" and a nickname for a newly registered user through the backend, with no
        // real-name verification.
        post(newUser(phone).user_token, "/api/m3017/642e687009743", "sex", "2", "nickname", "小芳");
        return phone;
    }

    /** Arranges a text trend with one photo, posted by user through the backend's API. */
    private void trend(UserInfo user, String content) throws IOException {
        JsonObject r = post(user.user_token, "/api/m3017/642a4734631d4", "content", content, "images", "/img/88aacc.png");
        // The reply is the assertion message, so a failed post shows the backend's answer; code 1
        // means success.
        assertEquals(r.toString(), 1, r.get("code").getAsInt());
    }

    private com.google.gson.JsonArray feed(UserInfo user, String type) throws IOException {
        // Returns the array under data.data of the backend's reply for this feed type.
        return post(user.user_token, "/api/m3017/642a42f2b7c83", "type", type).getAsJsonObject("data").getAsJsonArray("data");
    }
}
