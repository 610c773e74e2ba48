// Stand-in for the XPopup library: a popup whose content sits in the middle of the screen, at most
// 80% of the screen wide when its layout asks for the full width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
  public CenterPopupView(@NonNull Context context) { super(context); }

  @Override
  void placeContent(LayoutParams lp) {
    lp.gravity = Gravity.CENTER;
    if (lp.width == LayoutParams.MATCH_PARENT) {
      lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }
  }
}
