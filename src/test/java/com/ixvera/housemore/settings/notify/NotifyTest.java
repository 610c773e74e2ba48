/*
 * Checks that a notification switch turned off stays off when its screen is reopened from
 * settings, while the other switches keep their on icons. icon reads the mipmap each switch image
 * was created from, and waitUntil lets the switch states load before any check.
 */
package com.ixvera.housemore.settings.notify;

import android.app.Activity;
import android.widget.ImageView;

import com.ixvera.housemore.settings.R;
import com.ixvera.housemore.settings.SettingsCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The notification switches of the settings screen. */
public class NotifyTest extends SettingsCase {

    private int icon(Activity a, int id) {
        ImageView view = a.findViewById(id);
        // Returns 0 while no drawable is set, so the polling in waitUntil neither throws nor
        // matches before the states load.
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aSwitchTurnedOffStaysOffAfterReopening() throws Exception {
        login();
        Activity settings = route("/settings/settings");
        Activity notify = open(settings, R.id.constraint_nofity);
        // The like switch starts on; the click turns it off while the pay switch stays on.
        waitUntil(() -> icon(notify, R.id.iv_like) == R.mipmap.icon_setting_switch_on);
        click(notify, R.id.iv_like);
        waitUntil(() -> icon(notify, R.id.iv_like) == R.mipmap.icon_setting_switch_off);
        assertEquals(R.mipmap.icon_setting_switch_on, icon(notify, R.id.iv_pay));

        // A second notify screen from the same settings screen must load the like switch as off
        // and comment as on; the last click turns like back on.
        Activity again = open(settings, R.id.constraint_nofity);
        waitUntil(() -> icon(again, R.id.iv_like) == R.mipmap.icon_setting_switch_off);
        assertEquals(R.mipmap.icon_setting_switch_on, icon(again, R.id.iv_comment));
        click(again, R.id.iv_like);
        waitUntil(() -> icon(again, R.id.iv_like) == R.mipmap.icon_setting_switch_on);
    }
}
