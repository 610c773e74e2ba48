package com.ixvera.pinkparty.mine;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.ixvera.pinkparty.AppTestCase;
import com.ixvera.pinkparty.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the mine-area tests: the mine tab of a signed-in user, another user's calls, screens started for a result. */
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

    /** Taps this entry of the mine tab; the screen it opened, checked to be of this type. */
    protected Activity entry(MainActivity main, int id, Class<? extends Activity> screen) {
        click(tab(main).findViewById(id));
        Activity opened = next(main);
        assertTrue(screen.isInstance(opened));
        return opened;
    }

    /** What another user does through the backend's API: signs in as phone, then posts the parameters to path. */
    protected JsonObject api(String phone, String path, String... keyValues) throws IOException {
        return post(tokenOf(phone), path, keyValues);
    }

    protected void waitText(Activity a, String text) {
        waitUntil(() -> findText(a.getWindow().getDecorView(), text) != null);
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
}
