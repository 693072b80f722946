/*
 * Checks the mine tab of the main screen, reached through openMine, which builds MainActivity,
 * selects bottom item 3 and waits until the MineFragment is resumed. One test runs signed out; the
 * other saves a member through AppStore and puts seven watch records into ObjectBox before opening
 * the tab, so the tab finds them on first display. Screens opened from the tab are read one per
 * tap from the activity's next started intent.
 */
package com.lanrorex.lvd.ui.mine

import android.content.Intent
import androidx.core.view.isVisible
import app.storage.LocalDataManager
import com.drake.brv.utils.bindingAdapter
import com.lanrorex.lvd.bean.UserInfo
import com.lanrorex.lvd.bean.VideoRecordBean
import com.lanrorex.lvd.ui.LvdTest
import com.lanrorex.lvd.ui.MainActivity
import com.lanrorex.lvd.ui.mine.download.DownActivity
import com.lanrorex.lvd.ui.mine.person.NoticeActivity
import com.lanrorex.lvd.ui.mine.setting.SettingActivity
import com.lanrorex.lvd.ui.mine.setting.tap
import com.lanrorex.lvd.ui.player.PlayerActivity
import com.lanrorex.lvd.ui.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import store.AppStore

/** Mine tab: the signed-in user and membership, the latest six watch records from ObjectBox, the grid's screens. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest : LvdTest() {
    /** Starts the main screen and opens its mine tab, as a tap on the bottom bar does. */
    private fun openMine(): MineFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.mBinding.mainNav.selectedItemId = 3
        waitFor { activity.supportFragmentManager.fragments.any { it is MineFragment && it.isResumed } }
        // single fails unless exactly one MineFragment is attached.
        return activity.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    @Test
    fun aSignedOutUserIsAskedToSignInAndSeesNoMemberBadge() {
        val b = openMine().mBinding
        // Signed out, the login text asks to sign in and the member badge stays hidden.
        assertEquals("立即登录", b.tvLogin.text.toString())
        assertFalse(b.ivVip.isVisible)
    }

    @Test
    fun userRecordsAndGrid() {
        // A vip value one day ahead, in seconds, marks a current member, giving the expiry text
        // and the badge.
        val expiry = System.currentTimeMillis() / 1000 + 86_400
        AppStore.saveUser(UserInfo(account = "tester", vip = expiry.toString(), name = "小明"))
        val box = LocalDataManager.getVideoRecordBox()
        // createTimes run 1001 to 1007; the newest come first and only six are shown, so "影片1"
        // drops out.
        for (i in 1..7) box.put(VideoRecordBean(videoId = i, videoName = "影片$i", createTime = 1000 + i))

        val mine = openMine()
        val activity = mine.requireActivity()
        val b = mine.mBinding
        assertEquals("小明", b.tvLogin.text.toString())
        assertTrue(b.tvTime.text.startsWith("到期时间："))
        assertTrue(b.ivVip.isVisible)

        // newest first, six at most, each row showing its title
        assertEquals((7 downTo 2).map { "影片$it" }, b.recyclerRecord.bindingAdapter.models!!.map { (it as VideoRecordBean).videoName })
        // Models are set before rows are laid out, so the row checks wait for layout.
        waitFor { b.recyclerRecord.childCount > 0 && b.recyclerCommon.childCount == 5 }
        assertEquals(listOf("影片7"), texts(b.recyclerRecord.getChildAt(0)))
        b.recyclerRecord.getChildAt(0).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, detail.component!!.className)
        // Here the player gets the id as the string "7", unlike the feed's int extras.
        assertEquals("7", detail.getStringExtra("vodId"))

        val grid = b.recyclerCommon
        assertEquals(listOf("我的收藏", "我的下载", "分享APP", "消息", "留言求片"), (0 until 5).flatMap { texts(grid.getChildAt(it)) })
        // The share item starts a chooser intent without a component, so it is noted as "chooser".
        val opened = (0 until 5).map {
            grid.getChildAt(it).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            if (intent.action == Intent.ACTION_CHOOSER) "chooser" else intent.component!!.className
        }
        assertEquals(listOf(MyCollectActivity::class.java.name, DownActivity::class.java.name, "chooser",
            NoticeActivity::class.java.name, FeedbackActivity::class.java.name), opened)

        // the header's pictures show, and its settings button can be found and tapped
        tap(activity, "设置")
        // After the settings tap the next screen is SettingActivity, and the header's pictures
        // have been laid out with nonzero height.
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(b.ivHeader.height > 0 && b.ivVip.height > 0)
    }
}
