// Stand-in for the XPopup library: a popup whose content sits at the bottom of the screen, full
// width; with drag enabled, pulling it down by a third of its height dismisses it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
  public BottomPopupView(@NonNull Context context) { super(context); }

  @Override
  void placeContent(LayoutParams lp) {
    lp.gravity = Gravity.BOTTOM;
    lp.width = LayoutParams.MATCH_PARENT;
  }

  @Override
  void onDrag(float dy) { if (popupInfo.enableDrag) getPopupImplView().setTranslationY(Math.max(0, dy)); }

  @Override
  void onDragEnd(float dy) {
    if (popupInfo.enableDrag && dy > getPopupImplView().getHeight() / 3f) dismiss();
    else getPopupImplView().setTranslationY(0);
  }
}
