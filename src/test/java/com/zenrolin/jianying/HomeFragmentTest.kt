/*
 * Runs HomeActivity's home tab against a local TemplateServer that is started before each test and
 * stopped after it. One test checks that the template categories fetched from the server become
 * tabs and pages. Another follows a tool tile through the storage permission, the album, the
 * editor and the saved preview. Each started screen's intent is dequeued and answered with
 * receiveResult before the next step. waitUntil runs the main looper and its clock so that network
 * answers and posted work can arrive.
 */
package com.zenrolin.jianying

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalrivio.publik.EditActivity
import com.dalrivio.publik.SelectMediaActivity
import com.dalrivio.publik.VideoPreviewActivity
import com.zenrolin.jianying.HomeTesting.texts
import com.zenrolin.jianying.HomeTesting.waitUntil
import com.zenrolin.jianying.login.WXLoginActivity
import com.zenrolin.mycommon.widget.tab.TabLayout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TemplateServer
import java.io.File

/** The home tab's template categories from the server, and a tool tile through the SDK to the preview. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    /**
     * JUnit creates a new instance for each test, so each test gets a fresh server.
     */
    private val server = TemplateServer()

    @Before fun start() {
        server.start()
        // Consent is stored before launch so no privacy dialog covers the home screen.
        HomeTesting.agreePrivacy()
    }

    @After fun stop() = server.stop()

    private fun launch() = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also {
        shadowOf(it).clearNextStartedActivities() // the start's own permission request
    }

    @Test fun categoriesLoadIntoOnePagePerCategory() {
        val activity = launch()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // One tab is expected for each of the four categories the server returns, in the server's
        // order.
        waitUntil { tabs.tabCount == 4 }
        assertEquals(listOf("热门", "节日", "旅行", "生日"), (0 until 4).map { tabs.getTabAt(it)!!.text.toString() })
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        // the shown page and its neighbour list their own category's templates; farther pages aren't made yet
        waitUntil { texts(pager).containsAll(listOf("动感相册", "闪白转场", "新年快乐")) }
        assertTrue("山海之旅" !in texts(pager))
    }

    @Test fun toolTileAsksPermissionThenRunsTheSdkFlowAndTheResultIsSavedAndPreviewed() {
        val activity = launch()
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The grid is filled asynchronously; the test waits for all ten tiles before clicking the
        // last one.
        waitUntil { grid.childCount == 10 }
        grid.getChildAt(9).performClick() // 一键成片
        // Storage is not granted yet, so the click only requests the permission and opens no SDK
        // screen.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.WRITE_EXTERNAL_STORAGE in request.requestedPermissions)
        shadowOf(activity).clearNextStartedActivities() // the permission dialog; no SDK screen yet

        // The shadow app is granted the permission too, so a permission re-check after the
        // callback also passes.
        HomeTesting.grantStorage()
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        shadowOf(activity.mainLooper).idle()
        val album = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelectMediaActivity::class.java.name, album.intent.component!!.className)
        // After the grant, the tile opens the album for a result under request code 2023.
        assertEquals(2023, album.requestCode)

        val video = HomeTesting.video()
        // Answering the album with the picked path in "album_result" must open EditActivity under
        // request code 102, with that path in EXTRA_MEDIA.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("album_result", arrayListOf(video.path)))
        val editor = shadowOf(activity).nextStartedActivityForResult
        assertEquals(EditActivity::class.java.name, editor.intent.component!!.className)
        assertEquals(102, editor.requestCode)
        assertEquals(listOf(video.path), editor.intent.getStringArrayListExtra(EditActivity.EXTRA_MEDIA))

        shadowOf(activity).receiveResult(editor.intent, Activity.RESULT_OK, Intent().putExtra("edit_result", video.path))
        var preview: Intent? = null
        // Saving happens off the click, so the test polls. lastStarted drains the queue and keeps
        // the latest VideoPreviewActivity intent.
        waitUntil { HomeTesting.lastStarted(activity, VideoPreviewActivity::class.java)?.also { preview = it } != null }
        val saved = File(preview!!.getStringExtra("action_path")!!)
        // The previewed file is a byte-for-byte copy of the edited video, placed under
        // DCIM/Camera.
        assertTrue(saved.path, saved.parentFile!!.path.endsWith("DCIM/Camera"))
        assertArrayEquals(video.readBytes(), saved.readBytes())
    }

    @Test fun entriesOpenTheirScreensBehindSignInAndTheSdkLicence() {
        // Storage is granted before launch, so the entries open their screens without first
        // requesting permission.
        HomeTesting.grantStorage()
        val activity = launch()
        activity.findViewById<View>(R.id.tv_video_clip).performClick() // the label of 视频剪辑, as its icon
        assertEquals(2023, shadowOf(activity).nextStartedActivityForResult.requestCode)
        // This call drains the started queue, so the next check sees only what the VIP click
        // starts.
        HomeTesting.started(activity)
        shadowOf(activity.mainLooper).idle()

        activity.findViewById<View>(R.id.homeVip).performClick()
        // With no user signed in, the VIP entry opens only the sign-in screen.
        assertEquals(listOf(WXLoginActivity::class.java.name), HomeTesting.started(activity))

        val grid = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { grid.childCount == 10 }
        grid.getChildAt(7).performClick() // 视频压缩: the fragment's own album checks the SDK licence first
        shadowOf(activity.mainLooper).idle()
        // The list is empty: not even the album is started when the licence check fails.
        assertEquals(emptyList<String>(), HomeTesting.started(activity))
    }
}
