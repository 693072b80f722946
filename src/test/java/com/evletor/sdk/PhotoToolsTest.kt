/*
 * Drives each local photo tool under Robolectric with native graphics, from the screen that opens
 * it to the images written into the test gallery. Each test opens an activity with an intent that
 * carries a picture path made by picture(noisy(...)), clicks views by id, reads the intent the
 * screen started through next() and opens that intent as the following screen. The gallery
 * installed in setUp records the saved bytes and the inserted rows, which the tests decode to
 * check size, MIME type and colour. setUp makes the user a member and tearDown undoes this, so a
 * test that needs another state sets it itself.
 */
package com.evletor.sdk

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dld.view.SegmentedControlView
import com.evletor.sdk.PhotoTesting.app
import com.evletor.sdk.PhotoTesting.decode
import com.evletor.sdk.PhotoTesting.idle
import com.evletor.sdk.PhotoTesting.layout
import com.evletor.sdk.PhotoTesting.member
import com.evletor.sdk.PhotoTesting.next
import com.evletor.sdk.PhotoTesting.noisy
import com.evletor.sdk.PhotoTesting.open
import com.evletor.sdk.PhotoTesting.picture
import com.evletor.sdk.meij.CropActivity
import com.evletor.sdk.meij.MeijResultPageActivity
import com.evletor.sdk.meij.PalaceSaveActivity
import com.evletor.sdk.ui.MeijCompressActivity
import com.evletor.sdk.ui.MeijCropSetActivity
import com.evletor.sdk.ui.MeijFormatActivity
import com.evletor.sdk.ui.MeijPalaceCoverActivity
import com.evletor.sdk.ui.MeijPhotoSelectorActivity
import com.evletor.sdk.ui.MeijReplaceSaveActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.annotation.GraphicsMode
import com.zenrolin.jianying.AppImpl
import com.zenrolin.jianying.login.WXLoginActivity
import com.zenrolin.jianying.vip.VipActivity
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.math.abs

/** The local photo tools: each from the screen its caller opens to the gallery. */
// Real image codecs (native graphics) run in a sandbox of their own, where the streaming app's
// ObjectBox library can't load again: the photo tools run under the editing app's Application.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RobolectricConfig(application = AppImpl::class)
class PhotoToolsTest {
    /**
     * Installed again before every test. saved() gives the bytes written so far, in the order they
     * were saved, and rows gives the ContentValues of each insertion.
     */
    private lateinit var gallery: Gallery

    /**
     * The user starts as a member, so paid actions go through unless a test calls member(false)
     * first.
     */
    @Before fun setUp() {
        gallery = Gallery.install()
        member(true)
    }

    /**
     * Leaves the user as a non-member after every test, whatever state the test set.
     */
    @After fun tearDown() = member(false)

    /**
     * Fires the view's click listener without touch events. An id that is not on the screen fails
     * with a NullPointerException, because findViewById returns null.
     */
    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * Decodes every saved image so its outWidth, outHeight and outMimeType can be read.
     */
    private fun saved() = gallery.saved().map { decode(it) }

    /** The crop screen as its size screen opens it, saved through the header's right button. */
    private fun crop(intent: Intent) {
        val screen = open(CropActivity::class.java, intent)
        // The screen is laid out before the save click, so its views have sizes when the crop is
        // taken.
        layout(screen)
        click(screen, R.id.tv_right)
        // The crop screen finishing shows that the save went through and the screen closed itself.
        assertTrue(screen.isFinishing)
    }

