package com.ixvera.pinkparty.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixvera.pinkparty.base.dialog.Listener;
import com.ixvera.pinkparty.base.dialog.ShowTwoBottomDialog;
import com.lxj.xpopup.XPopup;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class AppUtils {

    /** Shows the two-button prompt; confirm calls the listener, both buttons close it. */
    public static void showTwoBottomDialog(Context context, String title, String content, String cancel,
                                           String confirm, Listener listener) {
        new XPopup.Builder(context)
                .asCustom(new ShowTwoBottomDialog(context, title, content, cancel, confirm,
                        listener == null ? null : listener::onConfirm))
                .show();
    }

    /**
     * Opens the crop screen for a local path or a remote URL. The result comes back to the
     * activity's onActivityResult with request code 1111 for a background (16:9) and 2222 for a
     * cover (1:1), and is read with UCrop.getOutput.
     */
    public static void crop(Activity activity, String path, boolean isBack) {
        Uri source = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        Uri output = Uri.fromFile(new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg"));
        // The crop screen is named, not referenced: its class needs the old support library, which
        // is then only loaded when the screen really opens.
        Intent intent = new Intent().setClassName(activity, "com.yalantis.ucrop.UCropActivity")
                .putExtra(UCrop.EXTRA_INPUT_URI, source)
                .putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                .putExtra(UCrop.EXTRA_ASPECT_RATIO_X, isBack ? 16f : 1f)
                .putExtra(UCrop.EXTRA_ASPECT_RATIO_Y, isBack ? 9f : 1f);
        activity.startActivityForResult(intent, isBack ? 1111 : 2222);
    }
}
