// Stand-in for the XPopup library: the base of full-screen image viewer popups; its content fills
// the overlay as its layout asks.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

public class ImageViewerPopupView extends BasePopupView {
  public ImageViewerPopupView(@NonNull Context context) { super(context); }
}
