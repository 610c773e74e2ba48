// Stand-in for the XPopup library: the builder that carries popup options to a popup view.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.*;

public final class XPopup {
  private XPopup() { }

  public static class Builder {
    private final Context context;
    private final PopupInfo popupInfo = new PopupInfo();

    public Builder(Context context) { this.context = context; }

    public Builder dismissOnTouchOutside(Boolean dismiss) {
      popupInfo.isDismissOnTouchOutside = dismiss;
      return this;
    }

    public Builder shadowBgColor(int color) { popupInfo.shadowBgColor = color; return this; }
    public Builder enableDrag(boolean enable) { popupInfo.enableDrag = enable; return this; }

    public BasePopupView asCustom(BasePopupView popupView) {
      popupView.popupInfo = popupInfo;
      return popupView;
    }

    public LoadingPopupView asLoading() {
      LoadingPopupView popupView = new LoadingPopupView(context);
      popupView.popupInfo = popupInfo;
      return popupView;
    }
  }
}
