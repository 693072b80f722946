/*
 * Builds VideoPreviewActivity with a path extra, with a content URI from another app, or with
 * neither. Robolectric's media player is given durations through ShadowMediaPlayer. Playback
 * begins only after the activity's ad step, so every check that a video is playing polls with
 * waitUntil. Storage is granted first, except in the refusal case, where the permission request is
 * answered with a denial.
 */
package com.zenrolin.jianying

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.TextView
import com.dalrivio.publik.VideoPreviewActivity
import com.vecore.VirtualVideoView
import com.zenrolin.jianying.HomeTesting.app
import com.zenrolin.jianying.HomeTesting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** The preview waits for the interstitial (none comes), then plays the given file. */
@RunWith(RobolectricTestRunner::class)
class VideoPreviewActivityTest {

    @Test fun withNoAdThePreviewPlaysTheGivenFile() {
        HomeTesting.grantStorage()
        val video = HomeTesting.video()
        // 65,000 ms is 65 s, that is 1 min 5 s, which the duration label must show as "01:05".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.path), ShadowMediaPlayer.MediaInfo(65_000, 0))
        val activity = Robolectric.buildActivity(VideoPreviewActivity::class.java,
            Intent().putExtra(VideoPreviewActivity.ACTION_PATH, video.path)).setup().get()
        val player = activity.findViewById<VirtualVideoView>(R.id.vvPriview)
        waitUntil { player.isPlaying }
        assertEquals("01:05", activity.findViewById<TextView>(R.id.tvEditorDuration).text.toString())

        // A tap on the playing view pauses it.
        player.performClick()
        assertFalse(player.isPlaying)
    }

    @Test fun aVideoOpenedByAnotherAppAsContentPlays() {
        HomeTesting.grantStorage()
        val bytes = HomeTesting.video().readBytes()
        val uri = Uri.parse("content://media/external/video/media/12")
        // The content resolver serves the video's bytes for this URI.
        shadowOf(app.contentResolver).registerInputStream(uri, bytes.inputStream())
        // Media info is returned only for a cache file holding the same bytes; any other source
        // gets null. Playback therefore proves that the activity copied the content into cacheDir
        // and played that copy.
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            ShadowMediaPlayer.MediaInfo(65_000, 0).takeIf {
                app.cacheDir.listFiles()!!.any { it.readBytes().contentEquals(bytes) && DataSource.toDataSource(it.path) == source }
            }
        }
        val activity = Robolectric.buildActivity(VideoPreviewActivity::class.java, Intent(Intent.ACTION_VIEW, uri)).setup().get()
        waitUntil { activity.findViewById<VirtualVideoView>(R.id.vvPriview).isPlaying }
    }

    @Test fun itClosesWithoutAFileOrWhenStorageIsRefused() {
        val refused = Robolectric.buildActivity(VideoPreviewActivity::class.java,
            Intent().putExtra(VideoPreviewActivity.ACTION_PATH, HomeTesting.video().path)).setup().get()
        // The permission request is not made at once, so the test waits for it before answering.
        waitUntil { shadowOf(refused).lastRequestedPermission != null }
        val request = shadowOf(refused).lastRequestedPermission
        // A denial must show permission_external_storage_error and finish the screen.
        refused.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals(refused.getString(R.string.permission_external_storage_error), ShadowToast.getTextOfLatestToast())
        assertTrue(refused.isFinishing)

        HomeTesting.grantStorage()
        // With storage granted, an intent with no path and an ACTION_VIEW intent with no data each
        // still close the screen.
        val empty = Robolectric.buildActivity(VideoPreviewActivity::class.java, Intent()).setup().get()
        waitUntil { empty.isFinishing }
        val noData = Robolectric.buildActivity(VideoPreviewActivity::class.java, Intent(Intent.ACTION_VIEW)).setup().get()
        waitUntil { noData.isFinishing }
    }
}
