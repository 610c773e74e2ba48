// Stand-in for SmartRefreshLayout 1.x: the view shown below the content while loading more; its
// states are RefreshHeader's constants.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
  View getView();

  void onStateChanged(int state);

  void setPrimaryColors(int... colors);
}
