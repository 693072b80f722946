/*
 * Tests three pickers, each shown over a bare AppCompatActivity. DownPathDialog starts at
 * PlayerConfig.downloadDir, lists only folders, opens a folder on tap, goes back to the parent
 * with tvBack and stores the shown folder with tvSure. SelectPathDialog hands the chosen volume's
 * path and label to its callback. SourceRightPopup hands back source and series indexes, but
 * ignores a tap on the source already marked as checked.
 */
package com.lanrorex.lvd.ui.dialog

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.drake.brv.utils.models
import com.lanrorex.lvd.bean.novel.FileTxtBean
import com.lanrorex.lvd.ui.LvdTest
import com.lanrorex.lvd.ui.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.PlayerConfig
import java.io.File

/** Pickers: browsing folders into and back out of the download folder, storing it; picking a storage volume; the full-screen source picker. */
@RunWith(RobolectricTestRunner::class)
class PathDialogTest : LvdTest() {
    @Test
    fun browsesFoldersAndPicksOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = File(activity.filesDir, "down").apply { mkdirs() }
        listOf("电影/动作", "电影/喜剧", "剧集").forEach { File(root, it).mkdirs() }
        // A plain file in the root, which the picker must leave out.
        File(root, "a.txt").writeText("not a folder")
        PlayerConfig.downloadDir = root.path

        val dialog = DownPathDialog(activity)
        dialog.show()
        val b = dialog.mBinding
        // names() reads the adapter's models, which are set before rows are laid out; row() needs
        // laid-out rows whose only text is the name, hence the waitFor on childCount before each
        // row() call.
        fun names() = b.sysRecycler.models!!.map { (it as FileTxtBean).mFile!!.name }
        fun row(name: String) = (0 until b.sysRecycler.childCount).map { b.sysRecycler.getChildAt(it) }.single { texts(it) == listOf(name) }
        assertEquals(listOf("剧集", "电影"), names())
        waitFor { b.sysRecycler.childCount == 2 }

        row("电影").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("动作", "喜剧"), names())
        assertEquals(File(root, "电影").path, b.tvPath.text.toString())
        waitFor { b.sysRecycler.childCount == 2 }
        // Opening a folder with no subfolders shows an empty list.
        row("喜剧").performClick()
        assertEquals(emptyList<String>(), names())

        // Back returns to the parent folder, not to the root, and sure stores that shown path.
        b.tvBack.performClick()
        assertEquals(listOf("动作", "喜剧"), names())
        assertEquals(File(root, "电影").path, b.tvPath.text.toString())
        b.tvSure.performClick()
        assertEquals(File(root, "电影").path, PlayerConfig.downloadDir)

        var picked: Pair<String, String>? = null
        val select = SelectPathDialog(activity) { path, name -> picked = path to name }
        select.show()
        val recycler = select.popupImplView.findViewById<androidx.recyclerview.widget.RecyclerView>(com.zenrolin.jianying.R.id.recycler_path)
        waitFor { recycler.childCount > 0 }
        // Four parent steps up from the app's first external files dir give the volume root the
        // dialog reports for its first entry.
        val volume = activity.getExternalFilesDirs(null)[0].parentFile!!.parentFile!!.parentFile!!.parentFile!!.path
        assertEquals(listOf("手机存储"), texts(recycler.getChildAt(0)))
        recycler.getChildAt(0).performClick()
        assertEquals(volume to "手机存储", picked)
    }

    @Test
    fun fullScreenSourcePickerIgnoresThePlayingSource() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sources = listOf("备用", "高清").mapIndexed { i, name ->
            com.welvivio.video.bean.PlayBean.SourceBean().apply { sourceName = name; sourceIndex = i; checkSource = i == 0 }
        }
        val picked = mutableListOf<Pair<Int, Int>>()
        val popup = SourceRightPopup(activity, sources) { source, series -> picked += source to series }
        popup.show()
        val recycler = popup.popupImplView.findViewById<androidx.recyclerview.widget.RecyclerView>(com.zenrolin.jianying.R.id.recycler_source)
        waitFor { recycler.childCount == 2 }
        // Only the row of source 0, the checked one, is selected.
        assertEquals(listOf(true, false), (0..1).map { recycler.getChildAt(it).isSelected })
        recycler.getChildAt(0).performClick()
        // A tap on the playing source reports nothing; a tap on source 1 reports source 1 with
        // series 0.
        assertEquals(emptyList<Pair<Int, Int>>(), picked)
        recycler.getChildAt(1).performClick()
        assertEquals(listOf(1 to 0), picked)
    }
}
