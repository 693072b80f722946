/*
 * Drives episode downloads end to end, on top of PlayerTest's open, click, settle and until
 * helpers. Each test starts with an empty in-memory task list and a download folder under the
 * app's files directory. It queues downloads either through the player's download sheet or
 * straight through the view model. It then polls LocalDataManager records, looked up by video id
 * and episode name, until they reach state 5 (finished) or 4 (failed). Last it checks the files on
 * disk, the records' fields, the DownActivity list texts and, in the second test, what
 * MainActivity's start-up keeps.
 */
package com.lanrorex.lvd.ui.mine.download

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.download.task.DownloadTaskStore
import app.storage.LocalDataManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrorex.lvd.App
import com.lanrorex.lvd.bean.DBDownLoadBean
import com.lanrorex.lvd.ui.MainActivity
import com.lanrorex.lvd.ui.player.PlayerTest
import com.lanrorex.lvd.ui.texts
import com.welvivio.video.bean.PlayBean
import com.welvivio.video.bean.PlayBean.SourceBean
import com.welvivio.video.bean.PlayBean.SourceBean.UrlBean
import com.zenrolin.jianying.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import player.PlayerConfig
import java.io.File

/** Episode downloads: the player's sheet, the MP4 pipeline on the stand-in's files, the list screen, the shell's clean-up. */
@RunWith(RobolectricTestRunner::class)
class DownloadTest : PlayerTest() {
    /**
     * A getter rather than a stored value, so it re-reads PlayerConfig.downloadDir each time and
     * follows the path that folder() sets before each test.
     */
    private val dir get() = File(PlayerConfig.downloadDir)

    /**
     * Clearing the task list keeps tasks queued by one test from being resumed or counted in the
     * next. Pointing the folder at filesDir/Download makes paths such as dir/402/1.mp4 known in
     * advance.
     */
    @Before fun folder() {
        DownloadTaskStore.downloadList.clear()
        PlayerConfig.downloadDir = File(ApplicationProvider.getApplicationContext<App>().filesDir, "Download").path
    }

    /**
     * Returns null until the pipeline has stored a record for that video and episode name, so the
     * until loops below poll past null with ?. rather than failing.
     */
    private fun record(videoId: Int, name: String) = LocalDataManager.findDownloadBean(videoId, name)

