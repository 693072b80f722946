/*
 * Static helpers for formatted app strings and dp-to-pixel sizes.
 */
package util;

import android.content.res.Resources;

import com.tornerix.android.tv.App;

public class ResUtil {

    public static String getString(int resId, Object... args) {
        return App.instance.getString(resId, args);
    }

    public static int dp2px(int dp) {
        // Uses the system density, so 8dp at density 2.0 rounds to 16px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
