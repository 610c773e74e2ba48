// Stand-in for the XPopup library: the options one popup is shown with.
package com.lxj.xpopup.core;

public class PopupInfo {
  public Boolean isDismissOnTouchOutside = true;
  public int shadowBgColor = 0x7F000000;
  /** Bottom popups only: dragging the content down by a third of its height dismisses it. */
  public boolean enableDrag = true;
}
