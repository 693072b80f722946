/*
 * Runs the photo tool screens end to end under Robolectric with native graphics, against the
 * MeijServer that MeijServerTest starts, with a signed-in member and a fresh gallery for each
 * test. Pictures are written to cache files by picture() and passed to screens as paths in
 * intents. Results are read back from the bitmap or file handed to MeijReplaceSaveActivity, or
 * from the gallery's saved rows. Results arrive asynchronously, so tests poll with waitUntil,
 * which idles the looper between checks, before asserting. Colours are compared channel by channel
 * with assertNear, each within 20.
 */
package com.evletor.sdk

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dld.view.SegmentedControlView
import com.evletor.sdk.PhotoTesting.assertNear
import com.evletor.sdk.PhotoTesting.chosen
import com.evletor.sdk.PhotoTesting.handed
import com.evletor.sdk.PhotoTesting.layout
import com.evletor.sdk.PhotoTesting.member
import com.evletor.sdk.PhotoTesting.next
import com.evletor.sdk.PhotoTesting.open
import com.evletor.sdk.PhotoTesting.pick
import com.evletor.sdk.PhotoTesting.picture
import com.evletor.sdk.PhotoTesting.portrait
import com.evletor.sdk.PhotoTesting.waitUntil
import com.evletor.sdk.ui.MeijAIPaintActivity
import com.evletor.sdk.ui.MeijBatchSegmentActivity
import com.evletor.sdk.ui.MeijBeforeAfterActivity
import com.evletor.sdk.ui.MeijGenerateAIActivity
import com.evletor.sdk.ui.MeijImageStyleActivityNew
import com.evletor.sdk.ui.MeijImageTabActivity
import com.evletor.sdk.ui.MeijKoutuActivity
import com.evletor.sdk.ui.MeijPhotoActivity
import com.evletor.sdk.ui.MeijPictureProcessingActivity
import com.evletor.sdk.ui.MeijReplaceSaveActivity
import com.zenrolin.jianying.AppImpl
import com.zenrolin.jianying.HomeTesting
import com.zenrolin.jianying.login.WXLoginActivity
import com.zenrolin.jianying.face.FaceChangeSexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The AI photo tools against the stand-in of their cloud models. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AppImpl::class)
class AiToolsTest : MeijServerTest() {

    /**
     * A size×size picture in one colour, 40×40 by default, saved as a PNG file; returns its path.
     */
    private fun flat(color: Int, size: Int = 40) = picture(Bitmap.createBitmap(IntArray(size * size) { color }, size, size, Bitmap.Config.ARGB_8888))

    /**
     * Waits for the save button tv_right to show, taps it, checks that the screen finishes, and
     * returns the picture handed to the save screen.
     */
    private fun saveShown(screen: Activity): Bitmap {
        waitUntil { screen.findViewById<View>(R.id.tv_right).visibility == View.VISIBLE }
        click(screen, R.id.tv_right)
        assertTrue(screen.isFinishing)
        return handed(next(screen, MeijReplaceSaveActivity::class.java))
    }

