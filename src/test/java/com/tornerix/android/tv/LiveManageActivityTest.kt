/*
 * Checks the live source list against the local LiveSourceServer. main is saved as the default
 * live config; spare and broken are looked up as further type-1 configs. Tests open the activity,
 * then click a row's delete or load control. A load either finishes the activity with the new
 * lives and current config, or toasts the error and stays open.
 */
package com.tornerix.android.tv

import android.widget.TextView
import api.config.LiveConfig
import com.github.catvod.utils.Prefs
import com.tornerix.android.tv.bean.Config
import com.tornerix.android.tv.ui.activity.LiveManageActivity
import com.zenrolin.jianying.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.LiveSourceServer

/** T2: the live sources kept, one deleted, another loaded from the live source. */
@RunWith(RobolectricTestRunner::class)
class LiveManageActivityTest : TvTest() {
    private val server = LiveSourceServer()
    private val main = server.url() + "/live.json"
    /**
     * Points at the same file as main under a different URL, so it counts as a separate config.
     * broken answers with HTTP 404.
     */
    private val spare = "$main?copy=1"
    private val broken = server.url() + "/missing.json"

    @Before fun configs() {
        LiveConfig.get().config(null)
        Prefs.put("defaultApi", main)
        // Only main is saved explicitly. Yet after broken is deleted, getAll still lists spare, so
        // find alone is enough to keep a config.
        Config.find(main, 1).save()
        Config.find(spare, 1)
        Config.find(broken, 1)
    }

    @After fun stop() = server.stop()

    private fun open() = Robolectric.buildActivity(LiveManageActivity::class.java).setup().get()

    private fun LiveManageActivity.row(position: Int) = binding.listRecycler.findViewHolderForAdapterPosition(position)!!.itemView

    @Test fun listsDeletesAndLoads() {
        // recommendUrl gives spare the display name 备用源. broken has no name there, so its row
        // shows its URL.
        Prefs.put("appUpdate", """{"recommendUrl":[{"url":"$spare","name":"备用源"}]}""")
        val activity = open()
        // main is the defaultApi, so it appears in the header under this label and not as a list
        // row.
        assertEquals("系统默认订阅", activity.binding.vodUrl.text.toString())
        assertEquals(listOf("备用源", broken), (0..1).map { activity.row(it).findViewById<TextView>(R.id.text).text.toString() })

        // Removes broken from the stored configs and from the list, which leaves one row.
        activity.row(1).findViewById<android.view.View>(R.id.ivDelete).performClick()
        assertEquals(listOf(main, spare), Config.getAll(1).map { it.url })
        waitFor { activity.binding.listRecycler.childCount == 1 }

        // Loading spare replaces the lives, activates the first one, makes spare the current
        // type-1 config and closes the screen.
        activity.row(0).findViewById<android.view.View>(R.id.llClick).performClick()
        waitFor { activity.isFinishing }
        assertEquals(listOf("央视频道", "卫视频道"), LiveConfig.getLives().map { it.name })
        assertTrue(LiveConfig.getLives()[0].isActivated)
        assertEquals(spare, Config.current(1).url)
    }

    @Test fun failedLoadTellsWhyAndStays() {
        val activity = open()
        // Row 1 is broken. The load fails with the server's status in the toast, and main stays
        // current.
        activity.row(1).findViewById<android.view.View>(R.id.llClick).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("HTTP 404", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertEquals(main, Config.current(1).url)
        // an answer without lives
        ShadowToast.reset()
        // The epg endpoint does answer, but not with lives, so this load must also toast and leave
        // the activity open.
        activity.loadConfig(Config.find(server.url() + "/epg?ch=东方卫视", 1))
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertFalse(activity.isFinishing)
    }
}
