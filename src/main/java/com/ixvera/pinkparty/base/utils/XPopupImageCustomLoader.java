/*
 * Extends the XPopup image loader with a loadImage variant. That variant takes the image position,
 * the ImageViewerCustomPopupView, a snapshot PhotoView and a ProgressBar. The two inherited
 * methods are re-declared unchanged.
 */
package com.ixvera.pinkparty.base.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

public interface XPopupImageCustomLoader extends XPopupImageLoader {
    View loadImage(int position, Object uri, final ImageViewerCustomPopupView popupView, final PhotoView snapshotView, final ProgressBar progressBar);

    @Override
    void loadSnapshot(Object uri, PhotoView snapshotView, ImageView srcView);

    @Override
    File getImageFile(Context context, Object uri);
}
