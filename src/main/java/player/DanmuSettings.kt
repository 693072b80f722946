package player

import app.prefs.PreferenceDelegate

object DanmuSettings {
    /** Danmaku shown when a video has none of its own (from the remote config). */
    val danmuList: MutableList<String> = mutableListOf()

    /** Whether danmaku shows over the player. */
    @JvmStatic var isShowDmContent by PreferenceDelegate(true, Boolean::class.java, { null }, null)
}
