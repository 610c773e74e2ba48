// Stand-in for AVLoadingIndicatorView: the platform's spinning progress indicator; show() and
// hide() make it visible or gone.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {
  public AVLoadingIndicatorView(Context context) { super(context); }
  public AVLoadingIndicatorView(Context context, AttributeSet attrs) { super(context, attrs); }
  public void show() { setVisibility(VISIBLE); }
  public void hide() { setVisibility(GONE); }
}
