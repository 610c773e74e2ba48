// Stand-in for com.ms.banner's Banner: a frame for banner pages with an indicator row at the bottom.
// setBannerStyle(0) hides the indicator, any other style shows it; setIndicatorGravity takes an
// android.view.Gravity value for the row's horizontal place at the bottom.
package com.ms.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.*;

public class Banner extends FrameLayout {
  private final LinearLayout indicator;

  public Banner(Context context) { this(context, null); }

  public Banner(Context context, AttributeSet attrs) {
    super(context, attrs);
    indicator = new LinearLayout(context);
    addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
  }

  public Banner setIndicatorGravity(int gravity) {
    ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | gravity;
    indicator.requestLayout();
    return this;
  }

  public Banner setBannerStyle(int style) { indicator.setVisibility(style == 0 ? GONE : VISIBLE); return this; }
}
