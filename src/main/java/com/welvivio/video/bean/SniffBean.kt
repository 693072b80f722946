package com.welvivio.video.bean

/** An address to play: its headers, the engine ("1" ExoPlayer, "2" ijk, else the system player) and whether it is HLS. */
data class SniffBean(
    val url: String,
    val headers: Map<String, String> = emptyMap(),
    val type: String = "1",
    val isM3u8: Boolean = false
)