    @Test fun resizeToAPresetAndToACustomSize() {
        // A 600x800 noisy picture is passed in as the path extra.
        val screen = open(MeijCropSetActivity::class.java, Intent().putExtra("path", picture(noisy(600, 800))))
        layout(screen)
        // The first preset in the size list. Its crop is expected below as 295x413.
        screen.findViewById<RecyclerView>(R.id.rv_size).getChildAt(0).performClick() // 一寸
        click(screen, R.id.tv_handle)
        crop(next(screen, CropActivity::class.java))

        // The second segment switches to custom sizes, which shows the width and height fields.
        screen.findViewById<SegmentedControlView>(R.id.scv_tab).getChildAt(1).performClick() // 自定义
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_coustom_size).visibility)
        screen.findViewById<EditText>(R.id.et_width).setText("200")
        screen.findViewById<EditText>(R.id.et_height).setText("100")
        click(screen, R.id.tv_handle)
        crop(next(screen, CropActivity::class.java))

        // Both crops are saved in order: the preset at 295x413, then the typed size at exactly
        // 200x100.
        assertEquals(listOf(295 to 413, 200 to 100), saved().map { it.outWidth to it.outHeight })
        assertEquals(listOf("image/jpeg", "image/jpeg"), saved().map { it.outMimeType })
    }

    @Test fun withoutASizeAsksForOne() {
        val screen = open(MeijCropSetActivity::class.java, Intent().putExtra("path", picture(noisy(60, 80))))
        // The file size is shown in KB with one decimal and a trailing ".0" dropped. For example,
        // 1536 bytes reads 1.5KB and 2048 bytes reads 2KB.
        assertEquals("原图分辨率 60X80 像素 大小 ${File(screen.intent.getStringExtra("path")!!).length().let { "%.1f".format(it / 1024f).removeSuffix(".0") }}KB",
            screen.findViewById<TextView>(R.id.tv_image_info).text.toString())
        click(screen, R.id.tv_handle)
        assertEquals("请选择或输入尺寸", ShadowToast.getTextOfLatestToast())
        // No screen was started, so the flow stops at the toast.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test fun compressSavesASmallerJpegAtTheChosenQuality() {
        // The source is a JPEG, so the size check compares one JPEG with another.
        val path = picture(noisy(400, 300), Bitmap.CompressFormat.JPEG)
        val screen = open(MeijCompressActivity::class.java, Intent().putExtra("path", path))
        // Setting progress calls the seek bar's listener, which writes the label checked next.
        screen.findViewById<SeekBar>(R.id.sb_comp).progress = 30
        assertEquals("30%", screen.findViewById<TextView>(R.id.tv_comp_value).text.toString())
        click(screen, R.id.tv_handle)
        val result = open(MeijResultPageActivity::class.java, next(screen, MeijResultPageActivity::class.java))
        click(result, R.id.tv_save)

        val bytes = gallery.saved().single()
        assertEquals("image/jpeg", decode(bytes).outMimeType)
        assertEquals("image/jpeg", gallery.rows.single().getAsString(MediaStore.MediaColumns.MIME_TYPE))
        // The message shows both sizes if the check fails. At quality 30 the saved file must be
        // under half the size of the source.
        assertTrue("${bytes.size} of ${File(path).length()}", bytes.size < File(path).length() / 2)
        assertTrue(result.isFinishing)
    }

    @Test fun convertToEachFormat() {
        val path = picture(noisy(64, 48), Bitmap.CompressFormat.JPEG)
        val formats = listOf(
            Triple(R.id.tv_png, "image/png", "图片已转换成png格式"),
            Triple(R.id.tv_jpg, "image/jpeg", "图片已转换成jpg格式"),
            Triple(R.id.tv_webp, "image/webp", "图片已转换成webp格式"))
        // Each format gets a fresh format screen from the same source, so last() of saved() and of
        // rows is the image from this round.
        for ((id, mime, tip) in formats) {
            val screen = open(MeijFormatActivity::class.java, Intent().putExtra("path", path))
            click(screen, id)
            click(screen, R.id.tv_handle)
            val result = open(MeijResultPageActivity::class.java, next(screen, MeijResultPageActivity::class.java))
            assertEquals(tip, result.findViewById<TextView>(R.id.tv_tip).text.toString())
            click(result, R.id.tv_save)
            assertEquals(mime, decode(gallery.saved().last()).outMimeType)
            assertEquals(mime, gallery.rows.last().getAsString(MediaStore.MediaColumns.MIME_TYPE))
            // Only the format changes. The width stays at the source's 64.
            assertEquals(64, decode(gallery.saved().last()).outWidth)
        }
    }

    @Test fun paidActionsAskWhoIsNotSignedInToSignInAndANonMemberToJoin() {
        // Signed out. member(true, vip = false) below makes a signed-in non-member.
        member(false)
        val path = picture(noisy(20, 20))
        val compress = open(MeijCompressActivity::class.java, Intent().putExtra("path", path))
        click(compress, R.id.tv_handle)
        // Lets work queued on the main thread run before next() reads the started activity.
        idle()
        next(compress, WXLoginActivity::class.java)
        member(true, vip = false)
        // Opens the result page directly with type 2, the path and value 50, so its save button is
        // reached without the compress screen.
        val result = open(MeijResultPageActivity::class.java, Intent().putExtra("type", 2).putExtra("path", path).putExtra("value", 50))
        click(result, R.id.tv_save)
        idle()
        next(result, VipActivity::class.java)
        // Nothing is written and the result page stays open behind the membership screen.
        assertTrue(gallery.rows.isEmpty())
        assertFalse(result.isFinishing)
    }

    @Test fun saveReachesTheGalleryAfterTheAdStandIn() {
        // A bare activity to start from. The save screen's own static starter builds the intent,
        // which next() reads back.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MeijReplaceSaveActivity.startActivity(host, noisy(50, 40), null, false, "", 0)
        val screen = open(MeijReplaceSaveActivity::class.java, next(host, MeijReplaceSaveActivity::class.java))
        click(screen, R.id.ll_save)
        // Advances the main looper by one second, which is not yet enough for the save.
        idle(1000)
        assertTrue(gallery.rows.isEmpty()) // saving waits two seconds behind the loading dialog
        idle(1000)

        // The bitmap handed to the starter comes back unchanged in size and is saved as PNG.
        val image = saved().single()
        assertEquals(listOf(50, 40, "image/png"), listOf(image.outWidth, image.outHeight, image.outMimeType))
        assertEquals("image/png", gallery.rows.single().getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    @Test fun nineGridSavesNineParts() {
        // Nine distinct colours, one per cell. Red rises by 25, green falls by 25 and blue
        // alternates 40/200, so cell 0 is rgb(0, 230, 40) and cell 8 is rgb(200, 30, 40).
        val colors = IntArray(9) { Color.rgb(25 * it, 230 - 25 * it, if (it % 2 == 0) 40 else 200) }
        // Pixel index `it` is row it/300 and column it%300, and row/100*3 + column/100 picks the
        // cell. For example, x=150, y=250 gives 2*3+1 = cell 7.
        val picture = Bitmap.createBitmap(IntArray(300 * 300) { colors[it / 300 / 100 * 3 + it % 300 / 100] }, 300, 300, Bitmap.Config.ARGB_8888)
        val cover = open(MeijPalaceCoverActivity::class.java, Intent().putExtra("imgUrl", picture(picture)))
        click(cover, R.id.tv_right)
        val save = open(PalaceSaveActivity::class.java, next(cover, PalaceSaveActivity::class.java))
        assertEquals(3, save.findViewById<LinearLayout>(R.id.ll_cover).childCount)
        click(save, R.id.text_save)
        // The save finishes after the click returns, so the test polls until the screen closes.
        PhotoTesting.waitUntil { save.isFinishing }

        val parts = gallery.saved().map { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // Each part is one 100x100 cell of the 300x300 picture.
        assertEquals(List(9) { 100 to 100 }, parts.map { it.width to it.height })
        // the last part is saved first, so that the gallery (newest first) lists them in reading order
        parts.forEachIndexed { i, part -> assertTrue("part $i", near(colors[8 - i], part.getPixel(50, 50))) }
        assertTrue(cover.isFinishing)
    }

    /**
     * Red, green and blue must each differ by at most 15, and alpha is not compared. For example,
     * 200 against 215 passes but 200 against 216 fails.
     */
    private fun near(a: Int, b: Int) =
        listOf(Color::red, Color::green, Color::blue).all { abs(it(a) - it(b)) < 16 }

    @Test fun selectorReturnsThePickedPath() {
        val path = picture(noisy(40, 30))
        // A MediaStore row for the file, with its size and MIME type, so the selector's query
        // finds it.
        gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("_data", path); put("width", 40); put("height", 30); put("mime_type", "image/png")
        })
        // Granted before the screen opens, so the selector reads the gallery without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The 2 passed here comes back as the result's type extra.
        MeijPhotoSelectorActivity.startForResult(host, 2)
        val screen = open(MeijPhotoSelectorActivity::class.java, next(host, MeijPhotoSelectorActivity::class.java))
        layout(screen)
        // The first RecyclerView in the selector's view tree. Its first child is the only image.
        PhotoTesting.find<RecyclerView>(screen.window.decorView) { it is RecyclerView }.single().getChildAt(0).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent
        assertEquals(2, result.getIntExtra("type", -1))
        assertEquals(path, result.getStringExtra("path"))
        // With no rotation, rotatePath is the same file as path.
        assertEquals(path, result.getStringExtra("rotatePath"))
        assertEquals(listOf(40, 30), listOf(result.getIntExtra("width", 0), result.getIntExtra("height", 0)))
        assertEquals("image/png", result.getStringExtra("imageType"))
    }

    @Test fun selectorRefusedTheGalleryLeavesWithAMessage() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MeijPhotoSelectorActivity.startForResult(host, 2)
        val screen = open(MeijPhotoSelectorActivity::class.java, next(host, MeijPhotoSelectorActivity::class.java))
        // With no grant, the selector asked for permission on opening. The test answers that
        // request as denied.
        val request = shadowOf(screen).lastRequestedPermission
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("未允许读取相册，无法选择照片", ShadowToast.getTextOfLatestToast())
        // A refusal closes the selector after the toast.
        assertTrue(screen.isFinishing)
    }
}
