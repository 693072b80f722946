package com.lanrorex.lvd.bean

import com.welvivio.video.bean.PlayBean

/** A video's details from the server; [playBean] gets its sources as the screen reads them. */
class DetailsBean(
    val detail: Detail = Detail(),
    val live: Boolean = false,
    val playBean: PlayBean = PlayBean()
) {
    class Detail(
        val vod_id: Int = 0,
        val vod_name: String = "",
        val vod_pic: String = "",
        val vod_content: String = "",
        val type_id: Int = 0,
        val vod_area: String = "",
        val vod_year: String = "",
        var commentCount: Int = 0,
        val play_url_list: List<PlayUrl> = emptyList()
    ) {
        /** A source: its shown name, its code and its episodes (addresses in the server's cipher). */
        class PlayUrl(val show: String = "", val from: String = "", val urls: List<Url> = emptyList()) {
            class Url(val url: String? = null, val name: String? = null)
        }
    }

    /** Videos like this one, shown under the player. */
    class Likes(val likes: List<LikeVideo> = emptyList()) {
        class LikeVideo(val vod_id: Int = 0, val vod_name: String = "", val vod_pic: String = "")
    }
}
