// Stand-in for the uCrop fork's DensityUtil (missing from the served com.yalantis:ucrop 2.2.0).
package com.yalantis.ucrop.util;

import android.content.Context;

public final class DensityUtil {
  private DensityUtil() { }

  public static int dip2px(Context context, float dp) {
    return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
  }
}
