/*
 * Checks the beauty camera screen reached from the home tab, with its templates served by
 * TemplateServer. Categories become tabs, each with one pager page of titles. A missing network or
 * a failed load toasts and closes the screen. Recording, then editing, then saving, then
 * previewing is driven by answering each started-for-result activity in turn.
 */
package com.zenrolin.jianying

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.dalrivio.publik.EditActivity
import com.dalrivio.publik.RecorderActivity
import com.dalrivio.publik.VideoPreviewActivity
import com.google.android.material.tabs.TabLayout
import com.zenrolin.jianying.HomeTesting.app
import com.zenrolin.jianying.HomeTesting.texts
import com.zenrolin.jianying.HomeTesting.waitUntil
import com.zenrolin.jianying.home.BeautifulCameraActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.TemplateServer
import java.io.File

/** The beauty camera screen's same-style template categories, and camera → edit → save → preview. */
@RunWith(RobolectricTestRunner::class)
class BeautifulCameraActivityTest {
    private val server = TemplateServer()
    private lateinit var url: String

    @Before fun start() {
        // The URL is kept so the failure test can aim the API host at it after the server stops.
        url = server.start()
        HomeTesting.agreePrivacy()
        HomeTesting.grantStorage()
    }

    @After fun stop() = server.stop()

    /** Opened as the home tab's "视频相册" opens it. */
    private fun open(): BeautifulCameraActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        HomeTesting.started(home)
        home.findViewById<View>(R.id.tv_video_album).performClick()
        val intent = HomeTesting.lastStarted(home, BeautifulCameraActivity::class.java)!!
        // The screen is opened with the intent the home screen built, so it carries the same
        // extras as on a device.
        return Robolectric.buildActivity(BeautifulCameraActivity::class.java, intent).setup().get()
    }

    @Test fun categoriesComeFromTheServerOnePagePerCategory() {
        val activity = open()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        waitUntil { tabs.tabCount == 2 }
        assertEquals(listOf("同款推荐", "卡点"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        // The three titles are spread over both categories' pages, so the check reads the whole
        // pager rather than a single page.
        waitUntil { texts(pager).containsAll(listOf("同款变装", "同款分屏", "节奏卡点")) }
        assertFalse(activity.isFinishing)
    }

    @Test fun withoutNetworkItToastsAndCloses() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the screen toasts during setup, before any request, which is why
        // no wait follows.
        shadowOf(cm).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(BeautifulCameraActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.veliteuisdk_please_check_network), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test fun aFailedLoadToastsAndCloses() {
        server.stop()
        // The server is already stopped, so the request to this host fails and the screen finishes
        // with the load-failed toast.
        System.setProperty("api.host", url) // nothing answers there any more
        val activity = Robolectric.buildActivity(BeautifulCameraActivity::class.java).setup().get()
        waitUntil { activity.isFinishing }
        assertEquals(app.getString(R.string.veliteuisdk_load_http_failed), ShadowToast.getTextOfLatestToast())
    }

    @Test fun cameraThenEditThenSavedAndPreviewed() {
        val activity = open()
        activity.findViewById<View>(R.id.iv_beauty_pai).performClick()
        val cancelled = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecorderActivity::class.java.name, cancelled.intent.component!!.className)
        // A cancelled recording starts nothing further: Recorder stays the only activity started.
        shadowOf(activity).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null)
        assertEquals(listOf(RecorderActivity::class.java.name), HomeTesting.started(activity))

        activity.findViewById<View>(R.id.iv_beauty_pai).performClick()
        val camera = shadowOf(activity).nextStartedActivityForResult
        // The recorder is started with request code 100 and the editor with 102. The recorder's
        // result carries the clip path under intent_key_video_path.
        assertEquals(100, camera.requestCode)
        val video = HomeTesting.video()
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("intent_key_video_path", video.path))
        val editor = shadowOf(activity).nextStartedActivityForResult
        assertEquals(EditActivity::class.java.name, editor.intent.component!!.className)
        assertEquals(102, editor.requestCode)
        assertEquals(listOf(video.path), editor.intent.getStringArrayListExtra(EditActivity.EXTRA_MEDIA))

        // Saving and starting the preview happen after the result and are not synchronous, hence
        // the waitUntil. The preview's action_path names the saved copy.
        shadowOf(activity).receiveResult(editor.intent, Activity.RESULT_OK, Intent().putExtra("edit_result", video.path))
        var preview: Intent? = null
        waitUntil { HomeTesting.lastStarted(activity, VideoPreviewActivity::class.java)?.also { preview = it } != null }
        val saved = File(preview!!.getStringExtra("action_path")!!)
        // The copy lands in DCIM/Camera with the same bytes as the recorded clip.
        assertTrue(saved.path, saved.parentFile!!.path.endsWith("DCIM/Camera"))
        assertArrayEquals(video.readBytes(), saved.readBytes())
    }
}
