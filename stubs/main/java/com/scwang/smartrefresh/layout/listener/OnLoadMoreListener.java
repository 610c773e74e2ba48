// Stand-in for SmartRefreshLayout 1.x: told when the end of the content asks for more.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
  void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
