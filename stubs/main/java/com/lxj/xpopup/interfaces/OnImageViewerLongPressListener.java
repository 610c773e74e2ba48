// Stand-in for the XPopup library: told when an image in a viewer popup is long-pressed.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface OnImageViewerLongPressListener {
  void onLongPressed(BasePopupView popupView, int position);
}
