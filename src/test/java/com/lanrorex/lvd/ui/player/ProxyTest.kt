package com.lanrorex.lvd.ui.player

import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.PlayerConfig
import video.cache.LocalProxyServer
import java.nio.file.Files

/** The HLS caching proxy: an episode's playlist plays from 127.0.0.1, each segment fetched once and then kept. */
@RunWith(RobolectricTestRunner::class)
class ProxyTest : PlayerTest() {
    /**
     * Makes a blocking OkHttp call and returns only the body text; the status code is dropped, so
     * callers that care about it build their own call.
     */
    private fun fetch(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()

    @Test
    fun anEpisodePlaysThroughTheProxyAndItsSegmentsAreKept() {
        // Undoes the false that the base class's before step sets, so this one episode plays
        // through the proxy.
        PlayerConfig.proxyEnabled = true
        val activity = open(201)
        val url = activity.mBinding.videoView.url
        // The match keeps the scheme, host and port; group 1 is the port, and the whole match is
        // the prefix later joined with segment paths.
        val proxy = Regex("^http://127\\.0\\.0\\.1:(\\d+)").find(url)!!
        assertTrue(proxy.groupValues[1].toInt() > 0 && url.endsWith("/video.m3u8"))
        val playlist = fetch(url)
        assertTrue(playlist.startsWith("#EXTM3U") && playlist.contains("#EXTINF:10.0,"))
        // single throws unless the playlist lists exactly one segment line, so this also pins the
        // first playlist of episode 201 at one segment.
        val segment = playlist.lines().single { it.isNotEmpty() && !it.startsWith("#") }
        assertTrue(segment.startsWith("/"))
        // The expected body names the origin path /play/201/2/1-0.ts, which shows the proxy
        // fetched that origin segment for this local path.
        assertEquals("segment /play/201/2/1-0.ts", fetch(proxy.value + segment))
        // the origin goes away: the segment now comes from the cache
        server.stop()
        assertEquals("segment /play/201/2/1-0.ts", fetch(proxy.value + segment))
        // one it never fetched is an error
        assertEquals(500, OkHttpClient().newCall(Request.Builder().url(proxy.value + segment.replace("/0.ts", "/1.ts")).build()).execute().code)
    }

    @Test
    fun noFileOutsideItsCacheIsServed() {
        // The file's text is known, so any leak of it would show in the answer below.
        val outside = Files.createTempDirectory("out").resolve("list.m3u8").toFile().apply { writeText("#EXTM3U secret") }
        // Reuses the running proxy if there is one; otherwise it makes one and stores it as the
        // shared instance.
        val proxy = LocalProxyServer.instance ?: LocalProxyServer().also { LocalProxyServer.instance = it }
        // getLocalProxyUrl is a suspend function, so the test waits for it with runBlocking.
        val url = runBlocking { proxy.getLocalProxyUrl(outside.path) }
        assertEquals("", fetch(url))
    }
}
