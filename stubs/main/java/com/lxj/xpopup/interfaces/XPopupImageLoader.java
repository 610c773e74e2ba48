// Stand-in for the XPopup library: how an image viewer loads its pictures.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

public interface XPopupImageLoader {
  void loadSnapshot(Object uri, PhotoView snapshotView, ImageView srcView);

  File getImageFile(Context context, Object uri);
}
