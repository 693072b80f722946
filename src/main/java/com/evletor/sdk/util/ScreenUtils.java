/*
 * Each method reads the system Resources' display metrics afresh on every call.
 */
package com.evletor.sdk.util;

import android.content.res.Resources;

/** Sizes from the display; usable before any screen exists. */
public class ScreenUtils {
    public static int dp2px(float dp) {
        // Rounds to the nearest pixel. For example, at density 2.75, 10 dp gives 27.5 + 0.5 = 28
        // px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
