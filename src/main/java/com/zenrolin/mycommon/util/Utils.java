package com.zenrolin.mycommon.util;

import android.os.SystemClock;

public class Utils {
    private static final long MIN_CLICK_INTERVAL = 1000;
    private static long lastClickTime = -MIN_CLICK_INTERVAL;

    /** True for a click that may act: the first one, or one at least a second after the last. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) return false;
        lastClickTime = now;
        return true;
    }
}
