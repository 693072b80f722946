package com.lanrorex.lvd.ui

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.storage.LocalDataManager
import com.google.gson.Gson
import com.lanrorex.lvd.App
import com.lanrorex.lvd.bean.ConfigBean
import com.lanrorex.lvd.bean.DBDownLoadBean
import com.lanrorex.lvd.bean.DBSource
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrorex.lvd.ui.home.HomeViewModel
import com.lanrorex.lvd.ui.mine.download.DownActivity
import com.lanrorex.lvd.ui.mine.download.DownViewModel
import com.lanrorex.lvd.ui.novel.SearchNovelActivity
import com.lanrorex.lvd.ui.search.SearchActivity
import com.zenrolin.jianying.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import player.PlayerConfig
import store.AppStore
import java.io.File

/** Main shell: tabs, record events, notice and update popups from the stand-in's config, exit popup, shortcuts, clean-up of downloads on Wi-Fi. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : LvdTest() {
    private fun storeServerConfig() {
        val json = OkHttpClient().newCall(Request.Builder().url(server.url() + "/shark/api.php?action=configs").build()).execute().body!!.string()
        AppStore.config = Gson().fromJson(json, ConfigBean::class.java).config
    }

    @Test
    fun tabsPopupsAndExit() {
        // The config is stored before the activity is built, and the popup checks below rely on
        // what it holds.
        storeServerConfig()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.mBinding.mainNav
        assertEquals(listOf("首页", "排行", "推广", "我的"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
        // Selecting item id 3 must move the pager to page 3, so item ids and pager pages line up
        // here.
        nav.selectedItemId = 3
        assertEquals(3, activity.mBinding.mainPager.currentItem)

        // "record" events refresh the watch records (1) or the collects
        val home = ViewModelProvider(activity)[HomeViewModel::class.java]
        LiveEventBus.get<Int>("record").post(1)
        // waitFor idles the main looper until the view model's reply lands; the null checks only
        // show that something arrived, not what it holds.
        waitFor { home.videoRecords.value != null }
        LiveEventBus.get<Int>("record").post(2)
        waitFor { home.collects.value != null }

        // the stand-in's version 2.0 differs from the app's 1.0: the update popup, over the notice
        val shown = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { texts(it.window!!.decorView) }
        // Only dialogs still showing count; exactly two are expected, in the order they were
        // shown, so the notice sits under the update popup.
        assertEquals(2, shown.size)
        assertTrue(shown[0].contains("公告"))
        assertTrue(shown[1].contains("立即升级"))

        // Back does not finish at once; it raises the exit confirmation, which is then the latest
        // dialog.
        activity.onBackPressedDispatcher.onBackPressed()
        val exit = ShadowDialog.getLatestDialog()
        assertTrue(texts(exit.window!!.decorView).contains("确定要退出应用吗？"))
        exit.findViewById<View>(R.id.tv_exit).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun launcherShortcutsOpenTheirScreens() {
        // Each pair is a shortcut intent action and the screen it should open; a new MainActivity
        // is built for every action, and its next started activity is compared by class name.
        for ((action, screen) in listOf("search_video" to SearchActivity::class, "search_novel" to SearchNovelActivity::class, "down" to DownActivity::class)) {
            val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).setAction(action)
            val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            assertEquals(screen.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun downloadsWithoutTheirFilesAreCleanedUp() {
        // The clean-up looks in PlayerConfig.downloadDir, so it is pointed at this folder before
        // any rows are written.
        val dir = File(ApplicationProvider.getApplicationContext<App>().filesDir, "down").apply { mkdirs() }
        PlayerConfig.downloadDir = dir.path
        // Three cases follow: folder 101 holds a real file and a row with downState 5, row 202 has
        // a related source but no folder, and folder 999 has no row at all.
        val kept = File(dir, "101").apply { mkdirs() }
        File(kept, "1.mp4").writeText("video")
        val orphan = File(dir, "999").apply { mkdirs() }
        val box = LocalDataManager.downBox()
        box.put(DBDownLoadBean(videoId = 101, savePath = kept.path, localUrl = File(kept, "1.mp4").path, downState = 5))
        val gone = DBDownLoadBean(videoId = 202, savePath = File(dir, "202").path, downState = 3)
        // The row is put before its source list is changed, so the row has an id the relation can
        // attach to.
        box.put(gone)
        gone.dbSourceList.add(DBSource(seriesUrl = "http://127.0.0.1/202/1.m3u8"))
        gone.dbSourceList.applyChangesToDb()

        val context = ApplicationProvider.getApplicationContext<App>()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // The active network is marked as Wi-Fi, the condition this test expects to start the
        // clean-up.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val downloads = ViewModelProvider(activity)[DownViewModel::class.java]
        waitFor { downloads.isWifi }
        // Afterwards only row 101 and its folder remain, the removed row's DBSource is gone as
        // well, and the folder with no row is deleted.
        assertEquals(1L, box.count())
        assertTrue(kept.exists())
        assertEquals(101, box.all.single().videoId)
        assertEquals(0L, LocalDataManager.boxStore!!.boxFor(DBSource::class.java).count())
        assertFalse(orphan.exists())
    }
}
