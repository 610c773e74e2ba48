package com.ixvera.pinkparty;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvera.base.utils.CommonUtil;
import com.ixvera.network.core.NetSetting;
import com.ixvera.pinkparty.base.bean.UserInfo;
import com.ixvera.pinkparty.base.manager.AccountManger;
import com.ixvera.pinkparty.base.utils.CacheUtil;
import com.ixvera.pinkparty.base.utils.CommonConfig;
import com.ixvera.pinkparty.base.utils.ossutils.OssUploadUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Random;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against a stand-in backend of its own (started on a free loopback port for each
 * test), with helpers that let the main looper run while requests travel and follow the activities the app starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestCase {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0);
        System.setProperty("backend.url", "http://127.0.0.1:" + backend.port());
        // A phone starts each run in a new process; in one test JVM these statics would keep the last test's app,
        // its upload settings, its last clicks (the app's and the picture picker's) and the screens registered for its events.
        Utils.init(RuntimeEnvironment.getApplication());
        reset(OssUploadUtils.class, "instance", null);
        reset(CommonUtil.class, "lastClickTime", 0L);
        reset(DoubleUtils.class, "lastClickTime", 0L);
        reset(EventBus.class, "defaultInstance", null);
    }

    @After
    public void stopBackend() {
        NetSetting.getInstance().getClient().dispatcher().cancelAll();
        backend.stop();
    }

    private static void reset(Class<?> type, String field, Object value) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Lets the main looper run until the condition holds, for at most ten seconds of real time. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }

    /** Lets the main looper (and the app's network threads) run for a moment. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the activity that `from` (or the app) starts next, launches it as the system would and returns it. */
    protected Activity next(Activity from) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(started[0]);
    }

    /** Starts the activity as the system does, with a copy of the extras (they cross a Parcel). */
    @SuppressWarnings("unchecked")
    protected Activity start(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(copy.getComponent().getClassName());
            return launch(type, copy);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The agreement was accepted and the guide seen earlier, as for a returning user. */
    protected void returningUser() {
        new CacheUtil().saveUserStatus(1);
        com.ixvera.base.updater.SpUtils.getInstance(RuntimeEnvironment.getApplication()).putBoolean("isStart", true);
    }

    /** Logs in through the backend's password login and keeps the session as the login screen does. */
    protected UserInfo signIn(String phone, String password) throws IOException {
        JsonObject json = post(null, "/api/m3017/5c78dbfd977cf", "mobile", phone, "password", password);
        UserInfo user = new Gson().fromJson(json.getAsJsonObject("data").get("userinfo"), UserInfo.class);
        AccountManger.Companion.getInstance().setUserInfo(user);
        CommonConfig.INSTANCE.setHeaders();
        return user;
    }

    /** Registers the phone (password abc123) through the backend's SMS and sign-up API and keeps the session. */
    protected UserInfo newUser(String phone) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", phone);
        body.addProperty("type", "1");
        post(null, "/api/m3017/5b5bdc44796e8", body);
        body.addProperty("code", backend.store().smsCode(phone));
        body.addProperty("password", "abc123");
        JsonObject json = post(null, "/api/m3017/5cad9f63e4f94", body);
        assertEquals(json.toString(), 1, json.get("code").getAsInt());
        UserInfo user = new Gson().fromJson(json.getAsJsonObject("data").get("userinfo"), UserInfo.class);
        AccountManger.Companion.getInstance().setUserInfo(user);
        CommonConfig.INSTANCE.setHeaders();
        return user;
    }

    /** A session of this demo user (password abc123) on the backend, for what that user does elsewhere. */
    protected String tokenOf(String phone) throws IOException {
        return post(null, "/api/m3017/5c78dbfd977cf", "mobile", phone, "password", "abc123")
                .getAsJsonObject("data").getAsJsonObject("userinfo").get("user_token").getAsString();
    }

    /** Posts the parameters (key, value, ...) to the backend as the user of this token (none if null); its answer. */
    protected JsonObject post(String token, String path, String... kv) throws IOException {
        JsonObject body = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) body.addProperty(kv[i], kv[i + 1]);
        return post(token, path, body);
    }

    protected JsonObject post(String token, String path, JsonObject body) throws IOException {
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + backend.port() + path)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json")));
        if (token != null) request.header("user-token", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** The backend's account of a phone number. */
    protected Object account(String phone) {
        try {
            Method byMobile = backend.store().getClass().getDeclaredMethod("byMobile", String.class);
            byMobile.setAccessible(true);
            return byMobile.invoke(backend.store(), phone);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected String idOf(String phone) {
        return String.valueOf(field(account(phone), "id"));
    }

    /** A private field, read to look into the backend's store or to wait for a screen's own background work. */
    protected static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks past the app's fast-click guard (half a second) and lets the looper run. */
    protected void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        idle();
    }

    /** Clicks the shown view with this id in the activity's window, once there (a popup above the screen wins). */
    protected void click(Activity a, int id) {
        View[] found = new View[1];
        waitUntil(() -> (found[0] = shown(a.getWindow().getDecorView(), id)) != null);
        click(found[0]);
    }

    /** Clicks the first view showing this text. */
    protected void clickText(Activity a, String text) {
        View v = findText(a.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, v);
        click(v);
    }

    /** The last shown view with this id under root, or null. */
    protected static View shown(View root, int id) {
        View found = root.getId() == id && root.isShown() ? root : null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), id);
                if (v != null) found = v;
            }
        }
        return found;
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The text of the view with this id in the activity's window (popups included). */
    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        TextView v = root.findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    /** The rows of the screen's list (rv_content); none before its first load sets the adapter. */
    protected static int rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.rv_content);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The list after a layout pass at this size: a RecyclerView makes its row views only when laid out. */
    protected static RecyclerView laidOut(RecyclerView list, int width, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, height);
        return list;
    }

    protected void waitToast(String text) {
        waitUntil(() -> text.equals(lastToast()));
    }

    /** A small PNG of noise (over 1 KB, as the app refuses less) in the app's cache dir. */
    protected static File png() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + System.nanoTime() + ".png");
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        Random random = new Random();
        for (int x = 0; x < 32; x++) for (int y = 0; y < 32; y++) image.setRGB(x, y, random.nextInt());
        ImageIO.write(image, "png", file);
        return file;
    }

    /** The picker's result for this many new PNGs, as PictureSelector returns it. */
    protected static Intent picked(int count) throws IOException {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = png();
            LocalMedia media = LocalMedia.generateLocalMedia(file.getAbsolutePath(), "image/png");
            media.setRealPath(file.getAbsolutePath());
            list.add(media);
        }
        return PictureSelector.putIntentResult(list);
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first view under root showing exactly this text, or null. */
    protected static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
