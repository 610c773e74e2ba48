package com.ixvera.pinkparty.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvera.pinkparty.AppTestCase;
import com.ixvera.pinkparty.MainActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the mine-area tests: the mine tab of a signed-in user, clicks past the fast-click guard, picked images. */
public abstract class MineCase extends AppTestCase {

    /** Signs in, starts the main screen and opens its mine tab (tab 3) once the own nickname shows. */
    protected MainActivity mineTab(String phone) throws IOException {
        String nick = api(phone, "/api/m3017/5c78c4772da97").getAsJsonObject("data").get("nickname").getAsString();
        returningUser();
        signIn(phone, "abc123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        return openTab(nick);
    }

    /** Starts the main screen again and opens its mine tab once it shows this nickname. */
    protected MainActivity openTab(String nick) {
        MainActivity main = launch(MainActivity.class);
        click(main, com.ixvera.pinkparty.R.id.ll_mine_tab);
        waitUntil(() -> tab(main) != null && nick.contentEquals(text(tab(main), R.id.tv_title)));
        return main;
    }

    /** The mine tab's view (the home tab beside it reuses some ids). */
    protected static View tab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) return f.getView();
        return null;
    }

    protected void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        idle();
    }

    /** What another user does through the backend's API: signs in as phone, then posts the parameters to path. */
    protected JsonObject api(String phone, String path, String... keyValues) throws IOException {
        JsonObject login = new JsonObject();
        login.addProperty("mobile", phone);
        login.addProperty("password", "abc123");
        String token = post(null, "/api/m3017/5c78dbfd977cf", login).getAsJsonObject("data").getAsJsonObject("userinfo")
                .get("user_token").getAsString();
        JsonObject body = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) body.addProperty(keyValues[i], keyValues[i + 1]);
        return post(token, path, body);
    }

    private JsonObject post(String token, String path, JsonObject body) throws IOException {
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + backend.port() + path)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json")));
        if (token != null) request.header("user-token", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    protected String idOf(String phone) throws IOException {
        return api(phone, "/api/m3017/5c78c4772da97").getAsJsonObject("data").get("id").getAsString();
    }

    /** Clicks the view with this id in the activity's window (popups included), past the fast-click guard. */
    protected void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.getWindow().getDecorView().findViewById(id).performClick();
        idle();
    }

    protected void clickText(Activity a, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View v = findText(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no view shows " + text);
        v.performClick();
        idle();
    }

    protected static CharSequence text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static CharSequence text(View root, int id) {
        TextView v = root.findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    protected void waitText(Activity a, String text) {
        waitUntil(() -> findText(a.getWindow().getDecorView(), text) != null);
    }

    protected void waitToast(String text) {
        waitUntil(() -> text.equals(lastToast()));
    }

    /** A screen that `from` started for a result: runs it through `act` and hands its result back to `from`. */
    protected Activity forResult(Activity from, Step act) throws Exception {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        Activity child = start(started[0].intent);
        act.run(child);
        shadowOf(from).receiveResult(started[0].intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
        return child;
    }

    protected interface Step {
        void run(Activity a) throws Exception;
    }

    /** The picker's result for one small PNG written to the cache dir, as PictureSelector returns it. */
    protected static Intent picked() throws IOException {
        File file = png();
        LocalMedia media = LocalMedia.generateLocalMedia(file.getAbsolutePath(), "image/png");
        media.setRealPath(file.getAbsolutePath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        return PictureSelector.putIntentResult(list);
    }

    /** A small PNG of noise in the cache dir. */
    protected static File png() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        Random random = new Random(7);
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) bitmap.setPixel(x, y, 0xff000000 | random.nextInt());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
