/*
 * Walks the festival avatar flow under Robolectric. A portrait is cropped, a sticker from the
 * server is added, the screen switches to cut-out and a background colour is chosen. The photo is
 * then cut out and saved to the test gallery. Stickers, colours and the cut-out all arrive
 * asynchronously, so each step waits with waitUntil and lays the screen out again where a list
 * must hold views. A second test opens the avatar screen with a WEBP file, which the cut-out
 * refuses, and checks that no cut-out path is set.
 */
package com.evletor.sdk

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dld.view.SegmentedControlView
import com.evletor.sdk.PhotoTesting.layout
import com.evletor.sdk.PhotoTesting.next
import com.evletor.sdk.PhotoTesting.open
import com.evletor.sdk.PhotoTesting.picture
import com.evletor.sdk.PhotoTesting.waitUntil
import com.evletor.sdk.ui.MeijHeadCropActivity
import com.evletor.sdk.ui.MeijHeadDayActivity
import com.zenrolin.jianying.AppImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Festival avatar, crop → stickers and colours from the server → cut-out → save. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AppImpl::class)
class FestivalAvatarTest : MeijServerTest() {

    /** A person (a red square) on a light grey background. */
    private fun portrait(): Bitmap = Bitmap.createBitmap(IntArray(200 * 200) {
        // Pixel index it lies at row it/200 and column it%200; rows and columns 80..139 form a
        // 60-pixel red square in the centre, and everything else is light grey.
        if (it / 200 in 80..139 && it % 200 in 80..139) Color.rgb(200, 30, 30) else Color.rgb(230, 230, 230)
    }, 200, 200, Bitmap.Config.ARGB_8888)

    /**
     * Every view under root that is an instance of type, found by walking the whole tree.
     */
    private fun <T : View> views(root: View, type: Class<T>): List<T> = PhotoTesting.find(root) { type.isInstance(it) }

    @Test fun cropDecorateCutOutAndSave() {
        val crop = open(MeijHeadCropActivity::class.java, Intent().putExtra("path", picture(portrait())))
        // Lays the screen out so the crop has a size before confirming.
        layout(crop)
        crop.findViewById<View>(R.id.tv_right).performClick() // 确定
        // The crop hands on its result as a file path.
        val intent = next(crop, MeijHeadDayActivity::class.java)
        assertEquals(160, BitmapFactory.decodeFile(intent.getStringExtra("path")).width) // the square cover, 80%

        val day = open(MeijHeadDayActivity::class.java, intent)
        val pager = day.findViewById<ViewPager>(R.id.view_pager)
        // Lays the screen out on every poll, because the pages' lists create child views only in a
        // layout pass; the test waits for two stickers in the first list.
        waitUntil { layout(day); views(pager, RecyclerView::class.java).firstOrNull()?.childCount == 2 }
        // The page titles as the pager adapter reports them.
        assertEquals(listOf("春节", "国庆"), (0..1).map { pager.adapter!!.getPageTitle(it).toString() })
        views(pager, RecyclerView::class.java).first().getChildAt(0).performClick() // a sticker
        // Waits until one image has been placed on the content view.
        waitUntil { day.fl_content.imgCount == 1 }
        assertEquals(View.VISIBLE, day.findViewById<View>(R.id.rl_cover).visibility)

        day.findViewById<SegmentedControlView>(R.id.scv_tab).getChildAt(1).performClick() // 人像抠图
        // The cut-out panel shows after the tab switch.
        assertEquals(View.VISIBLE, day.findViewById<View>(R.id.fl_koutu).visibility)
        // Waits for three colour swatches.
        waitUntil { layout(day); day.findViewById<RecyclerView>(R.id.rv_color).childCount == 3 }
        day.findViewById<RecyclerView>(R.id.rv_color).getChildAt(1).performClick() // 蓝色
        // Tapping the photo starts the cut-out; koutuPath is set once the file exists.
        day.findViewById<ImageView>(R.id.iv_koutu).performClick()
        waitUntil { day.koutuPath != null }

        day.findViewById<View>(R.id.tv_right).performClick() // 保存
        // Exactly one image was saved; single() fails otherwise.
        val saved = gallery.saved().single().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // The saved image is as wide as the content view.
        assertEquals(day.fl_content.width, saved.width)
        assertNear(Color.rgb(0x43, 0x8E, 0xDB), saved.getPixel(3, 3)) // the background is now the chosen colour
        assertNear(Color.rgb(0xD9, 0x00, 0x1B), saved.getPixel(saved.width / 2, saved.height / 2)) // the sticker
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast())
    }

    @Test fun cutOutThatTheServiceRefusesLeavesTheAvatar() {
        // Opens the avatar screen directly with a WEBP portrait, skipping the crop.
        val day = open(MeijHeadDayActivity::class.java, Intent().putExtra("path", picture(portrait(), Bitmap.CompressFormat.WEBP)))
        day.findViewById<ImageView>(R.id.iv_koutu).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "抠图失败，请重试" }
        // koutuPath stays null, so the avatar is left as it was.
        assertNull(day.koutuPath)
    }

    /**
     * Unlike PhotoTesting.assertNear, alpha is not compared, only red, green and blue, each within
     * 20.
     */
    private fun assertNear(expected: Int, actual: Int) = assertTrue("%08x vs %08x".format(expected, actual),
        listOf(Color::red, Color::green, Color::blue).all { kotlin.math.abs(it(expected) - it(actual)) < 20 })
}
