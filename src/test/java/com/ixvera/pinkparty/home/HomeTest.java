/*
 * Tests the home tab of the main screen against the test backend: paging and switching the
 * recommended, active and newcomer feeds, following from a list row, the filter screen with a
 * picked place and a verified-only switch, nickname search, and the online status posted at start.
 * Each test opens the main screen through main(), which waits for the start's location fix to
 * settle, then drives views. Where the app starts another screen, the test launches it with
 * start() and hands its result back with receiveResult. Effects are checked in the adapters' rows,
 * in backend store fields reached by reflection, and in MMKV, where the filter place is kept.
 */
package com.ixvera.pinkparty.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvera.pinkparty.MainActivity;
import com.ixvera.pinkparty.home.filter.FilterDialog;
import com.ixvera.pinkparty.home.search.SearchActivity;
import com.ixvera.pinkparty.map.SelectLocationActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's feeds, follow from a row, filter, search and online status. */
public class HomeTest extends HomeTestCase {

    @Test
    public void feedsPageAndSwitchType() throws Exception {
        // Arranges twelve users with gender "1" and no real-name flag; their phones end in the
        // letters b to m, for example i = 1 gives 1390000000b.
        for (int i = 1; i <= 12; i++) newUser("1390000000" + (char) ('a' + i), "会员" + i, "1", 0);
        set(account("13800000002"), "created", System.currentTimeMillis() / 1000 - 30 * 86400);
        MainActivity main = main("13800000001");
        View recommended = list(main, 1).requireView();
        await(() -> rows(recommended, R.id.rv_content_grid).size() >= 10);
        assertFalse(names(rows(recommended, R.id.rv_content_grid)).contains("小雨"));

        // Distinct nicknames are counted, so rows repeated by a reload that restarts at page 1
        // count once.
        java.util.function.IntSupplier seen = () -> new java.util.HashSet<>(names(rows(recommended, R.id.rv_content_grid))).size();
        for (int i = 0; i < 3 && seen.getAsInt() < 14; i++) { // a late reload may restart at page 1
            // Each round asks for the next page, then idles for up to three wall-clock seconds
            // until 14 distinct users are seen.
            loadMore(recommended.findViewById(R.id.srl_refresh));
            long end = System.currentTimeMillis() + 3000;
            while (seen.getAsInt() < 14 && System.currentTimeMillis() < end) idle();
        }
        assertEquals(14, seen.getAsInt());

        assertTrue(names(rows(recommended, R.id.rv_content_grid)).contains("阿杰"));

        // Tapping 新人 in the tab strip hides the recommended list and shows the newcomer list,
        // whose first page holds exactly 10 rows.
        rowView(home(main).requireView(), R.id.recycler_view_type, "新人").performClick();
        idle();
        assertTrue(list(main, 1).isHidden());
        assertFalse(list(main, 3).isHidden());
        await(() -> rows(list(main, 3).requireView(), R.id.rv_content_grid).size() == 10);
        List<String> newcomers = names(rows(list(main, 3).requireView(), R.id.rv_content_grid));
        assertFalse(newcomers.contains("阿杰"));
    }

