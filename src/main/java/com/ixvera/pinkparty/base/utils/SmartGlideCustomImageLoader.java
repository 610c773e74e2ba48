/*
 * Serves the image viewer through Glide. loadImage starts an async load into the given PhotoView
 * and returns that same view as the page. loadSnapshot shows the source thumbnail's drawable until
 * the full image arrives. getImageFile hands back the cached file that the viewer's save thread
 * copies into the gallery.
 */
package com.ixvera.pinkparty.base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

/** Loads the image viewer's pictures with Glide; the progress bar shows until a load ends. */
public class SmartGlideCustomImageLoader implements XPopupImageCustomLoader {

    @Override
    public View loadImage(int position, Object uri, ImageViewerCustomPopupView popupView, PhotoView snapshotView,
                          ProgressBar progressBar) {
        // Shown before the request starts. Both listener callbacks hide it, so it disappears on
        // success and on failure alike.
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(snapshotView).load(uri).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                // Returning false lets Glide go on to update the PhotoView itself.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        }).into(snapshotView);
        return snapshotView;
    }

    @Override
    public void loadSnapshot(Object uri, PhotoView snapshotView, ImageView srcView) {
        // A null source view simply means no placeholder while loading.
        Glide.with(snapshotView).load(uri).placeholder(srcView == null ? null : srcView.getDrawable()).into(snapshotView);
    }

    /** Blocks until the file is in Glide's cache: call it off the main thread. Null when it fails. */
    @Override
    public File getImageFile(Context context, Object uri) {
        try {
            // submit().get() waits on the request's future; a failed load or an interruption lands
            // in the catch.
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
