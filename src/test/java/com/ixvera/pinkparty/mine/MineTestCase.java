package com.ixvera.pinkparty.mine;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.ixvera.pinkparty.AppTestCase;
import com.ixvera.pinkparty.base.manager.AccountManger;

import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the login and account-setup tests: the next screen, new accounts, results handed to a screen. */
public abstract class MineTestCase extends AppTestCase {

    /** The simple class name of the activity that `from` (or the app) starts next, without starting it. */
    protected String nextScreen(Activity from) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        String name = started[0].getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /** The signed-in user as the backend now holds it. */
    protected JsonObject me() throws IOException {
        return post(AccountManger.Companion.getInstance().getUserInfo().user_token, "/api/m3017/5c78c4772da97").getAsJsonObject("data");
    }

    /** Hands a result to the screen's own onActivityResult, as the system does when the picker it started returns. */
    protected void deliver(Activity a, int requestCode, Intent data) throws Exception {
        java.lang.reflect.Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m.setAccessible(true);
        m.invoke(a, requestCode, Activity.RESULT_OK, data);
        idle();
    }

    /** Fills in the rest of the profile form: nickname, and the birthday, height and weight pickers' first values. */
    protected void fillIn(Activity info, String nickname) {
        type(info, R.id.et_nike_name, nickname);
        click(info, R.id.et_birthday);
        click(info, R.id.tv_finish);
        click(info, R.id.llyt_height);
        click(info, R.id.tv_confirm);
        click(info, R.id.llyt_weight);
        click(info, R.id.tv_confirm);
    }
}
