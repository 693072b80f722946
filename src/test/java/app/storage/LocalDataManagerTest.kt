/*
 * Exercises LocalDataManager's save, find, list and delete calls for search history, watch
 * records, favourites, downloads and search rules, under Robolectric. Each test uses its own ids,
 * types and urls. The lists are expected newest first, and a lookup by id or episode returns a
 * single row or null. Downloads come from one of two sources: the stored rows, or
 * DownloadTaskStore.downloadList while that queue holds anything. The queue is therefore emptied
 * before every test.
 */
package app.storage

import android.os.SystemClock
import app.download.task.DownloadTaskStore
import com.lanrorex.lvd.bean.DBDownLoadBean
import com.lanrorex.lvd.bean.DBSource
import com.lanrorex.lvd.bean.SearchHistory
import com.lanrorex.lvd.bean.SearchRuleData
import com.lanrorex.lvd.bean.VideoCollectBean
import com.lanrorex.lvd.bean.VideoRecordBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The streaming app's local storage, opened by its Application on ObjectBox. */
@RunWith(RobolectricTestRunner::class)
class LocalDataManagerTest {

    /**
     * Runs before every test: while the queue holds anything, the download lookups read it instead
     * of the stored downloads.
     */
    @Before
    fun emptyQueue() = DownloadTaskStore.downloadList.clear()

    @Test
    fun searchHistoryIsKeptPerType() {
        // the same words again under type 1 re-stamp that entry instead of adding one
        for ((words, type) in listOf("斗罗大陆" to 1, "斗罗大陆" to 2, "凡人修仙传" to 1, "斗罗大陆" to 1)) {
            // A 10 ms gap gives each save a later time stamp, so the list order below follows the
            // order of the saves.
            SystemClock.sleep(10)
            LocalDataManager.saveSearchHistory(SearchHistory(history = words, type = type))
        }

        // Newest first: the last save re-stamped 斗罗大陆, putting it ahead of 凡人修仙传, and type 1 holds
        // two entries, not three.
        assertEquals(listOf("斗罗大陆", "凡人修仙传"), LocalDataManager.findSearchHistoryByType(1).map { it.history })
        // Type 2 keeps its own entry for the same words, untouched by the re-stamp under type 1.
        assertEquals(listOf("斗罗大陆"), LocalDataManager.findSearchHistoryByType(2).map { it.history })
        // Deletes type 1 only; type 2's entry stays.
        LocalDataManager.deleteSearchHistoryByType(1)
        assertTrue(LocalDataManager.findSearchHistoryByType(1).isEmpty())
        assertEquals(1, LocalDataManager.findSearchHistoryByType(2).size)
    }

    @Test
    fun watchRecordsComeNewestFirst() {
        // Rows put straight into the box keep the createTime they were given; only the last record
        // goes through saveRecord.
        val box = LocalDataManager.getVideoRecordBox()
        box.put(VideoRecordBean(videoId = 1, videoName = "旧", createTime = 100))
        box.put(VideoRecordBean(videoId = 2, videoName = "新", createTime = 300))
        // A second row for videoId 1, timed between the other two.
        box.put(VideoRecordBean(videoId = 1, videoName = "中", createTime = 200))
        // No createTime is given here; saveRecord stamps the current time, which is checked at the
        // end.
        val record = VideoRecordBean(videoId = 3, videoName = "刚看", videoCurPos = 61_000, seriesName = "第2集")
        LocalDataManager.saveRecord(record)

        // Newest first by createTime: the record just saved is stamped with the current seconds,
        // far above 300, followed by 300, 200 and 100.
        assertEquals(listOf("刚看", "新", "中", "旧"), LocalDataManager.getAllRecords().map { it.videoName })
        // With two rows for videoId 1, the lookup returns 中 (createTime 200) rather than 旧 (100).
        assertEquals("中", LocalDataManager.findRecordByVideoId(1)!!.videoName)
        val stored = LocalDataManager.findRecordByVideoId(3)!!
        assertEquals(61_000L, stored.videoCurPos)
        assertEquals("第2集", stored.seriesName)
        // createTime is in seconds, so it must lie within 5 of the clock's milliseconds divided by
        // 1000.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - stored.createTime) < 5)
    }

