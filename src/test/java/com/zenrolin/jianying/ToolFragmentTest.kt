/*
 * Opens the tools tab of HomeActivity with consent and storage already granted, waits for its
 * eight-tile hot list, and checks where two tiles lead. The recorder's static "recording" field is
 * set by reflection to simulate a running screen recording. @After resets it, because a static
 * value would otherwise carry into the next test.
 */
package com.zenrolin.jianying

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalrivio.publik.EditActivity
import com.dalrivio.publik.RecorderActivity
import com.dalrivio.publik.SelectMediaActivity
import com.sr.core.RecSdkManager
import com.zenrolin.jianying.HomeTesting.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The tools tab's tiles reach their request codes and SDK screens; the camera waits for a screen recording. */
@RunWith(RobolectricTestRunner::class)
class ToolFragmentTest {
    private lateinit var activity: HomeActivity
    private lateinit var hot: RecyclerView

    @Before fun openToolsTab() {
        HomeTesting.agreePrivacy()
        HomeTesting.grantStorage()
        // Consent and storage are granted before setup, so neither the privacy dialog nor a
        // permission request gets in the way of the tiles.
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The tab swap is posted, so the looper is idled before the hot list is looked up.
        activity.findViewById<View>(R.id.myself_btn_group).performClick()
        shadowOf(activity.mainLooper).idle()
        hot = activity.findViewById(R.id.hotRy)
        waitUntil { hot.childCount == 8 }
        // Drains the screens started during setup, so each test sees only what its own clicks
        // start.
        HomeTesting.started(activity)
    }

    @After fun stopRecording() = setRecording(false)

    /** The recorder's state, as its core sets it while a screen recording runs. */
    private fun setRecording(on: Boolean) =
        RecSdkManager::class.java.getDeclaredField("recording").apply { isAccessible = true }.set(null, on)

    @Test fun gifTileOpensTheAlbumUnder2021AndThePickGoesToTheGifEditor() {
        hot.getChildAt(4).performClick() // GIF制作
        val album = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelectMediaActivity::class.java.name, album.intent.component!!.className)
        // The GIF tile opens the album under request code 2021.
        assertEquals(2021, album.requestCode)

        val video = HomeTesting.video()
        // The album's answer, given under "album_result", must reach EditActivity under request
        // code 102 with EXTRA_FUNCTION "GIF" and the picked path.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("album_result", arrayListOf(video.path)))
        val editor = shadowOf(activity).nextStartedActivityForResult
        assertEquals(102, editor.requestCode)
        assertEquals("GIF", editor.intent.getStringExtra(EditActivity.EXTRA_FUNCTION))
        assertEquals(listOf(video.path), editor.intent.getStringArrayListExtra(EditActivity.EXTRA_MEDIA))
    }

    @Test fun beautyCameraIsRefusedWhileTheScreenIsRecorded() {
        setRecording(true)
        hot.getChildAt(5).performClick() // 美拍视频
        // While recording, the camera tile shows sr_ve_record_error and starts nothing.
        assertEquals(activity.getString(R.string.sr_ve_record_error), ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), HomeTesting.started(activity))

        // Once the flag is cleared, the same tile opens RecorderActivity under request code 100.
        setRecording(false)
        hot.getChildAt(5).performClick()
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecorderActivity::class.java.name, camera.intent.component!!.className)
        assertEquals(100, camera.requestCode)
    }
}
