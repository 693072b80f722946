/*
 * Drives the screen-record panel with permissions, overlay access and free disk space faked by
 * Robolectric shadows. Starting a recording shows a countdown overlay window. When it ends the SDK
 * records, and stopping it sends a local broadcast with the saved file paths, which the test
 * collects. Other tests cover too little space, a missing overlay permission, pause and resume,
 * and the delete prompt answered yes or no. Because the recorder is shared state, stopRecord runs
 * after each test.
 */
package com.sr.uisdk

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.sr.uisdk.api.SdkEntry
import com.sr.uisdk.fragment.RecordFragment
import com.sr.uisdk.utils.PathUtils
import com.zenrolin.jianying.HomeTesting
import com.zenrolin.jianying.launchFragment
import com.zenrolin.jianying.utils.DeleteSRVideoAlertHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.File
import java.time.Duration

/** The record panel records the screen after a countdown into the work folder; the overlay deletes a recording. */
@RunWith(RobolectricTestRunner::class)
class RecordFragmentTest {
    /**
     * The shared test Application; its shadow grants permissions and its window service holds the
     * overlays.
     */
    private val app = HomeTesting.app
    private val workDir get() = File(PathUtils.getWorkDir())
    /**
     * One path list per success broadcast, filled by the receiver registered in grant().
     */
    private val recorded = mutableListOf<ArrayList<String>>()
    private lateinit var view: View

