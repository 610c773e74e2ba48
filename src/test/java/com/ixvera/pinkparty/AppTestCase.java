package com.ixvera.pinkparty;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.backend.Backend;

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
        JsonObject body = new JsonObject();
        body.addProperty("mobile", phone);
        body.addProperty("password", password);
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + backend.port() + "/api/m3017/5c78dbfd977cf")
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject json = new Gson().fromJson(response.body().string(), JsonObject.class);
            UserInfo user = new Gson().fromJson(json.getAsJsonObject("data").get("userinfo"), UserInfo.class);
            AccountManger.Companion.getInstance().setUserInfo(user);
            CommonConfig.INSTANCE.setHeaders();
            return user;
        }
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
