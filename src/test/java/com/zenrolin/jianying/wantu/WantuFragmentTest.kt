/*
 * Launches the photo-tools fragment under Robolectric, clicks each tile of its list in child order
 * and then four header icons, and checks the Intent each click starts: its target class and its
 * "index" or "type" extra. Two paths go through a picker. The selector's result is fed back to the
 * host and must lead to the cut-out screen with the chosen path. An image picked after the iv_rxkt
 * icon must lead to the background-replacement screen.
 */
package com.zenrolin.jianying.wantu

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evletor.sdk.PhotoTesting
import com.evletor.sdk.ui.MeijBeforeAfterActivity
import com.evletor.sdk.ui.MeijIDPhotoActivity
import com.evletor.sdk.ui.MeijKoutuActivity
import com.evletor.sdk.ui.MeijPhotoActivity
import com.evletor.sdk.ui.MeijPhotoSelectorActivity
import com.evletor.sdk.ui.MeijPintuActivity
import com.evletor.sdk.ui.MeijReplaceBackgroupActivity
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.zenrolin.jianying.AppImpl
import com.zenrolin.jianying.R
import com.zenrolin.jianying.launchFragment
import com.zenrolin.jianying.login.WXLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The photo-tools tab's tiles and header icons open their tools. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppImpl::class)
class WantuFragmentTest {
    @Test fun tilesAndIconsOpenThePhotoTools() {
        PhotoTesting.freshPicker()
        val tab = launchFragment(WantuFragmentNew::class.java)
        val host = tab.requireActivity()
        PhotoTesting.layout(host)
        // Each call takes the next started Intent off the host's queue, so each click here is read
        // once and the reads stay in click order.
        fun opened(): Intent = shadowOf(host).nextStartedActivity
        fun tap(id: Int): Intent = host.findViewById<View>(id).performClick().let { opened() }
        val tiles = host.findViewById<RecyclerView>(R.id.listView)
        val shown = (0 until tiles.childCount).map { tiles.getChildAt(it).performClick(); opened() }

        assertEquals(MeijPhotoActivity::class.java.name, shown[0].component!!.className)
        // Tiles 1 to 7 map to these "index" extras, so at least eight tiles must be laid out. Here
        // -1 means there is no index extra, as for the selector at 3 and the ID-photo screen at 5.
        assertEquals(listOf(2, 0, -1, 3, -1, 9, 7), listOf(1, 2, 3, 4, 5, 6, 7).map { shown[it].getIntExtra("index", -1) })
        assertEquals(MeijBeforeAfterActivity::class.java.name, shown[4].component!!.className)
        assertEquals(MeijIDPhotoActivity::class.java.name, shown[5].component!!.className)
        // 物品抠图: the photo chosen in the selector goes to the cut-out
        assertEquals(listOf(MeijPhotoSelectorActivity::class.java.name, 2), listOf(shown[3].component!!.className, shown[3].getIntExtra("type", -1)))
        // Answers the selector Intent with RESULT_OK and a chosen path, which the fragment must
        // pass on to the cut-out screen.
        shadowOf(host).receiveResult(shown[3], Activity.RESULT_OK, Intent().putExtra("type", 2).putExtra("path", "/photo.png"))
        assertEquals("/photo.png", PhotoTesting.next(host, MeijKoutuActivity::class.java).getStringExtra("path"))

        assertEquals(WXLoginActivity::class.java.name, tap(R.id.iv_vip).component!!.className) // not signed in
        assertEquals(8, tap(R.id.iv_jrtx).getIntExtra("index", -1))
        assertEquals(MeijPintuActivity::class.java.name, tap(R.id.iv_yjpt).component!!.className)
        assertEquals(PictureSelectorSupporterActivity::class.java.name, tap(R.id.iv_rxkt).component!!.className)
        // The iv_rxkt click opened the library picker, and the path picked here must reach the
        // background-replacement screen.
        PhotoTesting.pick("/person.png")
        assertEquals("/person.png", PhotoTesting.next(host, MeijReplaceBackgroupActivity::class.java).getStringExtra("path"))
    }
}
