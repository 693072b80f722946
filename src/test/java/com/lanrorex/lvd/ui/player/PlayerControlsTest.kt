/*
 * Tests the player's control surfaces on video 101. The control bar's full-screen button and speed
 * popup are checked first, then the SettingDialog fragment's scale, timer, decoder and proxy
 * choices, then the cast picker. tapText finds and clicks a row by exact text in the latest
 * dialog. The timer step advances the main looper's clock by 31 minutes, so the 30-minute stop
 * fires without real waiting.
 */
package com.lanrorex.lvd.ui.player

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvivio.video.ui.weight.dialog.SettingDialog
import com.zenrolin.jianying.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import player.PlayerConfig
import java.time.Duration

/** Player controls: the control bar's speed, the settings panel's choices, the cast picker. */
@RunWith(RobolectricTestRunner::class)
class PlayerControlsTest : PlayerTest() {
    /** The texts of a popup's rows, and a tap on the one reading [text]. */
    private fun tapText(root: View, text: String): Boolean = when (root) {
        is TextView -> (root.text.toString() == text).also { if (it) root.performClick() }
        is ViewGroup -> (0 until root.childCount).any { tapText(root.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun theControlBarSetsTheSpeed() {
        val activity = open(101)
        val bar = activity.controller.vodControlView!!
        // Going full screen shows the top container of the control bar.
        bar.fullScreen.performClick()
        assertTrue(activity.mBinding.videoView.isFullScreen())
        assertEquals(View.VISIBLE, bar.topContainer.visibility)

        bar.speedText.performClick()
        // Picking "1.5X" sets both the label and the video's speed to 1.5. "正常" returns the speed
        // to 1.
        assertTrue(tapText(ShadowDialog.getLatestDialog().window!!.decorView, "1.5X"))
        assertEquals("1.5X", bar.speedText.text)
        assertEquals(1.5f, activity.mBinding.videoView.getSpeed())
        bar.speedText.performClick()
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "正常")
        assertEquals(1f, activity.mBinding.videoView.getSpeed())
    }

    @Test
    fun theSettingsPanelAppliesItsChoices() {
        val activity = open(101)
        val video = activity.mBinding.videoView
        activity.controller.titleView!!.findViewById<View>(R.id.tv_setting).performClick()
        // The panel is a fragment found by its tag, and its binding is driven directly.
        var panel = activity.supportFragmentManager.findFragmentByTag("SettingDialog") as SettingDialog
        panel.mBinding.tv169.performClick()
        assertEquals(1, video.screenScaleType)
        assertEquals(1, PlayerConfig.scaleType())
        // For 16:9 in a 400×400 space, the render size is 400 wide and 400 × 9 / 16 = 225 high.
        // "Match" fills all of 400×400.
        assertEquals(listOf(400, 225), video.renderSize(400, 400).toList())
        panel.mBinding.tvMatch.performClick()
        assertEquals(listOf(400, 400), video.renderSize(400, 400).toList())

        // "after this episode" outlives the panel being opened again
        panel.mBinding.tvPlayNow.performClick()
        // dismissNow removes the fragment at once. The panel opened next is a new instance, which
        // has to read the "after this episode" choice back, timedOff 1, and show it selected.
        panel.dismissNow()
        activity.controller.titleView!!.findViewById<View>(R.id.tv_setting).performClick()
        panel = activity.supportFragmentManager.findFragmentByTag("SettingDialog") as SettingDialog
        settle()
        assertEquals(1L, PlayerConfig.timedOff)
        assertEquals(1L, activity.controller.controlWrapper.getTimedOff())
        assertTrue(panel.mBinding.tvPlayNow.isSelected)

        // 30 minutes: the player pauses and says so when they are up
        panel.mBinding.tvPlay30.performClick()
        // The 30-minute timer is a remaining time between 1 and 1,800,000 ms.
        assertTrue(activity.controller.controlWrapper.getTimedOff() in 1..30 * 60_000L)
        video.start()
        // idleFor runs every task due within 31 minutes, including the timer. Afterwards timedOff
        // is back to 0, playState is not 3, and a notice with "知道了" is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31))
        assertEquals(0L, PlayerConfig.timedOff)
        assertTrue(video.playState != 3)
        assertTrue(tapText(ShadowDialog.getLatestDialog().window!!.decorView, "知道了"))

        // Soft decoding clears hardwareDecode. Closing the proxy clears proxyEnabled and changes
        // the label to "(已关闭)".
        panel.mBinding.tvPlaySoft.performClick()
        assertEquals(false, PlayerConfig.hardwareDecode)
        panel.mBinding.tvProxyClose.performClick()
        assertEquals(false, PlayerConfig.proxyEnabled)
        assertEquals("(已关闭)", panel.mBinding.tvProxy.text)
    }

    @Test
    fun theCastPickerFindsNoDevice() {
        val activity = open(101)
        activity.controller.titleView!!.findViewById<View>(R.id.tv_cast).performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_cast)
        settle()
        // With no device found the list is empty and castView stays hidden.
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.GONE, activity.controller.castView!!.visibility)
    }
}
