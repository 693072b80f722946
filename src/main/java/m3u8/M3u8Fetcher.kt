package m3u8

import com.drake.net.NetConfig
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import java.io.IOException

object M3u8Fetcher {
    /**
     * Downloads and reads the playlist at [url] (blocking); a master playlist is followed to its first
     * variant, [depth] counting the steps taken.
     */
    fun fetch(url: String, depth: Int, headers: Map<String, String>): M3u8Playlist {
        val request = Request.Builder().url(url).apply { headers.forEach { (k, v) -> addHeader(k, v) } }.build()
        val text = NetConfig.okHttpClient.newCall(request).execute().use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code} for $url")
            it.body!!.string()
        }
        val base = url.toHttpUrl()
        val lines = text.lines().map { it.trim() }.filter { it.isNotEmpty() }
        val variant = lines.indexOfFirst { it.startsWith("#EXT-X-STREAM-INF") }
        if (variant >= 0 && variant + 1 < lines.size && depth < 3) {
            return fetch(base.resolve(lines[variant + 1]).toString(), depth + 1, headers)
        }
        val segments = lines.withIndex().filter { !it.value.startsWith("#") }.mapIndexed { i, (at, line) ->
            val duration = lines.getOrNull(at - 1)?.takeIf { it.startsWith("#EXTINF:") }?.substring(8)?.substringBefore(',')
            M3u8Segment("$i.ts", base.resolve(line).toString(), duration?.toDoubleOrNull() ?: 0.0)
        }
        return M3u8Playlist(url, segments, headers)
    }
}
