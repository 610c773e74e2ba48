/*
 * Keeps the screen's Activity and forwards each show call, with its two button labels and
 * listener, to AppUtils.showTwoBottomDialog.
 */
package com.ixvera.pinkparty.base.dialog;

import android.app.Activity;

import com.ixvera.pinkparty.base.utils.AppUtils;

/** The screens' two-button prompt, kept per screen; it shows ShowTwoBottomDialog. */
public class CommonTwoBtnDialog {
    private final Activity activity;

    public CommonTwoBtnDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * A new dialog is built on every call; this object holds no dialog state.
     */
    public void show(String title, String content, String cancel, String confirm, Listener listener) {
        AppUtils.showTwoBottomDialog(activity, title, content, cancel, confirm, listener);
    }
}
