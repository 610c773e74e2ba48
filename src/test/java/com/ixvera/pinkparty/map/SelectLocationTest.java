/*
 * Drives the location pick that starts from the home tab, with each screen reached through `next`
 * from the one that opened it. A user is signed in, the filter icon opens the filter dialog, and
 * its location row opens the map screen. The `pick` helper then chooses a searched place, and the
 * map must finish with a result intent carrying that place as a PoiItem.
 */
package com.ixvera.pinkparty.map;

import android.content.Intent;

import com.amap.api.services.core.PoiItem;
import com.ixvera.pinkparty.MainActivity;
import com.ixvera.pinkparty.home.HomeTestCase;
import com.ixvera.pinkparty.home.filter.FilterDialog;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A place is picked on the map screen opened from the home filter. */
public class SelectLocationTest extends HomeTestCase {

    @Test
    public void aPlaceFoundBySearchIsPickedAndReturned() throws Exception {
        MainActivity main = main("13800000001");
        home(main).requireView().findViewById(R.id.iv_filter).performClick();
        FilterDialog filter = (FilterDialog) next(main);
        decor(filter, R.id.tv_location_value).performClick();
        // The casts double as checks: if a tap opens a different screen, the test stops here with
        // a ClassCastException.
        SelectLocationActivity map = (SelectLocationActivity) next(filter);

        // `result` is the intent the map screen hands back, so the "poiItem" extra below is what
        // the filter dialog would receive.
        Intent result = pick(map, "上海大剧院");
        assertTrue(map.isFinishing());
        PoiItem place = result.getParcelableExtra("poiItem");
        assertEquals("上海大剧院", place.getTitle());
        // The latitude is a double and is compared with a tolerance of 1e-6.
        assertEquals(31.2306, place.getLatLonPoint().getLatitude(), 1e-6);
    }
}
