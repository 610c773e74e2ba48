// Stand-in for the XPopup library: a centred spinner on a white card.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

public class LoadingPopupView extends CenterPopupView {
  public LoadingPopupView(@NonNull Context context) { super(context); }

  @Override
  View createImplView() {
    ProgressBar bar = new ProgressBar(getContext());
    int pad = (int) (16 * getResources().getDisplayMetrics().density);
    bar.setPadding(pad, pad, pad, pad);
    bar.setBackgroundColor(Color.WHITE);
    return bar;
  }
}
