package player

object DanmuSettings {
    /** Danmaku shown when a video has none of its own (from the remote config). */
    val danmuList: MutableList<String> = mutableListOf()
}
