/*
 * Reads the screen size from the context's display metrics, either in pixels or in dp, where dp is
 * pixels divided by density.
 */
package com.zenrolin.mycommon.util;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen sizes for requesting ads of the right size. */
public class ChuanShanJiaUtil {
    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // For example, 1080 px at density 3.0 gives 360 dp.
        return dm.widthPixels / dm.density;
    }

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float px2dip(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
