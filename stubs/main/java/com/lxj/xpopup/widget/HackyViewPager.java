// Stand-in for the XPopup library: the image viewer's pager, a ViewPager.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {
  public HackyViewPager(Context context) { super(context); }
  public HackyViewPager(Context context, AttributeSet attrs) { super(context, attrs); }
}