    /**
     * Depth-first search for a Button whose text equals text exactly. The first match in child
     * order wins, and null comes back when none matches, so callers use !! to fail at once.
     */
    private fun button(view: View, text: String): View? = when {
        view is Button && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), text) }
        else -> null
    }

    /** Opens the screen that the intent names, and its texts. */
    private fun <A : android.app.Activity> shown(screen: Class<A>, intent: Intent = Intent()): List<String> {
        // setClass overwrites the intent's target with screen, so an intent captured from another
        // activity's shadow can be replayed here. setup() runs create, start and resume, and
        // settle() lets posted work draw before texts reads the tree.
        val activity = Robolectric.buildActivity(screen, intent.setClass(ApplicationProvider.getApplicationContext(), screen)).setup().get()
        settle()
        return texts(activity.window.decorView)
    }

    @Test
    fun oneEpisodeThenAllDownloadIntoTheFolderAndTheListShowsThem() {
        // Registered before anything is queued, so states holds every downState posted on the bus,
        // in order. observeForever needs no lifecycle owner.
        val states = mutableListOf<Int>()
        LiveEventBus.get(DBDownLoadBean::class.java).observeForever { states += it.downState }
        val player = open(402)
        // The download button on the first details row opens the sheet as a dialog, which is then
        // fetched as the latest dialog.
        click(player.mBinding.recyclerDetails, 0, R.id.tv_down)
        val sheet = ShadowDialog.getLatestDialog()
        val grid = sheet.findViewById<RecyclerView>(R.id.recycler_down)
        settle()
        assertEquals(listOf("1", "2", "3", "4"), texts(grid))
        sheet.findViewById<View>(R.id.iv_sort).performClick()
        settle()
        assertEquals(listOf("4", "3", "2", "1"), texts(grid))

        // After the sort the grid reads 4, 3, 2, 1, so position 2 is episode "2", not episode 3.
        click(grid, 2, R.id.cl_bg)
        until { record(402, "2")?.downState == 5 }
        val one = record(402, "2")!!
        // Episode n is stored as n-1.mp4 and is n × 65536 bytes long (see the loop below), so
        // episode "2" lands at 402/1.mp4 with 131072 bytes.
        assertEquals(File(dir, "402/1.mp4").path, one.localUrl)
        assertEquals(2 * 65536L, File(one.localUrl).length())
        assertEquals(listOf(100, 2 * 65536L, "已完成"), listOf(one.progress, one.totalCount, one.stateName))
        // Seeing 3 among the states shows that an in-between state was posted before the final 5.
        assertTrue(3 in states && states.last() == 5)
        // the chosen source first, the other to fall back on
        assertEquals(listOf("${server.url()}/play/402/2/2.mp4", "${server.url()}/play/402/1/2.mp4"), one.dbSourceList.map { it.seriesUrl })

        // One episode is already done, so "download all" asks about the remaining 3, and the "确定"
        // button confirms.
        sheet.findViewById<View>(R.id.tv_down).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(texts(confirm.window!!.decorView).contains("确定要下载3个视频么?"))
        button(confirm.window!!.decorView, "确定")!!.performClick()
        until { (1..4).all { record(402, "$it")?.downState == 5 } }
        for (n in 1..4) assertEquals(n * 65536L, File(dir, "402/${n - 1}.mp4").length())
        // Exactly 4 records: queuing all episodes did not add a second record for episode 2.
        assertEquals(4L, LocalDataManager.downBox().count())
        // every episode has its record: "download all" is off, and says so
        assertFalse(sheet.findViewById<View>(R.id.tv_down).isEnabled)
        settle()
        // performClick calls the listener even though the view is disabled, which is how the toast
        // is reached.
        sheet.findViewById<View>(R.id.tv_down).performClick()
        assertEquals("已经全部下载了", ShadowToast.getTextOfLatestToast())

        sheet.findViewById<View>(R.id.tv_look).performClick()
        // tv_look starts DownActivity. Its intent is taken from the player's shadow and replayed
        // through shown.
        val list = shown(DownActivity::class.java, shadowOf(player).nextStartedActivity)
        // The list shows episode 2 first, since it was downloaded first, then 1, 3 and 4. Each row
        // is the name followed by its state text, after the "我的下载" header.
        assertEquals(listOf(2, 1, 3, 4).flatMap { listOf("美食之旅 $it", "已完成") }, list.drop(list.indexOf("我的下载") + 1))
    }

    @Test
    fun aFailingSourceFallsToTheNextAndWithNoneLeftTheDownloadFails() {
        val player = open(402)
        val missing = "${server.url()}/play/402/9/1.mp4"
        // Source 0 gives both episodes the same address, which the assertions below show fails.
        // Source 1 has a working address for "第1集" only, so just that episode has somewhere to
        // fall back to.
        val play = PlayBean().apply {
            sourceList += SourceBean().apply { seriesUrls += listOf(UrlBean(missing, "第1集"), UrlBean(missing, "第2集")) }
            sourceList += SourceBean().apply { seriesUrls += UrlBean("${server.url()}/play/402/2/1.mp4", "第1集") }
            sourceBean = sourceList[0]
        }
        // Queues every episode of sourceBean for video id 777, named "备用片".
        player.downViewModel.addDownLoad(play, 777, "", "备用片", "") {}
        // Waits until both episodes have reached either 4 or 5, so both outcomes are settled
        // before anything is checked.
        until { listOf("第1集", "第2集").all { record(777, it)?.downState in listOf(4, 5) } }
        val fallback = record(777, "第1集")!!
        // Episode 1 moved on to source index 1 and finished from that source's address. Episode 2
        // has no entry in source 1, so it ends at state 4 with an empty localUrl.
        assertEquals(listOf(5, 1, "${server.url()}/play/402/2/1.mp4"), listOf(fallback.downState, fallback.sourceIndex, fallback.downUrl))
        assertEquals(65536L, File(fallback.localUrl).length())
        val failed = record(777, "第2集")!!
        assertEquals(listOf(4, "下载失败", ""), listOf(failed.downState, failed.stateName, failed.localUrl))
        // 777/1.mp4 would be episode 2's path (index 1). No file is left there after the failure.
        assertFalse(File(dir, "777/1.mp4").exists())

        assertTrue(shown(DownActivity::class.java).containsAll(listOf("备用片 第1集", "已完成", "备用片 第2集", "下载失败")))

        // the shell's clean-up at start keeps both records and the finished file
        DownloadTaskStore.downloadList.clear()
        val connectivity = ApplicationProvider.getApplicationContext<App>().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { ViewModelProvider(main)[DownViewModel::class.java].isWifi }
        assertEquals(2L, LocalDataManager.downBox().count())
        assertTrue(File(fallback.localUrl).exists())
    }
}
