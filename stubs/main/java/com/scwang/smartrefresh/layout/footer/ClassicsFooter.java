// Stand-in for SmartRefreshLayout 1.x: the classic text-and-spinner load-more footer.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.internal.ClassicsView;

public class ClassicsFooter extends ClassicsView implements RefreshFooter {
  public ClassicsFooter(Context context) {
    super(context, new String[]{"上拉加载更多", "上拉加载更多", "释放立即加载", "正在加载...", "没有更多数据了"});
  }

  /** Sets the spinner's size in dp. */
  public ClassicsFooter setDrawableSize(float dp) {
    int px = (int) (dp * getResources().getDisplayMetrics().density);
    progressBar.getLayoutParams().width = px;
    progressBar.getLayoutParams().height = px;
    progressBar.requestLayout();
    return this;
  }
}
