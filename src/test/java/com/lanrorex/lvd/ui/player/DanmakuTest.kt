/*
 * Tests danmaku for video 201, episode index 0, whose file is DanMuFileHelper.file("201-0.xml").
 * Before each test, showing is switched on and dmUrl is set so the third-party source is fetched
 * as well. The file is then expected to hold rows from both the app server and the third-party
 * source, and danmuView to show all of them. send drives the control bar's input popup, and listed
 * reads the server's list directly. Comparing the two tells a posted danmaku apart from one that
 * was only appended to the file.
 */
package com.lanrorex.lvd.ui.player

import android.view.View
import android.widget.EditText
import com.lanrorex.lvd.bean.UserInfo
import com.zenrolin.jianying.R
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import player.DanMuFileHelper
import player.PlayerConfig
import store.AppStore

/** Danmaku: an episode's file from the app server and the third-party one, shown over the player; sending appends and posts. */
@RunWith(RobolectricTestRunner::class)
class DanmakuTest : PlayerTest() {
    @Before fun danmaku() {
        PlayerConfig.dmShow = true
        PlayerConfig.dmUrl = "/danmu?url="
    }

    /**
     * A POST with id 201 and indexid 0, the same video and episode whose file is read. The raw
     * body text is returned.
     */
    private fun listed(): String = OkHttpClient().newCall(Request.Builder().url("${server.url()}/shark/api.php?action=usergetdmlist")
        .post(FormBody.Builder().add("id", "201").add("indexid", "0").build()).build()).execute().body!!.string()

    private fun send(activity: PlayerActivity, text: String) {
        // tv_full_dm on the control bar opens the input popup, which is then fetched as the latest
        // dialog.
        activity.controller.vodControlView!!.findViewById<View>(R.id.tv_full_dm).performClick()
        val popup = ShadowDialog.getLatestDialog()
        popup.findViewById<EditText>(R.id.et_dm).setText(text)
        popup.findViewById<View>(R.id.tv_send).performClick()
    }

    @Test
    fun bothSourcesAreWrittenAndShownAndASentOneIsAppendedAndPosted() {
        AppStore.saveUser(UserInfo("tester", "tok-1", name = "测试用户"))
        val activity = open(201)
        val file = DanMuFileHelper.file("201-0.xml")
        // Waits until rows from both sources are in the file before checking its format.
        until { file.exists() && file.readText().let { "来了来了" in it && "第三方弹幕" in it } }
        // the third-party row: at the top (mode 5), its colour as decimal RGB
        assertTrue(file.readText().contains("<d p=\"2.5,5,25,65280,"))
        until { activity.danmuView.items.map { it.text }.containsAll(listOf("来了来了", "前方高能", "第三方弹幕")) }

        send(activity, "好剧")
        until { "好剧" in file.readText() }
        // The sent row sits just before the closing </i> tag, so the file stays well-formed XML.
        val lines = file.readLines()
        assertEquals("</i>", lines.last())
        assertTrue(lines[lines.size - 2].endsWith(">好剧</d>"))
        assertTrue(activity.danmuView.items.any { it.text == "好剧" })
        assertTrue("好剧" in listed())
    }

    @Test
    fun signedOutADanmakuStaysLocal() {
        val activity = open(201)
        val file = DanMuFileHelper.file("201-0.xml")
        until { file.exists() && file.readText().let { "来了来了" in it && "第三方弹幕" in it } }
        send(activity, "路过")
        until { "路过" in file.readText() }
        // Signed out, the danmaku is appended to the file but never reaches the server's list.
        assertFalse("路过" in listed())
    }

    @Test
    fun theSettingsDialogHidesAndShowsTheDanmaku() {
        val activity = open(201)
        activity.controller.vodControlView!!.findViewById<View>(R.id.iv_dm_setting).performClick()
        settle()
        // The settings dialog is a list AlertDialog. Item 0 toggles danmuView between GONE and
        // VISIBLE.
        val dialog = shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog)
        dialog.clickOnItem(0)
        assertEquals(View.GONE, activity.danmuView.visibility)
        dialog.clickOnItem(0)
        assertEquals(View.VISIBLE, activity.danmuView.visibility)
    }
}