    /** Taps the style at this place in the screen's row of styles. */
    private fun style(screen: Activity, position: Int) {
        // Lays the screen out first, so the list has a size and can create holders.
        layout(screen)
        val list = screen.findViewById<RecyclerView>(R.id.functionList)
        // Scrolling and idling make sure the holder at this position exists; if it does not, the
        // !! fails the test.
        list.scrollToPosition(position)
        PhotoTesting.idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test fun introOpensTheToolForThePickedPhoto() {
        val path = picture(portrait())
        // Index 3 opens the upscale intro, as its description text confirms.
        val upscale = open(MeijBeforeAfterActivity::class.java, Intent().putExtra("index", 3))
        assertEquals("保质图片放大，适合各种图片", upscale.findViewById<TextView>(R.id.tv_desc).text.toString())
        click(upscale, R.id.tv_album)
        // The photo selector must have been asked for type 3; its answer, carrying the path, goes
        // back to the intro.
        chosen(upscale, 3, path)
        val start = next(upscale, MeijPictureProcessingActivity::class.java)
        // The processing screen is opened with the same type and the picked path.
        assertEquals(listOf(3, path), listOf(start.getIntExtra("type", -1), start.getStringExtra("path")))

        val sex = open(MeijBeforeAfterActivity::class.java, Intent().putExtra("index", 4))
        click(sex, R.id.tv_album)
        // Index 4 picks through the picture selector instead of the photo selector screen, then
        // opens the face screen with the path.
        pick(path)
        assertEquals(path, next(sex, FaceChangeSexActivity::class.java).getStringExtra("path"))
    }

    @Test fun repairLandingOpensTheProcessingOfEachTile() {
        // Signed out, so the members-only tile leads to the login screen.
        member(false)
        val landing = open(MeijPhotoActivity::class.java, Intent())
        click(landing, R.id.lottie_rxxf) // members only
        PhotoTesting.idle()
        // next also checks that the screen opened is the login screen.
        next(landing, WXLoginActivity::class.java)
        click(landing, R.id.lottie_zpqw)
        // The other tile asks the selector for type 21 and carries that type on to processing.
        chosen(landing, 21, picture(portrait()))
        assertEquals(21, next(landing, MeijPictureProcessingActivity::class.java).getIntExtra("type", -1))
    }

    @Test fun colourizeShowsTheResultAndSavesIt() {
        // Type 1 on a flat mid-grey picture.
        val screen = open(MeijPictureProcessingActivity::class.java, Intent().putExtra("type", 1).putExtra("path", flat(Color.rgb(150, 150, 150))))
        waitUntil { screen.findViewById<View>(R.id.tv_right).visibility == View.VISIBLE }
        // The second segment carries the after label.
        assertEquals("上色后", (screen.findViewById<SegmentedControlView>(R.id.scv_tab).getChildAt(1) as TextView).text.toString())
        // Grey 150 comes back tinted, within 20 per channel.
        assertNear(Color.rgb(150, 127, 90), saveShown(screen).getPixel(20, 20))
    }

    @Test fun portraitRepairStartsByItself() {
        // Nothing is tapped here, so the test passes only if the result shows on its own.
        val screen = open(MeijPictureProcessingActivity::class.java, Intent().putExtra("type", 4).putExtra("path", flat(Color.GRAY)))
        waitUntil { screen.findViewById<View>(R.id.tv_right).visibility == View.VISIBLE }
    }

    @Test fun upscaleTakesTheChosenFactor() {
        val screen = open(MeijPictureProcessingActivity::class.java, Intent().putExtra("type", 3).putExtra("path", flat(Color.BLUE)))
        // Chooses 3x before starting.
        click(screen, R.id.tv3x)
        click(screen, R.id.butNext)
        // 40 pixels wide, times 3, gives 120.
        assertEquals(120, saveShown(screen).width)
    }

    @Test fun cartoonStylesAreForMembers() {
        // Signed out and not a member.
        member(false)
        val screen = open(MeijPictureProcessingActivity::class.java, Intent().putExtra("type", 6).putExtra("path", flat(Color.rgb(100, 150, 200))))
        // Without membership, the tap shows the style but no result, so the save button stays
        // hidden.
        style(screen, 1) // 日漫风: its sample only
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_right).visibility)
        // Signed in as a member, the same tap produces a result.
        member(true)
        style(screen, 1)
        // The same pixel that aiPaintPaintsThePickedPhoto expects for style 1, reached there from
        // another screen.
        assertNear(Color.rgb(127, 127, 212), saveShown(screen).getPixel(5, 5)) // three levels a colour
    }

    @Test fun anImageTheServiceRefusesShowsNoResult() {
        // A WEBP file, which the server refuses for type 22.
        val webp = picture(portrait(), Bitmap.CompressFormat.WEBP)
        val screen = open(MeijPictureProcessingActivity::class.java, Intent().putExtra("type", 22).putExtra("path", webp))
        // Polls until the failure toast is the latest one shown.
        waitUntil { ShadowToast.getTextOfLatestToast() == "处理失败，请重试" }
        // With no result, the save button stays hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_right).visibility)
    }

    @Test fun cutOutKeepsTheObjectOnATransparentGround() {
        val screen = open(MeijKoutuActivity::class.java, Intent().putExtra("path", picture(portrait())))
        waitUntil { screen.findViewById<View>(R.id.tv_right).visibility == View.VISIBLE }
        // koutuPath is the cut-out file the screen has written.
        val cut = BitmapFactory.decodeFile(screen.koutuPath)
        // The corner at (5,5) is background and comes out fully transparent.
        assertEquals(0, Color.alpha(cut.getPixel(5, 5)))
        // The centre at (100,100) lies in the red square and keeps its colour.
        assertNear(Color.rgb(200, 30, 30), cut.getPixel(100, 100))
        click(screen, R.id.tv_right)
        // The save screen is handed that same file path rather than a bitmap.
        assertEquals(screen.koutuPath, next(screen, MeijReplaceSaveActivity::class.java).getStringExtra("saveImgUrl"))
    }

    @Test fun styleTransferShowsTheStyleAgainstTheOriginal() {
        HomeTesting.fetchToken()
        val screen = open(MeijImageStyleActivityNew::class.java, Intent().putExtra("path", flat(Color.rgb(100, 150, 200))))
        style(screen, 4) // 卡通画
        // The before/after view shows once the styled result is in.
        waitUntil { screen.findViewById<View>(R.id.before_after).visibility == View.VISIBLE }
        style(screen, 0) // the original: nothing to save
        // With the original selected, saving only shows a toast and the screen stays open.
        click(screen, R.id.tv_right)
        assertEquals("当前为原图显示，请选择要保存的图片～", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        // After choosing the style again, the save goes through.
        style(screen, 4)
        // the original tinted with the style's colour, in four levels
        assertNear(Color.rgb(96, 224, 160), saveShown(screen).getPixel(5, 5))
    }

    @Test fun aiPaintPaintsThePickedPhoto() {
        val paint = open(MeijAIPaintActivity::class.java, Intent())
        click(paint, R.id.iv_ablum)
        // Picks through the picture selector that the album tap opened.
        pick(flat(Color.rgb(100, 150, 200)))
        // Opens the tab screen with the exact intent the paint screen started, so all of its
        // extras are kept.
        val screen = open(MeijImageTabActivity::class.java, next(paint, MeijImageTabActivity::class.java))
        style(screen, 1) // 日漫风
        assertNear(Color.rgb(127, 127, 212), saveShown(screen).getPixel(5, 5))
    }

    @Test fun portraitEffectsShowsItsTitle() {
        // Only the title is checked.
        val screen = open(MeijGenerateAIActivity::class.java, Intent().putExtra("path", flat(Color.RED)))
        assertEquals("人像特效", screen.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test fun batchCutOutsSavedOverTheChosenColour() {
        // Two portraits, 200 and 100 pixels square.
        val photos = arrayListOf(picture(portrait()), picture(portrait(100)))
        val screen = open(MeijBatchSegmentActivity::class.java, Intent().putStringArrayListExtra("paths", photos))
        // Waits until both cut-outs have paths.
        waitUntil { screen.paths.size == 2 }
        layout(screen)
        // The third colour swatch.
        screen.findViewById<RecyclerView>(R.id.rv_color).getChildAt(2).performClick() // 蓝色
        click(screen, R.id.tv_right)
        waitUntil { screen.isFinishing }
        // Decodes every image written to the gallery, in the order it was saved.
        val saved = gallery.saved().map { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // Saved in the order given, each at its own picture's width.
        assertEquals(listOf(200, 100), saved.map { it.width })
        for (image in saved) {
            // The corner shows the chosen colour, while the centre is still the red square.
            assertNear(Color.rgb(0x43, 0x8E, 0xDB), image.getPixel(2, 2))
            assertNear(Color.rgb(200, 30, 30), image.getPixel(image.width / 2, image.height / 2))
        }
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
        // The rows were inserted through the gallery's content provider.
        assertFalse(gallery.rows.isEmpty())
    }

    @Test fun batchSaveGoesOnPastACutOutThatIsGone() {
        val screen = open(MeijBatchSegmentActivity::class.java, Intent().putStringArrayListExtra("paths", arrayListOf(picture(portrait()), picture(portrait(100)))))
        waitUntil { screen.paths.size == 2 }
        // Deletes the first cut-out's file before saving.
        File(screen.paths[0]).delete()
        click(screen, R.id.tv_right)
        waitUntil { screen.isFinishing }
        // Only the second image is saved, and the screen still reports success.
        assertEquals(1, gallery.saved().size)
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
    }
}
