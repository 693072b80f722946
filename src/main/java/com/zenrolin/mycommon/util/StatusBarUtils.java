/*
 * Window changes for the status bar. The first draws content under a transparent bar. The second
 * gives the bar a solid colour from a resource. The third sets system UI flags for light or dark
 * icons.
 */
package com.zenrolin.mycommon.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public class StatusBarUtils {
    /** Content is drawn under a fully transparent status bar. */
    public static void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and the draws-bar-backgrounds flag is added, because
        // setStatusBarColor has effect only with that combination.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setStatusBarColor(Activity activity, @ColorRes int colorId) {
        Window window = activity.getWindow();
        // The colour below takes effect only while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }

    /** dark: dark status bar icons (for light backgrounds); fullScreen keeps the layout under the bar. */
    public static void setLightStatusBar(Activity activity, boolean dark, boolean fullScreen) {
        int flags = fullScreen ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE : 0;
        if (dark) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // This replaces every system UI flag on the decor view. Calling it after transparencyBar
        // with fullScreen false therefore removes the flags that lay content under the bar.
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
