/*
 * Converts density-independent pixels to pixels, rounded to the nearest pixel.
 */
package com.ixvera.base.utils;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtil {

    private static final DensityUtil INSTANCE = new DensityUtil();

    public static DensityUtil getInstance() {
        return INSTANCE;
    }

    /**
     * dp to px with the system display density.
     */
    public static int dp2px(float dp) {
        // Resources.getSystem() ignores any app-level configuration; e.g. 10 dp at density 2.75 is
        // 27.5, plus 0.5 gives 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public int dip2px(Context context, float dp) {
        // Uses the given context's display metrics, which can differ from the system's.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
