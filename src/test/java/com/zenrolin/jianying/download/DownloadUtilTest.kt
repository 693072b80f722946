/*
 * Runs DownloadUtil's shared instance against a MockWebServer. A Recorder collects the listener
 * callbacks and releases its latch on success or failure, so each test waits up to ten seconds for
 * the background download. The tests check that the file is named from the URL path with the query
 * dropped, that ".mp4" is added when the name has no extension, and that a missing folder is
 * created. They also check that progress rises to 100 and that a 404 leaves no file.
 */
package com.zenrolin.jianying.download

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A video file downloaded in chunks into a folder, with progress; a missing file fails. */
@RunWith(RobolectricTestRunner::class)
class DownloadUtilTest {
    @get:Rule val folder = TemporaryFolder()
    private val server = MockWebServer()

    @After fun stop() = server.shutdown()

    private class Recorder : DownloadUtil.OnDownloadListener {
        // Counted down once, by whichever callback ends the download.
        val done = CountDownLatch(1)
        val progress = mutableListOf<Int>()
        var path: String? = null
        var failed = false
        override fun onDownloadSuccess(path: String) { this.path = path; done.countDown() }
        // Progress values are appended in the order they are reported, so ordering can be asserted
        // afterwards.
        override fun onDownloading(progress: Int) { this.progress += progress }
        override fun onDownloadFailed() { failed = true; done.countDown() }
    }

    @Test fun downloadsInChunksWithProgressIntoNewFolder() {
        val bytes = ByteArray(10_000) { (it % 251).toByte() }
        // throttleBody sends at most 2048 bytes per step: 10,000 bytes arrive as 2048, 2048, 2048,
        // 2048 and 1808, hence at least five progress reports.
        server.enqueue(MockResponse().setBody(Buffer().write(bytes)).throttleBody(2048, 0, TimeUnit.MILLISECONDS))
        val dir = File(folder.root, "videos/new")
        val rec = Recorder()
        DownloadUtil.get().download(server.url("/v/clip.mp4?x=1").toString(), dir.path, rec)
        assertTrue(rec.done.await(10, TimeUnit.SECONDS))
        // The name comes from the last path segment without "?x=1", and the missing "videos/new"
        // folder must have been created.
        assertEquals(File(dir, "clip.mp4").absolutePath, rec.path)
        assertArrayEquals(bytes, File(rec.path!!).readBytes())
        assertTrue(rec.progress.size >= 5)
        // Equal to its sorted copy means progress never goes down.
        assertEquals(rec.progress.sorted(), rec.progress)
        assertEquals(100, rec.progress.last())
    }

    @Test fun nameWithoutExtensionGetsMp4() {
        server.enqueue(MockResponse().setBody("abc"))
        val rec = Recorder()
        DownloadUtil.get().download(server.url("/file/abc").toString(), folder.root.path, rec)
        assertTrue(rec.done.await(10, TimeUnit.SECONDS))
        // An extensionless segment "abc" is saved as "abc.mp4".
        assertEquals(File(folder.root, "abc.mp4").absolutePath, rec.path)
    }

    @Test fun missingFileReportsFailure() {
        server.enqueue(MockResponse().setResponseCode(404).setBody("not found"))
        val rec = Recorder()
        DownloadUtil.get().download(server.url("/v/gone.mp4").toString(), folder.root.path, rec)
        assertTrue(rec.done.await(10, TimeUnit.SECONDS))
        assertTrue(rec.failed)
        // A 404 reports failure and leaves no partial file behind.
        assertTrue(!File(folder.root, "gone.mp4").exists())
    }
}
