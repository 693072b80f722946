package com.welvivio.video.bean

/** A video episode's danmaku as the app server lists them. */
class DanMuData(val content: MutableList<Content> = mutableListOf()) {
    /** One danmaku: colour (decimal RGB), text, time (seconds), mode (1 scrolls, 4 bottom, 5 top), sender, when it was sent (epoch seconds). */
    class Content(
        val color: String = "16777215",
        val text: String = "",
        val time: String = "0",
        val mode: String = "1",
        val name: String = "",
        val timestamp: String = "0"
    )
}

/** A danmaku the user sends: the video, the episode's index, the text, the video's name, the time (ms), the colour and the mode. */
class SendDanmuBean(val id: Int, val pos: Int, val text: String, val name: String, var time: Long, var color: String, val type: Int = 1)

/** A third-party danmaku server's answer: rows of [time (s), position ("top", "right", …), colour, size, text]. */
class ThreeDanMu(val danmuku: List<List<Any>> = emptyList())
