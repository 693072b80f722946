// Stand-in for the vendor video SDK's UI layer (com.dalrivio.*, handed out by the vendor, not served):
// only the members the project calls.
package com.dalrivio.publik.utils;

import java.util.Locale;

public class DateTimeUtils {
    /** "mm:ss", or "HH:mm:ss" when hours are shown (always, or only when there are some). */
    public static String stringForMillisecondTime(long ms, boolean alwaysHours, boolean hoursWhenNeeded) {
        long s = ms / 1000, h = s / 3600, m = s / 60 % 60;
        if (alwaysHours || (hoursWhenNeeded && h > 0)) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s % 60);
        }
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