    @Test
    fun collectsAreAddedAndRemoved() {
        // The createTime values 1 and 2 set the list order.
        LocalDataManager.saveCollect(VideoCollectBean(videoId = 8, videoName = "雪中悍刀行", createTime = 1))
        LocalDataManager.saveCollect(VideoCollectBean(videoId = 9, videoName = "庆余年", createTime = 2))
        assertEquals("雪中悍刀行", LocalDataManager.findCollectByVideoId(8)!!.videoName)
        // Newest first: 9 (time 2) before 8 (time 1).
        assertEquals(listOf(9, 8), LocalDataManager.getAllCollects().map { it.videoId })

        LocalDataManager.deleteCollectByVideoId(8)
        assertNull(LocalDataManager.findCollectByVideoId(8))
        assertEquals(listOf(9), LocalDataManager.getAllCollects().map { it.videoId })
    }

    @Test
    fun downloadsAreFoundByEpisodeWithTheirSources() {
        // A finished episode with a local file and a source index, plus one source row attached
        // through dbSourceList.
        val done = DBDownLoadBean(videoId = 7, seriesName = "第1集", localUrl = "/down/7/1.mp4", downState = 5, sourceIndex = 1)
        done.dbSourceList.add(DBSource(seriesUrl = "https://a.example/1.m3u8", sourceFrom = "lz"))
        LocalDataManager.saveDownload(done)
        // A second episode of the same video, with parseIndex null, to see that the null is kept.
        LocalDataManager.saveDownload(DBDownLoadBean(videoId = 7, seriesName = "第2集", downState = 3, parseIndex = null))

        // Found by videoId together with seriesName; the attached sources come back with it.
        val found = LocalDataManager.findDownloadWithLocalUrl(7, "第1集")!!
        assertEquals("/down/7/1.mp4", found.localUrl)
        assertEquals(1, found.sourceIndex)
        assertEquals(listOf("lz"), found.dbSourceList.map { it.sourceFrom })
        assertNull(LocalDataManager.findDownloadBean(7, "第2集")!!.parseIndex)
        // An episode that was never saved gives null.
        assertNull(LocalDataManager.findDownloadBean(7, "第3集"))
        // Two episodes of one video count as two rows.
        assertEquals(2, LocalDataManager.getAllDownloads().size)

        // while tasks are queued, the queue is searched and listed instead of the box
        DownloadTaskStore.downloadList.add(DBDownLoadBean(videoId = 7, seriesName = "第3集"))
        // The queued 第3集 is found although it was never saved.
        assertNotNull(LocalDataManager.findDownloadBean(7, "第3集"))
        // The stored 第1集 is no longer found, and the list now shows the single queued entry
        // instead of the two stored rows.
        assertNull(LocalDataManager.findDownloadBean(7, "第1集"))
        assertEquals(1, LocalDataManager.getAllDownloads().size)
    }

    @Test
    fun rulesAreListedByTypeAndFoundByExactUrl() {
        // The details url has a capital B.
        LocalDataManager.saveSearchRule(SearchRuleData(title = "A", detailsUrl = "https://b.example/Book/1", type = 1, time = 10))
        // Kept in a variable so the same object can later be passed to deleteSearchRule.
        val second = SearchRuleData(title = "B", detailsUrl = "https://b.example/book/2", type = 1, time = 20, isLocal = true)
        LocalDataManager.saveSearchRule(second)
        LocalDataManager.saveSearchRule(SearchRuleData(title = "C", detailsUrl = "https://c.example/3", type = 2, time = 30))

        // Only type 1, newest time first: B (20) before A (10); C, of type 2, is left out.
        assertEquals(listOf("B", "A"), LocalDataManager.findSearchRulesByType(1).map { it.title })
        assertTrue(LocalDataManager.findSearchRuleByDetailsUrl("https://b.example/book/2")!!.isLocal)
        // The match is exact and case sensitive: the lowercase book/1 does not find the stored
        // Book/1.
        assertNull(LocalDataManager.findSearchRuleByDetailsUrl("https://b.example/book/1"))
        LocalDataManager.deleteSearchRule(second)
        assertEquals(listOf("A"), LocalDataManager.findSearchRulesByType(1).map { it.title })
    }
}
