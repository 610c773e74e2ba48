// Stand-in for SmartRefreshLayout 1.x: the view shown above the content while pulling down.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
  int IDLE = 0;
  int PULLING = 1;
  int RELEASE = 2;
  int LOADING = 3;
  int NO_MORE = 4;

  View getView();

  void onStateChanged(int state);

  void setPrimaryColors(int... colors);
}
