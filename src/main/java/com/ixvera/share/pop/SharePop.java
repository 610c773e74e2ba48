/*
 * Builds a bottom-anchored dialog in code with two share rows and a cancel row. Callers set the
 * page through setShareConfig before showing the dialog. Tapping a share row dismisses the dialog
 * and then calls share with that row's WeChat scene. share gets the API from WXHelper, optionally
 * loads the logo as a thumbnail with Glide, and passes everything to WXHelper.shareWebPage.
 */
package com.ixvera.share.pop;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixvera.share.utils.WXHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Bottom sheet that shares a web page (title, text, logo, link) to a WeChat chat or the moments.
 */
public class SharePop extends Dialog {

    /**
     * The activity is used to build and size the rows, to load the logo and to check whether the
     * screen still exists.
     */
    private final Activity activity;
    private String title;
    private String content;
    private String logo;
    private String url;

    public SharePop(Activity activity) {
        super(activity);
        this.activity = activity;
        // requestWindowFeature must run before setContentView, because the window rejects feature
        // requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(item("分享给微信好友", () -> share(SendMessageToWX.Req.WXSceneSession)));
        root.addView(item("分享到朋友圈", () -> share(SendMessageToWX.Req.WXSceneTimeline)));
        // A null action makes this row only dismiss the dialog.
        root.addView(item("取消", null));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The transparent background removes the default dialog frame, and the full-width
            // layout lets the white root span the screen at the bottom.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView item(String text, Runnable action) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(Color.parseColor("#333333"));
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (52 * activity.getResources().getDisplayMetrics().density)));
        view.setOnClickListener(v -> {
            // The dialog closes before the action runs, so it is gone even when share returns
            // early.
            dismiss();
            if (action != null) action.run();
        });
        return view;
    }

    /**
     * Any value may be null; a null title or text is sent empty.
     */
    public SharePop setShareConfig(String title, String content, String logo, String url) {
        this.title = title == null ? "" : title;
        this.content = content == null ? "" : content;
        // logo and url are stored as given; a null or empty logo makes share skip the thumbnail
        // load.
        this.logo = logo;
        this.url = url;
        return this;
    }

    /**
     * Loads the logo as the thumbnail first; the page is shared without one if that fails.
     */
    private void share(final int scene) {
        final IWXAPI api = WXHelper.shareInstance().api(activity);
        // A null API means WeChat is not installed, and WXHelper has already shown a toast.
        if (api == null) return;
        // Without a logo, or once the activity is destroyed, the page is shared at once with no
        // thumbnail.
        if (TextUtils.isEmpty(logo) || activity.isDestroyed()) {
            WXHelper.shareInstance().shareWebPage(api, scene, title, content, url, null);
            return;
        }
        // The logo is loaded through the application context, so the request does not depend on
        // this activity's lifecycle. override(150, 150) requests a small bitmap for the thumbnail.
        Glide.with(activity.getApplicationContext()).asBitmap().load(logo).override(150, 150)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        WXHelper.shareInstance().shareWebPage(api, scene, title, content, url, resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        WXHelper.shareInstance().shareWebPage(api, scene, title, content, url, null);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }
}