    @Before fun grant() {
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // 500,000 free blocks of 4096 bytes is 2,048,000,000 bytes, about 1.9 GB, out of
        // 4,096,000,000, about 3.8 GB. That gives the storage text checked in the first test.
        ShadowStatFs.registerStats(workDir, 1_000_000, 500_000, 500_000) // 4096-byte blocks
        // The SDK reports a finished recording through LocalBroadcastManager, under param_sr_path,
        // with a list of file paths.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                recorded += intent.getStringArrayListExtra("param_sr_path")!!
            }
        }, IntentFilter("action_sr_record_success"))
    }

    /**
     * Stops any recording still running so the next test starts idle.
     */
    @After fun stop() = SdkEntry.stopRecord(app)

    private fun open() {
        view = launchFragment(RecordFragment::class.java).requireView()
    }

    /** The window holding the view id, if one is shown. */
    private fun window(id: Int) = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE))
        .views.singleOrNull { it.findViewById<View>(id) != null }
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
    private fun click(id: Int) = view.findViewById<View>(id).performClick()

    @Test fun recordsAfterACountdownAndTheOverlayDeletesTheRecording() {
        open()
        assertEquals("存储空间：可用 1.9G / 共 3.8G", text(R.id.tvSdSize))
        // Start opens the countdown overlay rather than recording at once.
        click(R.id.startRecord)
        val countdown = window(R.id.ivDelaySrc)!!
        assertEquals("3秒后开始录屏", countdown.findViewById<TextView>(R.id.tvTitle).text)
        // After one second the countdown shows 2, and recording has not begun.
        idle(1000)
        assertEquals("2", countdown.findViewById<TextView>(R.id.ivDelaySrc).text)
        assertFalse(SdkEntry.isRecording())
        // After 3.1 s in all the countdown is over: recording runs, the overlay is gone and the
        // recording controls are shown.
        idle(2100)
        assertTrue(SdkEntry.isRecording())
        assertEquals(null, window(R.id.ivDelaySrc))
        assertTrue(view.findViewById<View>(R.id.recStartIngLayout).isShown)
        // Two more seconds show as 00:02 on the duration clock.
        idle(2000)
        assertEquals("00:02", text(R.id.tvRecordDuration))

        click(R.id.ivStop)
        // idle(0) runs the tasks that stopping posted, including the success broadcast, before the
        // checks below.
        idle(0)
        assertFalse(SdkEntry.isRecording())
        val file = File(recorded.single().single())
        assertEquals(workDir, file.parentFile)
        // The name is Video_, then eight digits, an underscore and six digits, then .mp4; the file
        // name is the failure message.
        assertTrue(file.name, file.name.matches(Regex("Video_\\d{8}_\\d{6}\\.mp4")))
        assertTrue(file.length() > 0)
        assertTrue(view.findViewById<View>(R.id.recStartLayout).isShown)

        var deleted: Boolean? = null
        // Answering yes in the delete overlay passes true to the callback and removes the file
        // from disk.
        DeleteSRVideoAlertHelper.getInstance().showFloatingWindow(app, recorded.single()) { deleted = it }
        val alert = window(R.id.sr_alert_delete_yes)!!
        assertEquals("删除这段录屏？", alert.findViewById<TextView>(R.id.sr_delete_title).text)
        alert.findViewById<View>(R.id.sr_alert_delete_yes).performClick()
        assertEquals(true, deleted)
        assertFalse(file.exists())
    }

    @Test fun withTooLittleFreeSpaceTheStartFailsWithCode13() {
        // 25,000 blocks × 4096 bytes = 102,400,000 bytes, about 98 MB, which is too little to
        // start.
        ShadowStatFs.registerStats(workDir, 1_000_000, 25_000, 25_000) // about 98 MB free
        open()
        click(R.id.startRecord)
        // The failure shows after the full three-second countdown, as a toast with code -13, and
        // the panel returns to its start layout.
        idle(3100)
        assertFalse(SdkEntry.isRecording())
        assertEquals("Record failed! code :-13！", ShadowToast.getTextOfLatestToast())
        assertTrue(view.findViewById<View>(R.id.recStartLayout).isShown)
    }

    @Test fun withoutTheOverlayPermissionStartAsksForItFirst() {
        ShadowSettings.setCanDrawOverlays(false)
        open()
        click(R.id.startRecord)
        // Without overlay access, start shows a dialog before any countdown; its positive button
        // opens the system overlay settings.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(0)
        assertEquals(null, window(R.id.ivDelaySrc))
        val request = shadowOf(view.context as android.app.Activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.action)
        // The settings screen is opened for a result, with request code 601.
        assertEquals(601, request.requestCode)
    }

    @Test fun pauseStopsTheClockUntilResumedAndSettingsAreLockedWhileRecording() {
        open()
        click(R.id.startRecord)
        // 4.1 s is the three-second countdown plus about one second of recording.
        idle(4100)
        click(R.id.ivPause)
        assertEquals("继续", text(R.id.ivPause))
        // Five paused seconds leave the clock at 00:01, so pausing stops it.
        idle(5000)
        assertEquals("00:01", text(R.id.tvRecordDuration))
        click(R.id.ivPause)
        assertEquals("暂停", text(R.id.ivPause))
        idle(3000)
        // Three more seconds after resuming give 00:03 or 00:04, depending on where the second
        // boundary falls.
        assertTrue(text(R.id.tvRecordDuration), text(R.id.tvRecordDuration) in listOf("00:03", "00:04")) // not the 8 s since the start

        // Changing the quality while recording is refused with a toast.
        click(R.id.qualityLayout)
        assertEquals("正在录制，不能修改参数", ShadowToast.getTextOfLatestToast())
    }

    @Test fun answeringNoKeepsTheFiles() {
        // A file made by hand in the work folder, so the no answer is tested without recording
        // first.
        val file = File(workDir, "Video_1.mp4").apply { writeText("v") }
        var deleted: Boolean? = null
        DeleteSRVideoAlertHelper.getInstance().showFloatingWindow(app, arrayListOf(file.path)) { deleted = it }
        // Answering no passes false to the callback, keeps the file and removes the overlay.
        window(R.id.sr_alert_delete_no)!!.findViewById<View>(R.id.sr_alert_delete_no).performClick()
        assertEquals(false, deleted)
        assertTrue(file.exists())
        assertEquals(null, window(R.id.sr_alert_delete_no))
    }
}
