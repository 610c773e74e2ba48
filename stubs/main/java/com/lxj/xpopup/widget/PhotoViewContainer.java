// Stand-in for the XPopup library: the frame that holds the image viewer's pager.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PhotoViewContainer extends FrameLayout {
  public PhotoViewContainer(Context context) { super(context); }
  public PhotoViewContainer(Context context, AttributeSet attrs) { super(context, attrs); }
}
