package com.ixvera.pinkparty.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.ixvera.pinkparty.AppTestCase;
import com.ixvera.pinkparty.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the home tests: the main screen of a signed-in user, its lists, routed screens, arranged users. */
public abstract class HomeTestCase extends AppTestCase {

    /** Signs in (location granted) and opens the main screen, whose tab 0 is the home tab. */
    protected MainActivity main(String phone) throws Exception {
        returningUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        signIn(phone, "abc123");
        MainActivity main = launch(MainActivity.class);
        // The location fix of the start saves the place and reloads the lists: let that end first.
        await(() -> com.tencent.mmkv.MMKV.defaultMMKV().decodeString("home_filter_address") != null);
        for (int i = 0; i < 20; i++) idle();

        return main;
    }

    /** waitUntil with room for a busy machine: up to three of its five-second rounds. */
    protected void await(java.util.function.BooleanSupplier condition) {
        for (int i = 0; ; i++) {
            try {
                waitUntil(condition);
                return;
            } catch (AssertionError e) {
                if (i == 2) throw e;
            }
        }
    }

    protected static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) return (HomeFragment) f;
        throw new AssertionError("no home tab");
    }

    /** The home list of a type (1 recommended, 2 active, 3 newcomers). */
    protected static HomeListFragment list(MainActivity main, int type) {
        for (Fragment f : home(main).getChildFragmentManager().getFragments()) {
            if (((HomeListFragment) f).getType() == type) return (HomeListFragment) f;
        }
        throw new AssertionError("no list " + type);
    }

    /** The rows of a list view (list or grid) or the search results. */
    protected static List<Home> rows(View root, int recyclerId) {
        RecyclerView rv = root.findViewById(recyclerId);
        if (rv.getAdapter() == null) return new ArrayList<>();
        return new ArrayList<>((List<Home>) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData());
    }

    protected static List<String> names(List<Home> rows) {
        List<String> names = new ArrayList<>();
        for (Home h : rows) names.add(h.getNickname());
        return names;
    }

    /** The row view bound to the user with this nickname (after a layout pass). */
    protected View rowView(View root, int recyclerId, String nickname) {
        RecyclerView rv = laidOut(root.findViewById(recyclerId), 720, 20000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (findText(rv.getChildAt(i), nickname) != null) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + nickname);
    }

    /** The screen an ARouter route (or any start through the application) opened next, launched. */
    protected Activity routed() {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return start(started[0]);
    }

    /** On the map screen: searches the place by name, taps its row and sends it; the screen's result. */
    protected Intent pick(com.ixvera.pinkparty.map.SelectLocationActivity map, String place) {
        View root = map.getWindow().getDecorView();
        RecyclerView rv = root.findViewById(com.ixvera.pinkparty.map.R.id.rv_content);
        await(() -> rv.getAdapter().getItemCount() > 0);
        ((android.widget.EditText) root.findViewById(com.ixvera.pinkparty.map.R.id.et_input)).setText(place);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        root.findViewById(com.ixvera.pinkparty.map.R.id.tv_search).performClick();
        await(() -> findText(rowAt(rv, 0), place) != null);
        rowAt(rv, 0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        root.findViewById(com.ixvera.pinkparty.map.R.id.tv_send).performClick();
        return shadowOf(map).getResultIntent();
    }

    private static View rowAt(RecyclerView rv, int i) {
        return laidOut(rv, 720, 4000).getChildAt(i);
    }

    protected static View decor(Activity a, int id) {
        return a.getWindow().getDecorView().findViewById(id);
    }

    /** Calls the SmartRefreshLayout's load-more listener the screen set, as a scroll to the end would. */
    protected static void loadMore(View refresh) throws Exception {
        Field f = refresh.getClass().getDeclaredField("loadMoreListener");
        f.setAccessible(true);
        Object l = f.get(refresh);
        l.getClass().getMethod("onLoadMore", com.scwang.smartrefresh.layout.api.RefreshLayout.class).invoke(l, refresh);
    }

    /** Arranges a new user on the backend (the store is package-private there): nickname, gender, is_real. */
    protected Object newUser(String mobile, String nickname, String gender, int real) throws Exception {
        Method create = backend.store().getClass().getDeclaredMethod("create", String.class);
        create.setAccessible(true);
        Object a = create.invoke(backend.store(), mobile);
        JsonObject p = (JsonObject) field(a, "p");
        p.addProperty("nickname", nickname);
        p.addProperty("gender", gender);
        Field r = a.getClass().getDeclaredField("isReal");
        r.setAccessible(true);
        r.setInt(a, real);
        return a;
    }

    protected static void set(Object o, String name, Object value) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    /** A store collection of the backend (follows, photos, seenFlash, ...). */
    protected Object store(String name) throws Exception {
        return field(backend.store(), name);
    }
}
