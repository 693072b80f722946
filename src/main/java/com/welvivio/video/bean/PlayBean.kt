package com.welvivio.video.bean

/** A video's sources (lines) with their episodes, and the source chosen. */
class PlayBean {
    val sourceList: MutableList<SourceBean> = mutableListOf()
    var sourceName = ""
    var sourceBean = SourceBean()

    class SourceBean {
        var sourceName = ""
        var sourceFrom = ""
        /** Its place in [sourceList]. */
        var sourceIndex = 0
        /** Whether it is the source playing. */
        var checkSource = false
        val seriesUrls: MutableList<UrlBean> = mutableListOf()

        /** An episode: its address and name; [downImgId] is the download icon, -1 when not downloaded. */
        class UrlBean(val url: String, val seriesName: String? = null) {
            var downImgId = -1
        }
    }
}
