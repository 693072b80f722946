/*
 * Sets a user and the reward and share settings, then opens the share screen and reads the views
 * of its single ShareFragment. It checks the invite count and the reward rules built from four
 * tiers, one of them blank. Tapping share should start a system chooser whose wrapped intent
 * carries the message with the URL appended. The back arrow in the title bar should finish the
 * activity.
 */
package com.lanrorex.lvd.ui.share

import android.content.Intent
import com.lanrorex.lvd.bean.UserInfo
import com.lanrorex.lvd.ui.LvdTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.PlayerConfig
import store.AppStore

/** Share page: the user's invitations, the rewards, the share text, sharing through the system, back. */
@RunWith(RobolectricTestRunner::class)
class ShareActivityTest : LvdTest() {
    @Test
    fun showsInvitationsAndShares() {
        // invNumber is kept as a string and shown inside the invite label as 已邀请：3人.
        AppStore.saveUser(UserInfo(account = "tester", invNumber = "3"))
        PlayerConfig.shareMsg = "一起来看片"
        PlayerConfig.shareUrl = "https://example.org/s"
        // Four reward tiers, each a number of invites and a number of member days; the third is
        // blank on purpose.
        PlayerConfig.yqNumberYi = "1"; PlayerConfig.yqTimeYi = "1"
        PlayerConfig.yqNumberEr = "5"; PlayerConfig.yqTimeEr = "7"
        PlayerConfig.yqNumberSan = ""; PlayerConfig.yqTimeSan = ""
        PlayerConfig.yqNumberSi = "50"
        val activity = Robolectric.buildActivity(ShareActivity::class.java).setup().get()
        // Runs posted main-thread work so the fragment's views are bound before they are read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val b = activity.supportFragmentManager.fragments.filterIsInstance<ShareFragment>().single().mBinding
        assertEquals("已邀请：3人", b.tvInvite.text.toString())
        // Each tier with both values makes its own line. The blank third tier adds no line, and
        // the fourth, whose days this test leaves unset, shows only its invite count.
        assertEquals("邀请1人，送1天会员\n邀请5人，送7天会员\n邀请50人", b.tvRules.text.toString())

        b.tvShare.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The share text is the message followed directly by the URL, with no separator.
        assertEquals("一起来看片https://example.org/s", send.getStringExtra(Intent.EXTRA_TEXT))

        b.titleBar.leftView.performClick()
        assertTrue(activity.isFinishing)
    }
}