    @Test
    public void followAndUnfollowFromARow() throws Exception {
        MainActivity main = main("13800000001");
        View view = list(main, 1).requireView();
        // Opens the filter screen; choosing ll_list and sending the result switches the feed to
        // its list form, rv_content.
        home(main).requireView().findViewById(R.id.iv_filter).performClick();
        Intent toFilter = shadowOf(main).getNextStartedActivity();
        FilterDialog filter = (FilterDialog) start(toFilter);
        decor(filter, R.id.ll_list).performClick();
        decor(filter, R.id.tv_sure).performClick();
        shadowOf(main).receiveResult(toFilter, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // Waits for the row in list form whose view type is 0.
        await(() -> rows(view, R.id.rv_content).stream().anyMatch(h -> "阿杰".equals(h.getNickname()) && h.getViewType() == 0));
        // Reflection returns the backend's own set, so later checks see follows as they are added
        // and removed.
        Set<String> follows = (Set<String>) store("follows");

        rowView(view, R.id.rv_content, "阿杰").findViewById(R.id.iv_collection).performClick();
        await(() -> "关注成功".equals(lastToast()));
        // Follows are stored as the follower id and the followed id joined by ">".
        String me = (String) field(account("13800000001"), "id").toString(), him = row(view, "阿杰").getId();
        assertTrue(follows.contains(me + ">" + him));
        assertEquals("1", row(view, "阿杰").is_follow());

        // A second passes before the second tap, which unfollows and clears both the set entry and
        // is_follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rowView(view, R.id.rv_content, "阿杰").findViewById(R.id.iv_collection).performClick();
        await(() -> !follows.contains(me + ">" + him));
        await(() -> "0".equals(row(view, "阿杰").is_follow()));
    }

    /**
     * The first row of the list form with this nickname, or an AssertionError naming it.
     */
    private static Home row(View view, String name) {
        for (Home h : rows(view, R.id.rv_content)) if (name.equals(h.getNickname())) return h;
        throw new AssertionError(name);
    }

    @Test
    public void filterByPlaceAndVerifiedInListForm() throws Exception {
        MainActivity main = main("13800000003");
        View view = list(main, 1).requireView();
        // Before filtering, this user's recommended grid holds two rows.
        await(() -> rows(view, R.id.rv_content_grid).size() == 2);

        home(main).requireView().findViewById(R.id.iv_filter).performClick();
        Intent toFilter = shadowOf(main).getNextStartedActivity();
        FilterDialog filter = (FilterDialog) start(toFilter);
        decor(filter, R.id.ll_list).performClick();
        // Sets list form and verified users only, then picks a place on the map screen, whose
        // result fills in the city name.
        decor(filter, R.id.iv_only_see_authentication_user).performClick();
        decor(filter, R.id.tv_location_value).performClick();
        Intent toMap = shadowOf(filter).getNextStartedActivity();
        SelectLocationActivity map = (SelectLocationActivity) start(toMap);
        Intent picked = pick(map, "上海博物馆");
        shadowOf(filter).receiveResult(toMap, Activity.RESULT_OK, picked);
        assertEquals("上海市", ((android.widget.TextView) decor(filter, R.id.tv_location_value)).getText().toString());

        decor(filter, R.id.tv_sure).performClick();
        assertTrue(filter.isFinishing());
        // The filter screen's result is handed back to main by hand, since Robolectric does not
        // deliver it.
        shadowOf(main).receiveResult(toFilter, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // Only one verified user remains, and the picked place is saved in MMKV under
        // home_filter_address.
        await(() -> names(rows(view, R.id.rv_content)).equals(Collections.singletonList("小雨")));
        assertEquals(View.VISIBLE, view.findViewById(R.id.rv_content).getVisibility());
        HomeAddress place = new Gson().fromJson(MMKV.defaultMMKV().decodeString("home_filter_address"), HomeAddress.class);
        assertEquals(31.2283, place.getLat(), 1e-6);
    }

    @Test
    public void searchFindsByNicknameAndNothingForAnEmptyOrUnknownWord() throws Exception {
        MainActivity main = main("13800000001");
        home(main).requireView().findViewById(R.id.iv_search).performClick();
        SearchActivity search = (SearchActivity) next(main);
        View root = search.getWindow().getDecorView();
        EditText word = root.findViewById(R.id.et_content);

        word.setText("阿杰");
        root.findViewById(R.id.tv_search).performClick();
        await(() -> names(rows(root, R.id.rv_content)).equals(Collections.singletonList("阿杰")));

        // An empty word and an unknown word must both show the no-data view and leave no rows.
        for (String w : Arrays.asList("", "无此人")) {
            word.setText(w);
            root.findViewById(R.id.tv_search).performClick();
            // Twenty idles let the search request run before the wait starts.
            for (int i = 0; i < 20; i++) idle();
            await(() -> root.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
            assertTrue(rows(root, R.id.rv_content).isEmpty());
        }
    }

    @Test
    public void onlineStatusIsPostedWithTheLocationUnlessAPlaceWasPicked() throws Exception {
        // These properties give the location the start reports; finally clears them so that later
        // tests do not see them.
        System.setProperty("standin.lat", "31.3");
        System.setProperty("standin.lng", "121.5");
        try {
            MMKV.defaultMMKV().encode("home_filter_address", new Gson().toJson(new HomeAddress(30.0, 120.0, "杭州")));
            // A saved place marked as picked must not be replaced by the location fix.
            MMKV.defaultMMKV().encode("home_filter_address_picked", true);
            main("13800000002");
            // Finds the backend user with this mobile in the users store and takes its p object;
            // the reflection exception is wrapped because the lambda cannot throw a checked one.
            JsonObject me = (JsonObject) field(((java.util.Map<?, ?>) store("users")).values().stream()
                    .filter(a -> {
                        try {
                            return "13800000002".equals(field(a, "mobile"));
                        } catch (Exception e) {
                            throw new AssertionError(e);
                        }
                    }).findFirst().get(), "p");
            // The start posts is_online "1" and the location 31.3, 121.5 into the user's data,
            // while the saved filter place keeps latitude 30.0.
            await(() -> me.has("lat") && me.get("lat").getAsDouble() == 31.3);
            assertEquals("1", me.get("is_online").getAsString());
            assertEquals(121.5, me.get("lng").getAsDouble(), 1e-9);
            assertEquals(30.0, new Gson().fromJson(MMKV.defaultMMKV().decodeString("home_filter_address"), HomeAddress.class).getLat(), 1e-9);
        } finally {
            System.clearProperty("standin.lat");
            System.clearProperty("standin.lng");
        }
    }
}
