/*
 * The smallest form of the HLS caching proxy that ExoVideoView calls, until LocalProxyServer.kt (issue 14)
 * joins the build and this file goes: it caches nothing, so a playlist plays from its own address.
 */
package video.cache

import m3u8.M3u8Playlist

class LocalProxyServer {
    interface PortListener {
        fun onPortChanged(port: Int)
    }

    var portListener: PortListener? = null

    fun stop() {}

    suspend fun getProxyUrl(m3u8: M3u8Playlist): String = m3u8.url

    suspend fun getLocalProxyUrl(path: String): String = path

    companion object {
        var instance: LocalProxyServer? = null
    }
}
