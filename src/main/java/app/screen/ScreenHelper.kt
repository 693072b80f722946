package app.screen

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.Window

object ScreenHelper {
    fun isPortrait(context: Context) = context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE

    /** Whether the window's screen has a cutout (notch) reaching into it. */
    fun hasDisplayCutout(context: Context, window: Window): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && window.decorView.rootWindowInsets?.displayCutout != null
}
