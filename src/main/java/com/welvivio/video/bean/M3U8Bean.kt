package com.welvivio.video.bean

/** A segment as the caching proxy is asked for it: its place in the playlist, the file it is kept in and its address. */
class M3U8Bean(val index: Int = 0, val indexName: String = "", val url: String = "")
