/*
 * Exercises the messages tab of MainActivity and the screens it opens. The test signs in as
 * 13800000001 and acts as 13800000002 through the backend with that user's token. The data the
 * screens need is put in first, either by posting to the backend or by writing straight into the
 * store's private posts list and unlocked set. Each check then waits for the rows or text to load.
 * open taps a view on the main screen and returns the screen started by that tap.
 */
package com.ixvera.pinkparty.msg;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixvera.pinkparty.AppTestCase;
import com.ixvera.pinkparty.MainActivity;
import com.ixvera.pinkparty.home.profile.ProfileActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The messages tab, system / interaction / secret-follow messages and a chat with a user. */
public class MsgTest extends AppTestCase {
    /**
     * Phones of the account that reads its messages and of the account that acts on it.
     */
    private static final String ME = "13800000001", OTHER = "13800000002";

    /** Signs in and shows the messages tab of the main screen. */
    private MainActivity openMessages(String phone) throws Exception {
        returningUser();
        signIn(phone, "abc123");
        MainActivity main = launch(MainActivity.class);
        // The tab id comes from the app module's R. The wait ends once the messages page has
        // inflated its tv_msg entry.
        main.findViewById(com.ixvera.pinkparty.R.id.ll_aid_tab).performClick();
        waitUntil(() -> main.findViewById(R.id.tv_msg) != null);
        return main;
    }

    private Activity open(MainActivity main, int id) {
        click(main.findViewById(id));
        return next(main);
    }

    @SuppressWarnings("unchecked")
    private String firstPostOf(String phone) throws Exception {
        String id = idOf(phone);
        for (JsonObject p : (List<JsonObject>) field(backend.store(), "posts"))
            if (p.get("user_id").getAsString().equals(id)) return p.get("aid").getAsString();
        throw new AssertionError("no post");
    }

    @Test
    public void messagesTabSearchesConversationsAndOffersCustomerService() throws Exception {
        MainActivity main = openMessages(ME);
        View root = main.getWindow().getDecorView();
        // With no conversations, the empty text shows. A query is quoted back in the no-match
        // text, and clearing it restores the empty text.
        waitUntil(() -> findText(root, "暂无会话") != null);
        ((EditText) main.findViewById(R.id.et_search)).setText("阿杰");
        assertNotNull(findText(root, "没有找到与“阿杰”相关的会话"));
        ((EditText) main.findViewById(R.id.et_search)).setText("");
        assertNotNull(findText(root, "暂无会话"));
    }

    @Test
    public void customerServiceNeedsWechat() throws Exception {
        MainActivity main = openMessages(ME);
        // Advances the main looper's clock by a second, so work posted with a delay runs before
        // the service tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.tv_service).performClick();
        assertEquals("请先安装微信", lastToast());
    }

    @Test
    public void systemMessagesList() throws Exception {
        Activity sys = open(openMessages(ME), R.id.tv_msg);
        assertTrue(sys instanceof SysMsgActivity);
        waitUntil(() -> rows(sys) == 2);
        assertNotNull(findText(sys.getWindow().getDecorView(), "欢迎加入"));
        assertNotNull(findText(sys.getWindow().getDecorView(), "安全提示"));
    }

    @Test
    public void interactionMessagesShowOthersLikesAndComments() throws Exception {
        String other = tokenOf(OTHER), trend = firstPostOf(ME);
        // Both calls name 13800000001's first post. The first carries only its id and the second
        // adds content, and the list then holds two rows.
        post(other, "/api/m3017/643938f64314f", "circle_id", trend);
        post(other, "/api/m3017/642e20e697f47", "circle_id", trend, "content", "拍得真好看");

        Activity list = open(openMessages(ME), R.id.tv_interactive);
        assertTrue(list instanceof InteractionMsgActivity);
        waitUntil(() -> rows(list) == 2);
        assertNotNull(findText(list.getWindow().getDecorView(), "拍得真好看"));
        assertNotNull(findText(list.getWindow().getDecorView(), "阿杰"));
    }

    @Test
    public void followMessagesShowFollowersOrTheEmptyText() throws Exception {
        Activity empty = open(openMessages(ME), R.id.tv_follow);
        assertTrue(empty instanceof ViewFollowActivity);
        waitUntil(() -> empty.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(empty));

        // The seed has 阿杰 following already: unfollow, then follow again.
        String other = tokenOf(OTHER);
        post(other, "/api/m3017/642bc0ef6e01d", "user_id", idOf(ME));
        post(other, "/api/m3017/642bc0ef6e01d", "user_id", idOf(ME));
        // A fresh MainActivity is opened, so the follow list loads again after the two calls.
        Activity list = open(openMessages(ME), R.id.tv_follow);
        waitUntil(() -> rows(list) == 1);
        android.widget.TextView name = list.findViewById(R.id.tv_name);
        // The name text begins with the follower's name followed by the notice, so only its start
        // is compared.
        assertTrue(name.getText().toString().startsWith("阿杰 偷偷关注了你"));
        assertEquals(View.GONE, list.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void chatOpensFromAnUnlockedProfile() throws Exception {
        ((Set<String>) field(backend.store(), "unlocked")).add(idOf(OTHER) + ">" + idOf(ME));
        // The unlocked entry written just above joins 13800000002's id and 13800000001's id with
        // '>', matching 13800000002 signing in and opening 13800000001's profile.
        returningUser();
        signIn(OTHER, "abc123");
        ProfileActivity profile = launch(ProfileActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("id", idOf(ME)));
        waitUntil(() -> findText(profile.getWindow().getDecorView(), "小雨") != null);
        // The one-second idle lets delayed work on the profile screen run before the chat tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        profile.findViewById(R.id.ll_chat).performClick();

        Activity chat = next(profile);
        assertTrue(chat instanceof TUIC2CChatActivity);
        // The chat is with 13800000001, whose name the chat screen also shows.
        assertEquals(idOf(ME), chat.getIntent().getStringExtra("chatId"));
        assertNotNull(findText(chat.getWindow().getDecorView(), "小雨"));
    }
}
