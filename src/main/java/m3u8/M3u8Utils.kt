package m3u8

import com.lanrorex.lvd.App
import com.welvivio.video.bean.M3U8Bean
import java.io.File
import java.io.IOException
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.math.ceil

/** The caching proxy's files: the local copy of a playlist whose segments point back at the proxy, and what such a path names. */
object M3u8Utils {
    /** Where the proxy keeps each video's playlist and segments, one folder per video. */
    fun cacheRoot(): String = File(App.instance().cacheDir, "m3u8").path

    /** Deletes the videos kept in [root] other than [key]. */
    fun clean(root: String, key: String) = File(root).listFiles()?.filter { it.name != key }?.forEach { it.deleteRecursively() }

    /**
     * Writes [playlist] to [path]: a kept segment becomes "<folder>/<indexName>?index=<i>&url=<its address>",
     * a path on the proxy, which fetches it once into that folder; a segment without a file name keeps its address.
     */
    fun writeLocalPlaylist(path: String, playlist: M3u8Playlist): Boolean = playlist.segments.isNotEmpty() && try {
        val dir = File(path).parent
        File(path).writeText(buildString {
            append("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-MEDIA-SEQUENCE:0\n")
            append("#EXT-X-TARGETDURATION:${ceil(playlist.segments.maxOf { it.duration }).toInt()}\n")
            playlist.segments.forEachIndexed { i, segment ->
                append("#EXTINF:${segment.duration},\n")
                append(if (segment.indexName.isEmpty()) segment.url else "$dir/${segment.indexName}?index=$i&url=${URLEncoder.encode(segment.url, "UTF-8")}")
                append('\n')
            }
            append("#EXT-X-ENDLIST\n")
        })
        true
    } catch (e: IOException) {
        false
    }

    /** The segment that a path of the local playlist names. */
    fun parseBean(path: String): M3U8Bean {
        val query = path.substringAfter('?', "").split('&')
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        return M3U8Bean(query["index"]?.toIntOrNull() ?: 0, path.substringBefore('?').substringAfterLast('/'), query["url"].orEmpty())
    }
}
