// Stand-in for the XPopup library: the placeholder shown where an image viewer's picture will be.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BlankView extends View {
  public BlankView(Context context) { super(context); }
  public BlankView(Context context, AttributeSet attrs) { super(context, attrs); }
}
