package com.ixvera.pinkparty.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvera.pinkparty.AppTestCase;
import com.ixvera.pinkparty.base.bean.UserInfo;
import com.ixvera.pinkparty.base.manager.AccountManger;
import com.ixvera.pinkparty.base.utils.CommonConfig;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the login and account-setup tests: typing, clicking, new accounts and picked images. */
public abstract class MineTestCase extends AppTestCase {

    /** The simple class name of the activity that `from` (or the app) starts next, without starting it. */
    protected String nextScreen(Activity from) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        String name = started[0].getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks the view with this id in the activity's window (popups included), past the fast-click guard. */
    protected void click(Activity a, int id) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View v = shown(a.getWindow().getDecorView(), id);
        v.performClick();
        idle();
    }

    /** The last shown view with this id under root (a popup above the screen wins), or null. */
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

    protected void waitToast(String text) {
        waitUntil(() -> text.equals(lastToast()));
    }

    protected JsonObject post(String path, JsonObject body) throws IOException {
        Request request = new Request.Builder().url("http://127.0.0.1:" + backend.port() + path)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** The signed-in user as the backend now holds it. */
    protected JsonObject me() throws IOException {
        Request request = new Request.Builder().url("http://127.0.0.1:" + backend.port() + "/api/m3017/5c78c4772da97")
                .header("user-token", AccountManger.Companion.getInstance().getUserInfo().user_token)
                .post(RequestBody.create("{}", MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class).getAsJsonObject("data");
        }
    }

    /** Hands a result to the screen's own onActivityResult, as the system does when the picker it started returns. */
    protected void deliver(Activity a, int requestCode, Intent data) throws Exception {
        java.lang.reflect.Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m.setAccessible(true);
        m.invoke(a, requestCode, Activity.RESULT_OK, data);
        idle();
    }

    /** A private field of the screen, read to wait for its own background work. */
    protected static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the first shown text (a tag, a popup's button). */
    protected void clickText(Activity a, String text) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        findText(a.getWindow().getDecorView(), text).performClick();
        idle();
    }

    /** Registers the phone (password abc123) through the backend's SMS and sign-up API and keeps the session. */
    protected UserInfo newUser(String phone) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", phone);
        body.addProperty("type", "1");
        post("/api/m3017/5b5bdc44796e8", body);
        body.addProperty("code", backend.store().smsCode(phone));
        body.addProperty("password", "abc123");
        JsonObject json = post("/api/m3017/5cad9f63e4f94", body);
        UserInfo user = new Gson().fromJson(json.getAsJsonObject("data").get("userinfo"), UserInfo.class);
        AccountManger.Companion.getInstance().setUserInfo(user);
        CommonConfig.INSTANCE.setHeaders();
        return user;
    }

    /** The picker's result for one small PNG written to the app's cache dir, as PictureSelector returns it. */
    protected static Intent picked(int colour) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(file.getAbsolutePath(), "image/png");
        media.setRealPath(file.getAbsolutePath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        return PictureSelector.putIntentResult(list);
    }
}
