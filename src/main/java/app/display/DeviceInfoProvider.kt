/*
 * Measures the current window's system bar, toolbar and screen heights and packages them into a
 * DeviceInfo, keeping one snapshot per orientation. The constructor records screen size class,
 * orientation, cutout and fullscreen state. getDeviceInfo re-reads the last three on every call
 * before deciding whether a stored snapshot can be reused. Measurements come from a platform
 * dimension resource, the decor view's visible frame, the content view's position and two kinds of
 * display metrics. The cache is only a pair of fields overwritten by each fresh measurement, so a
 * call with cache false also changes what later cached calls return.
 */
package app.display

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import java.util.Locale

import app.screen.ScreenHelper


class DeviceInfoProvider(
    val context: Context,
    private val window: Window,
) {
    /**
     * Filled in init; every field here except isLargeScreen is read again on each getDeviceInfo
     * call.
     */
    var isLargeScreen = false
    var isPortrait = false
    var hasDisplayCutout = false
    var isFullscreen = false

    /**
     * Last snapshot measured in each orientation; getDeviceInfo(true) returns one of these instead
     * of measuring again.
     */
    var landscapeInfo: DeviceInfo? = null
    var portraitInfo: DeviceInfo? = null

    init {
        // The masked size values grow with screen size, so this is true for the large and xlarge
        // size classes.
        isLargeScreen = (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        isPortrait = ScreenHelper.isPortrait(context)
        hasDisplayCutout = ScreenHelper.hasDisplayCutout(context, window)
        isFullscreen = window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN == WindowManager.LayoutParams.FLAG_FULLSCREEN
    }

    /**
     * With cache true, returns the stored snapshot for the orientation just read, if there is one.
     * Otherwise it measures everything and stores the result in that orientation's slot. Example:
     * rotating to landscape when only portraitInfo is set misses the cache and measures.
     */
    fun getDeviceInfo(cache: Boolean): DeviceInfo {
        isPortrait = ScreenHelper.isPortrait(context)
        hasDisplayCutout = ScreenHelper.hasDisplayCutout(context, window)
        isFullscreen = window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN == WindowManager.LayoutParams.FLAG_FULLSCREEN

        if (cache) {
            landscapeInfo?.let {
                if (!isPortrait) return it
            }
            portraitInfo?.let {
                if (isPortrait) return it
            }
        }

        var sbHeight = 0
        var nbHeight = 0

        val resources = context.resources
        // Navigation bar height comes from the platform dimension resource; if that identifier is
        // not found, it stays 0.
        val navigationBarIdentifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (navigationBarIdentifier > 0) nbHeight = resources.getDimensionPixelSize(navigationBarIdentifier)
        // The manufacturer name is trimmed and lowercased so that surrounding spaces or capitals
        // still match.
        if ((Build.MANUFACTURER?.trim { it <= ' ' } ?: "").lowercase(Locale.getDefault()) == "samsung") {
            // Samsung on API 28: cap at the stable bottom inset
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                window.decorView.rootWindowInsets.stableInsetBottom.let {
                    // Keeps the smaller value, e.g. a resource value of 126 and a stable inset of
                    // 0 give 0.
                    nbHeight = nbHeight.coerceAtMost(it)
                }
            }
        }

        var toolbarHeight = 0
        Rect().also {
            window.decorView.getWindowVisibleDisplayFrame(it)
            // The top of the visible frame is taken as the status bar height.
            sbHeight = it.top
            window.decorView.findViewById<View>(Window.ID_ANDROID_CONTENT).run {
                // A content top equal to the status bar height means nothing sits between them, so
                // the toolbar height is 0. Otherwise the content top itself is used, e.g. status
                // bar 63 and content top 210 give 210.
                toolbarHeight = top.let { contentTop -> if (contentTop == sbHeight) 0 else contentTop }
            }
        }

        var screenHeight = 0
        DisplayMetrics().run {
            (window.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(this)
            screenHeight = heightPixels
        }

        var screenHeightWithoutSystemUi = 0
        Rect().run {
            window.decorView.getWindowVisibleDisplayFrame(this)
            // Height of the visible frame, e.g. top 63 and bottom 2280 give 2217.
            screenHeightWithoutSystemUi = bottom - top
        }

        // Height from the app's resource display metrics, which can be smaller than the real
        // height measured above.
        val screenHeightWithoutNavigationBar = context.resources.displayMetrics.heightPixels

        // Results are stored per orientation, so each orientation's cached snapshot survives
        // rotation.
        return if (isPortrait) {
            DeviceInfo(window, true, sbHeight, nbHeight, toolbarHeight, screenHeight, screenHeightWithoutSystemUi, screenHeightWithoutNavigationBar).also {
                portraitInfo = it
            }
        } else {
            DeviceInfo(window, false, sbHeight, nbHeight, toolbarHeight, screenHeight, screenHeightWithoutSystemUi, screenHeightWithoutNavigationBar).also {
                landscapeInfo = it
            }
        }
    }
}
