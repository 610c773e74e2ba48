// Stand-in for SmartRefreshLayout 1.x: what a pull-to-refresh layout offers its callers.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.*;

public interface RefreshLayout {
  /** Colour resources: the first is the header/footer background, the second their text colour. */
  RefreshLayout setPrimaryColorsId(int... colorIds);

  RefreshLayout setEnableRefresh(boolean enabled);

  RefreshLayout setEnableLoadMore(boolean enabled);

  RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

  RefreshLayout setOnRefreshListener(OnRefreshListener listener);

  RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

  RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

  RefreshLayout finishRefresh();

  RefreshLayout finishRefresh(boolean success);

  RefreshLayout finishLoadMore();

  RefreshLayout finishLoadMore(boolean success);

  RefreshLayout finishRefreshWithNoMoreData();

  RefreshLayout finishLoadMoreWithNoMoreData();

  RefreshLayout setNoMoreData(boolean noMoreData);
}
