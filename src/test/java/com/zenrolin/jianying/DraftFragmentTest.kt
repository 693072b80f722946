/*
 * Checks the draft list. Before each test a 300 KiB file is written, EditActivity saves it as a
 * draft, and DraftFragment is launched through launchFragment. The row helper reads the first row,
 * and dialog and answer drive the latest AlertDialog. Tests then export, cancel, delete or fail on
 * that draft, and after each test every draft is deleted through SdkEntry.
 */
package com.zenrolin.jianying

import android.app.AlertDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.testing.FragmentScenario
import androidx.recyclerview.widget.RecyclerView
import com.dalrivio.pro.api.SdkEntry
import com.dalrivio.publik.EditActivity
import com.zenrolin.jianying.HomeTesting.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Starts a fragment in fragment-testing's host activity, as a screen holding it would. */
fun <F : Fragment> launchFragment(type: Class<F>): F {
    val app = HomeTesting.app
    // FragmentScenario starts its EmptyFragmentActivity, which Robolectric can only resolve once
    // it is registered with the shadow package manager.
    shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, FragmentScenario.EmptyFragmentActivity::class.java))
    var fragment: F? = null
    // onFragment runs synchronously, so fragment is set before it is returned.
    FragmentScenario.launchInContainer(type, null, R.style.Theme_MaterialComponents_Light_NoActionBar, null).onFragment { fragment = it }
    return fragment!!
}

/** The drafts the editor kept are listed, exported with progress (or cancelled), saved, shared and deleted. */
@RunWith(RobolectricTestRunner::class)
class DraftFragmentTest {
    private lateinit var list: RecyclerView
    private val video = File(HomeTesting.app.customPath, "draft.mp4")
    private val gallery get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")

    @Before fun keepADraftAndOpenTheList() {
        // as on a device, the public folders lie in the external storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // 300 * 1024 = 307,200 bytes whose values repeat every 256. The exported copy is later
        // compared with these bytes.
        video.writeBytes(ByteArray(300 * 1024) { it.toByte() })
        val editor = Robolectric.buildActivity(EditActivity::class.java, Intent()
            .putExtra(EditActivity.EXTRA_FUNCTION, "editMedia").putStringArrayListExtra(EditActivity.EXTRA_MEDIA, arrayListOf(video.path))).setup().get()
        val root = editor.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        (0 until root.childCount).map { root.getChildAt(it) }.first { it is Button && it.text == "存草稿" }.performClick()
        // The main looper is idled so the list's rows are bound before the tests read row 0.
        list = launchFragment(DraftFragment::class.java).requireView().findViewById(R.id.recyclerView)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Drafts are removed after each test so the next one starts with a single row.
     */
    @After fun clear() = SdkEntry.getDraftList(null).forEach { SdkEntry.deleteDraft(null, it) }

    private fun row(id: Int) = list.getChildAt(0).findViewById<TextView>(id)
    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    private fun answer(which: Int) {
        dialog().getButton(which).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test fun theDraftIsExportedWithProgressSavedToTheGalleryAndShared() {
        assertEquals(1, list.childCount)
        assertTrue(row(R.id.tv_duration).text.startsWith("时长"))
        row(R.id.btnExport).performClick()
        val progress = dialog()
        assertEquals("正在导出…", progress.findViewById<TextView>(R.id.tv_status).text)
        val bar = progress.findViewById<ProgressBar>(R.id.progressView)

        // The export is done once a different alert, the share question, has become the latest
        // dialog.
        waitUntil { dialog() !== progress }
        assertEquals(100, bar.progress)
        assertFalse(progress.isShowing)
        // single() requires exactly one file in DCIM/Camera, with the draft's bytes.
        val saved = gallery.listFiles()!!.single()
        assertTrue(saved.readBytes().contentEquals(video.readBytes()))
        assertEquals("视频已保存到相册，分享前是否删除此草稿？", shadowOf(dialog()).message)

        // Confirming deletes the draft before sharing, and starts a chooser whose inner intent
        // carries the file as EXTRA_STREAM.
        answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals(0, list.adapter!!.itemCount)
        val share = shadowOf(HomeTesting.app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertNotNull(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra(Intent.EXTRA_STREAM))
    }

    @Test fun cancelStopsTheExportAndNothingIsSaved() {
        row(R.id.btnExport).performClick()
        val progress = dialog()
        progress.findViewById<Button>(R.id.button_cancel).performClick()
        waitUntil { !progress.isShowing }
        assertTrue(gallery.listFiles().isNullOrEmpty())
        // Cancelling leaves no draft_ file anywhere under the external files dir, shows no toast
        // and keeps the draft.
        assertTrue(HomeTesting.app.getExternalFilesDir(null)!!.walk().none { it.name.startsWith("draft_") })
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test fun deleteAsksFirstThenRemovesTheDraft() {
        row(R.id.button_delete).performClick()
        assertEquals("确定删除此草稿？", shadowOf(dialog()).message)
        // The negative answer keeps the draft; only the positive one removes it and toasts.
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(1, list.adapter!!.itemCount)

        row(R.id.button_delete).performClick()
        answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals("草稿已删除", ShadowToast.getTextOfLatestToast())
    }

    @Test fun aFailedExportSaysSoWithItsCode() {
        // With the draft's video gone the export fails. The toast carries the code -2 and nothing
        // reaches the gallery.
        video.delete()
        row(R.id.btnExport).performClick()
        val progress = dialog()
        waitUntil { !progress.isShowing }
        assertEquals("导出失败-2", ShadowToast.getTextOfLatestToast())
        assertTrue(gallery.listFiles().isNullOrEmpty())
    }
}
