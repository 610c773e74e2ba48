// Stand-in for the XPopup library's PhotoView: the image viewer's picture, a plain ImageView.
package com.lxj.xpopup.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
  public PhotoView(Context context) { super(context); }
  public PhotoView(Context context, AttributeSet attrs) { super(context, attrs); }
}
