package com.ixvera.housemore.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.ixvera.pinkparty.AppTestCase;
import com.ixvera.pinkparty.base.bean.UserInfo;
import com.ixvera.pinkparty.base.manager.AccountManger;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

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

    /** Types digits into the app's PasswordView as the soft keyboard does. */
    protected void keys(View v, String digits) {
        for (char c : digits.toCharArray()) {
            int code = KeyEvent.KEYCODE_0 + c - '0';
            v.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        }
    }

    /** A list of the backend's store (reports, feedbacks ...), to check what reached it. */
    @SuppressWarnings("unchecked")
    protected List<JsonObject> rows(String name) {
        return (List<JsonObject>) field(backend.store(), name);
    }

    /** Calls the backend as the signed-in user, to arrange data another area's screen would make. */
    protected JsonObject api(String path, String... kv) throws IOException {
        return post(AccountManger.Companion.getInstance().getUserToken(), path, kv);
    }
}
