package com.ixvera.housemore.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvera.pinkparty.AppTestCase;
import com.ixvera.pinkparty.base.bean.UserInfo;
import com.ixvera.pinkparty.base.manager.AccountManger;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps through the settings screens: the app's routes, clicks, typing, and a look at the backend's store. */
public abstract class SettingsCase extends AppTestCase {
    protected UserInfo me;

    protected UserInfo login() throws IOException {
        returningUser();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return me = signIn("13800000001", "abc123");
    }

    /** Navigates the route as the app does and launches the activity it starts. */
    protected Activity route(String path) {
        return route(path, new android.os.Bundle());
    }

    protected Activity route(String path, android.os.Bundle extras) {
        ARouter.getInstance().build(path).with(extras).navigation();
        return started();
    }

    /** Launches the activity the app started last (by a route or an intent). */
    protected Activity started() {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return start(started[0]);
    }

    protected Activity open(Activity a, int id) {
        click(a, id);
        return next(a);
    }

    protected void click(Activity a, int id) {
        View v = a.getWindow().getDecorView().findViewById(id);
        assertNotNull("view " + a.getResources().getResourceEntryName(id), v);
        click(v);
    }

    /** The view with this id added last under root: the top popup's, when several popups hold one. */
    protected static View last(View root, int id) {
        View found = root.getId() == id ? root : null;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = last(group.getChildAt(i), id);
                if (v != null) found = v;
            }
        }
        return found;
    }

    protected void click(View v) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        idle();
    }

    protected void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types digits into the app's PasswordView as the soft keyboard does. */
    protected void keys(View v, String digits) {
        for (char c : digits.toCharArray()) {
            int code = KeyEvent.KEYCODE_0 + c - '0';
            v.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        }
    }

    protected void toast(String text) {
        waitUntil(() -> text.equals(lastToast()));
    }

    /** A list of the backend's store (reports, feedbacks ...), to check what reached it. */
    @SuppressWarnings("unchecked")
    protected List<JsonObject> rows(String name) throws ReflectiveOperationException {
        Field f = backend.store().getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (List<JsonObject>) f.get(backend.store());
    }

    /** Calls the backend as the signed-in user, to arrange data another area's screen would make. */
    protected JsonObject api(String path, String... kv) throws IOException {
        JsonObject body = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) body.addProperty(kv[i], kv[i + 1]);
        Request request = new Request.Builder().url("http://127.0.0.1:" + backend.port() + path)
                .header("user-token", AccountManger.Companion.getInstance().getUserToken())
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }
}
