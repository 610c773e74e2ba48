package com.ixvera.pinkparty;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.ixvera.pinkparty.base.dialog.PayDialog;
import com.ixvera.pinkparty.base.event.RefreshOnLineEvent;
import com.ixvera.pinkparty.base.manager.AccountManger;
import com.ixvera.pinkparty.dynamic.push.PushActivity;
import com.ixvera.pinkparty.home.LocationSuccessEvent;
import com.ixvera.pinkparty.mine.login.LoginActivity;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen and what runs behind it, and the end of a session. */
public class ShellTest extends AppTestCase {
    /** Events the app posts on EventBus during a test. */
    public static class Seen {
        public final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(RefreshOnLineEvent e) {
            events.add(e);
        }

        @Subscribe
        public void on(LocationSuccessEvent e) {
            events.add(e);
        }
    }

    private final Seen seen = new Seen();


    @After
    public void forget() {
        if (EventBus.getDefault().isRegistered(seen)) EventBus.getDefault().unregister(seen);
    }

    private MainActivity main() throws Exception {
        returningUser();
        signIn("13800000001", "abc123");
        EventBus.getDefault().register(seen);
        return launch(MainActivity.class);
    }

    private static boolean shows(ImageView view, int res) {
        return view.getDrawable() != null && view.getDrawable().getConstantState()
                .equals(view.getContext().getDrawable(res).getConstantState());
    }

    /** The started activity of this class, if any, skipping others. */
    private static Intent started(Activity from, Class<?> type) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
        }
        return null;
    }

    /** The main screen's tabs, and QuickFragment's lazy init: mine loads its data only when its tab is first shown. */
    @Test
    public void tabsSwitchAndTheCentreButtonOpensPublishing() throws Exception {
        MainActivity main = main();
        View tabs = main.findViewById(R.id.fl_change);
        assertTrue(shows(main.findViewById(R.id.iv_home_tab), R.mipmap.icon_home_select));
        assertTrue(shows(main.findViewById(R.id.iv_mine_tab), R.mipmap.icon_mine_unselect));
        idle();
        assertNull(findText(tabs, "小雨"));
        main.findViewById(R.id.ll_mine_tab).performClick();
        waitUntil(() -> findText(tabs, "小雨") != null);
        assertTrue(shows(main.findViewById(R.id.iv_mine_tab), R.mipmap.icon_mine_select));
        assertTrue(shows(main.findViewById(R.id.iv_home_tab), R.mipmap.icon_home_unselect));
        main.findViewById(R.id.ll_live_tab).performClick();
        assertNotNull(started(main, PushActivity.class));
    }

    /** A newer release on the server is offered on entering main and its link opened. */
    @Test
    public void newerReleaseIsOffered() throws Exception {
        JsonObject v = backend.store().config.getAsJsonObject("version");
        v.addProperty("version", "99");
        v.addProperty("version_name", "9.9.9");
        v.addProperty("url", "http://127.0.0.1:" + backend.port() + "/app.apk");
        MainActivity main = main();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 9.9.9", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent view;
        do view = shadowOf(main).getNextStartedActivity(); while (!Intent.ACTION_VIEW.equals(view.getAction()));
        assertEquals(v.get("url").getAsString(), view.getDataString());
    }

    /** The location prompt (and a permission request answered): with the flag 0 the prompt shows; sure asks and then locates. */
    @Test
    public void locationPromptAsksForPermissionThenLocates() throws Exception {
        MainActivity main = main();
        waitUntil(() -> main.getWindow().getDecorView().findViewById(R.id.tv_sure) != null);
        main.getWindow().getDecorView().findViewById(R.id.tv_sure).performClick();
        assertEquals(1, AccountManger.Companion.getInstance().getHomeLocationStatus());
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        waitUntil(() -> seen.events.stream().anyMatch(e -> e instanceof LocationSuccessEvent));
    }

    /** IM switches and chat tips are stored, the IM logs in on resume and the online refresh is posted. */
    @Test
    public void backgroundWorkRunsOnMain() throws Exception {
        main();
        waitUntil(() -> SPUtils.getInstance().getString("ChatTips", "").contains("初次见面请选择公共场所"));
        assertTrue(SPUtils.getInstance().getBoolean("im_img_show"));
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGINED, V2TIMManager.getInstance().getLoginStatus());
        waitUntil(() -> seen.events.stream().anyMatch(e -> e instanceof RefreshOnLineEvent && ((RefreshOnLineEvent) e).isOnLine()));
        assertFalse(seen.events.stream().anyMatch(e -> e instanceof RefreshOnLineEvent && !((RefreshOnLineEvent) e).isOnLine()));
    }

    /** Without a signature from the server there is no IM login: the app makes none of its own. */
    @Test
    public void noImLoginWithoutTheServersSignature() throws Exception {
        AccountManger.Companion.getInstance().logout();
        signIn("13800000001", "abc123");
        AccountManger.Companion.getInstance().getUserInfo().sig = null;
        AccountManger.Companion.getInstance().loginTim();
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, V2TIMManager.getInstance().getLoginStatus());
    }

    /** A closed main screen no longer answers the app's return to the foreground. */
    @Test
    public void aClosedMainScreenStopsListening() throws Exception {
        returningUser();
        signIn("13800000001", "abc123");
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        EventBus.getDefault().register(seen);
        Robolectric.buildActivity(Activity.class).setup();
        assertTrue(seen.events.isEmpty());
    }

    /**
     * A request answered -201 (no token; here the balance that a paid unlock's PayDialog loads) logs out and
     * shows the login screen through ARouter's build().navigation(), closing the others.
     */
    @Test
    public void missingTokenLogsOutToLogin() throws Exception {
        MainActivity main = main();
        idle();
        AccountManger.Companion.getInstance().setUserToken("");
        com.ixvera.pinkparty.base.utils.CommonConfig.INSTANCE.setHeaders();
        new XPopup.Builder(main).asCustom(new PayDialog(main, "解锁", 5, "10", () -> { }, null, null, "")).show();
        waitUntil(() -> !AccountManger.Companion.getInstance().isLogin());
        assertNotNull(started(main, LoginActivity.class));
        assertTrue(main.isFinishing());
    }

    /** One back press warns, a second within 2 s closes the app. */
    @Test
    public void doubleBackExits() throws Exception {
        MainActivity main = main();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", lastToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
