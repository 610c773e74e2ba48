package com.ixvera.pinkparty.base.dialog;

import android.app.Activity;

import com.lxj.xpopup.XPopup;

/** The screens' one-button tip, kept per screen; it shows ShowOneBottomDialog. */
public class CommonMainTipsDialog {
    private final Activity activity;

    public CommonMainTipsDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String title, String content, Listener listener) {
        new XPopup.Builder(activity).asCustom(new ShowOneBottomDialog(activity, title, content, listener)).show();
    }
}
