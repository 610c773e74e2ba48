package com.ixvera.pinkparty.base.utils;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

/** Asks for the source view of the page that ImageViewerCustomPopupView now shows. */
public interface OnCustomSrcViewUpdateListener extends OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerCustomPopupView popupView, int position);
}
