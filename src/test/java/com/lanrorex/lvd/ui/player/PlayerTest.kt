package com.lanrorex.lvd.ui.player

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ads.AdConfig
import com.lanrorex.lvd.App
import com.lanrorex.lvd.ui.LvdTest
import com.welvivio.video.help.player.VideoView
import converter.JsonConverter
import net.NetHelper
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import player.PlayerConfig
import store.AppStore
import java.time.Duration

/** The player screen opened as a list opens it, on the API stand-in. */
abstract class PlayerTest : LvdTest() {
    @Before fun net() {
        NetHelper.init(ApplicationProvider.getApplicationContext<App>(), JsonConverter(), hosts(server.url()))
        // what the start stores from the config's key (the native key helper's stand-in hands it back as it is)
        AppStore.hulueKey = "hl-key"
        AdConfig.rewardPending = false
        AdConfig.adPlayerReward = false
        VideoView.shouldPause = false
        // episodes play from their own addresses (the caching proxy has its own test)
        PlayerConfig.proxyEnabled = false
    }

    /** Opens the video [vodId] and waits until its first episode is on its way. */
    fun open(vodId: Int): PlayerActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), PlayerActivity::class.java).putExtra("vodId", vodId)
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        until { activity.mBinding.videoView.url.isNotEmpty() }
        settle()
        return activity
    }

    /** Runs the main looper, its clock going on, until the condition holds (requests answer on other threads). */
    fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** Lets frames and short delays run. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    fun click(recycler: RecyclerView, position: Int, id: Int) =
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()

    fun address(vodId: Int, source: Int, episode: Int) = "${server.url()}/play/$vodId/$source/$episode.m3u8"
}
