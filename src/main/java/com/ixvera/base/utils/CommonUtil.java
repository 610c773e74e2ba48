package com.ixvera.base.utils;

import android.os.SystemClock;

public class CommonUtil {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    /**
     * True when this click comes less than 500 ms after the last accepted one.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        long passed = now - lastClickTime;
        if (lastClickTime != 0 && passed >= 0 && passed < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
