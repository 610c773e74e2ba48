// Stand-in for SmartRefreshLayout 1.x: the shared look of the classic header and footer, a spinner
// (while loading) beside a line of text that follows the pull state.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.view.*;
import android.widget.*;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Shows only a spinner and one line of text, without the arrow image and last-update time line
 * that the library's classic header shows.
 */
public abstract class ClassicsView extends LinearLayout {
  private final TextView textView;
  protected final ProgressBar progressBar;
  private final String[] texts;

  protected ClassicsView(Context context, String[] texts) {
    super(context);
    this.texts = texts;
    setGravity(Gravity.CENTER);
    float d = getResources().getDisplayMetrics().density;
    setPadding(0, (int) (14 * d), 0, (int) (14 * d));
    progressBar = new ProgressBar(context);
    addView(progressBar, new LayoutParams((int) (20 * d), (int) (20 * d)));
    textView = new TextView(context);
    textView.setTextSize(14);
    textView.setTextColor(0xFF666666);
    LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    lp.leftMargin = (int) (8 * d);
    addView(textView, lp);
    onStateChanged(RefreshHeader.IDLE);
  }

  public View getView() { return this; }

  public void onStateChanged(int state) {
    textView.setText(texts[state]);
    progressBar.setVisibility(state == RefreshHeader.LOADING ? VISIBLE : GONE);
  }

  public void setPrimaryColors(int... colors) {
    if (colors.length > 0) setBackgroundColor(colors[0]);
    if (colors.length > 1) textView.setTextColor(colors[1]);
  }
}
