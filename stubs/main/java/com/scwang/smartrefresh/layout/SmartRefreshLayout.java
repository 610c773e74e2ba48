// Stand-in for SmartRefreshLayout 1.x: wraps one content view. A drag down with the content at its
// top, past the header's height, fires onRefresh; a drag up at its bottom past the footer's height,
// or scrolling a RecyclerView to its end, fires onLoadMore. A direction needs to be enabled and to
// have a listener; the finish* calls hide the header or footer again.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.*;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.*;

/**
 * Lays its own classic or factory-made header and footer around the first child and moves them
 * with setTranslationY; on release and on each finish call the offsets jump straight to their end
 * values, where the library animates them.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
  private static DefaultRefreshHeaderCreator headerCreator;
  private static DefaultRefreshFooterCreator footerCreator;
  private static final int REFRESHING = 1, LOADING = 2;
  private RefreshHeader header;
  private RefreshFooter footer;
  private View content, scrollable;
  private int[] colors;
  private boolean enableRefresh = true, enableLoadMore = true, loadMoreWhenNotFull = true, noMoreData;
  private OnRefreshListener refreshListener;
  private OnLoadMoreListener loadMoreListener;
  private int state, dragging;
  private float downY, offset;

  public SmartRefreshLayout(Context context) { this(context, null); }
  public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }
  public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) { headerCreator = creator; }
  public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) { footerCreator = creator; }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    setUp();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    setUp();
  }

  private void setUp() {
    if (header != null || getChildCount() == 0) return;
    // Only the first child is used, and it is taken as the content, so a header or footer declared
    // as an XML child (which the library recognizes) would be treated as content here.
    content = getChildAt(0);
    scrollable = findScrollable(content);
    if (scrollable == null) scrollable = content;
    header = headerCreator != null ? headerCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
    footer = footerCreator != null ? footerCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
    addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    if (colors != null) setPrimaryColors();
    if (scrollable instanceof RecyclerView) ((RecyclerView) scrollable).addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
        if (dy > 0 && !rv.canScrollVertically(1) && canLoadMore() && !noMoreData) startLoadMore();
      }
    });
    moveTo(0);
  }

  private static View findScrollable(View v) {
    if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView) return v;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      View found = findScrollable(((ViewGroup) v).getChildAt(i));
      if (found != null) return found;
    }
    return null;
  }

  private void setPrimaryColors() {
    header.setPrimaryColors(colors);
    footer.setPrimaryColors(colors);
  }

  private boolean canRefresh() { return enableRefresh && refreshListener != null && state == 0; }

  private boolean canLoadMore() {
    return enableLoadMore && loadMoreListener != null && state == 0 && (loadMoreWhenNotFull || scrollable.canScrollVertically(-1));
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    moveTo(offset);
  }

  /** Shifts the content by value, showing the header above it (value > 0) or the footer below it. */
  private void moveTo(float value) {
    offset = value;
    if (header == null) return;
    content.setTranslationY(value);
    header.getView().setTranslationY(value - header.getView().getHeight());
    footer.getView().setTranslationY(value + footer.getView().getHeight());
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent e) {
    if (header == null) return super.dispatchTouchEvent(e);
    int action = e.getActionMasked();
    float dy = e.getY() - downY;
    if (action == MotionEvent.ACTION_DOWN) {
      downY = e.getY();
      dragging = 0;
    } else if (action == MotionEvent.ACTION_MOVE && dragging == 0) {
      int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
      if (dy > slop && canRefresh() && !scrollable.canScrollVertically(-1)) dragging = 1;
      else if (dy < -slop && canLoadMore() && !scrollable.canScrollVertically(1)) dragging = -1;
      if (dragging != 0) { // the content loses this gesture
        downY = e.getY();
        MotionEvent cancel = MotionEvent.obtain(e);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
      }
    } else if (action == MotionEvent.ACTION_MOVE && dragging > 0) {
      // Halving the drag matches the library's default drag rate of 0.5, but here it is fixed, as
      // there is no setDragRate.
      moveTo(Math.max(0, dy / 2));
      header.onStateChanged(offset >= header.getView().getHeight() ? RefreshHeader.RELEASE : RefreshHeader.PULLING);
    } else if (action == MotionEvent.ACTION_MOVE) {
      moveTo(Math.min(0, dy / 2));
      footer.onStateChanged(noMoreData ? RefreshHeader.NO_MORE
          : -offset >= footer.getView().getHeight() ? RefreshHeader.RELEASE : RefreshHeader.PULLING);
    } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && dragging != 0) {
      boolean up = action == MotionEvent.ACTION_UP;
      if (up && dragging > 0 && offset >= header.getView().getHeight()) startRefresh();
      else if (up && dragging < 0 && !noMoreData && -offset >= footer.getView().getHeight()) startLoadMore();
      else idle();
      dragging = 0;
      return true;
    }
    return dragging != 0 || super.dispatchTouchEvent(e);
  }

  private void idle() {
    state = 0;
    moveTo(0);
    header.onStateChanged(RefreshHeader.IDLE);
    footer.onStateChanged(noMoreData ? RefreshHeader.NO_MORE : RefreshHeader.IDLE);
  }

  private void startRefresh() {
    state = REFRESHING;
    moveTo(header.getView().getHeight());
    header.onStateChanged(RefreshHeader.LOADING);
    refreshListener.onRefresh(this);
  }

  private void startLoadMore() {
    state = LOADING;
    moveTo(-footer.getView().getHeight());
    footer.onStateChanged(RefreshHeader.LOADING);
    loadMoreListener.onLoadMore(this);
  }

  @Override
  public RefreshLayout setPrimaryColorsId(int... colorIds) {
    colors = new int[colorIds.length];
    for (int i = 0; i < colorIds.length; i++) colors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
    if (header != null && footer != null) setPrimaryColors();
    return this;
  }

  @Override
  public RefreshLayout setEnableRefresh(boolean enabled) { enableRefresh = enabled; return this; }
  @Override
  public RefreshLayout setEnableLoadMore(boolean enabled) { enableLoadMore = enabled; return this; }
  @Override
  public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) { loadMoreWhenNotFull = enabled; return this; }
  @Override
  public RefreshLayout setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; return this; }
  @Override
  public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) { loadMoreListener = listener; return this; }

  @Override
  public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
    refreshListener = listener;
    loadMoreListener = listener;
    return this;
  }

  /** Ends a refresh or load in progress; noMore (null: unchanged) says whether more data may follow. */
  private RefreshLayout finish(int which, Boolean noMore) {
    if (noMore != null) noMoreData = noMore;
    if (header != null && (state == which || noMore != null)) idle();
    return this;
  }

  /** A successful refresh reloaded the first page, so more data may follow again. */
  @Override
  public RefreshLayout finishRefresh(boolean success) { return finish(REFRESHING, success ? false : null); }
  @Override
  public RefreshLayout finishRefresh() { return finishRefresh(true); }
  @Override
  public RefreshLayout finishLoadMore(boolean success) { return finish(LOADING, null); }
  @Override
  public RefreshLayout finishLoadMore() { return finishLoadMore(true); }
  @Override
  public RefreshLayout finishRefreshWithNoMoreData() { return finish(REFRESHING, true); }
  @Override
  public RefreshLayout finishLoadMoreWithNoMoreData() { return finish(LOADING, true); }

  /** Says whether more data may follow, without ending a refresh or load in progress. */
  @Override
  public RefreshLayout setNoMoreData(boolean noMore) {
    noMoreData = noMore;
    if (footer != null && state == 0) footer.onStateChanged(noMore ? RefreshHeader.NO_MORE : RefreshHeader.IDLE);
    return this;
  }
}
