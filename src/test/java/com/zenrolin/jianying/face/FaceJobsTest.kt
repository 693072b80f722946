/*
 * Exercises four photo jobs against a FaceServer started before each test: sex change, age change,
 * face merge through FaceImageDetailActivity, and RepairPictureActivity. Before any screen opens,
 * HomeTesting.fetchToken has fetched the access token from that server. A test clicks a screen's
 * add button to open the picture selector, then hands a file straight to the selector's result
 * listener. It then waits for the service's answer to be drawn and saves through the member gate:
 * sign-in first, membership second, the album last. Membership is set with member and reset after
 * each test. The picker's and toast's static guards are cleared in @Before so an earlier test
 * cannot swallow a click or a toast.
 */
package com.zenrolin.jianying.face

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.view.View
import android.widget.ImageView
import com.evletor.sdk.PhotoTesting.member
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.luck.picture.lib.utils.ToastUtils
import com.zenrolin.jianying.HomeTesting
import com.zenrolin.jianying.HomeTesting.app
import com.zenrolin.jianying.HomeTesting.lastStarted
import com.zenrolin.jianying.HomeTesting.waitUntil
import com.zenrolin.jianying.R
import com.zenrolin.jianying.login.WXLoginActivity
import com.zenrolin.jianying.vip.VipActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import standin.FaceServer
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** Change sex, change age, face merge and repair against the face service stand-in, saving behind the member check. */
@RunWith(RobolectricTestRunner::class)
class FaceJobsTest {
    /**
     * Holds the generated photos for the test and is deleted afterwards.
     */
    @get:Rule val folder = TemporaryFolder()
    private val server = FaceServer()

    @Before fun start() {
        server.start()
        // The token must be present before a screen sends its first request.
        HomeTesting.fetchToken()
        // the picker ignores a second opening within 600 ms, and its toast a repeated text within a second:
        // those of an earlier test are forgotten
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        ToastUtils::class.java.getDeclaredField("mLastText").apply { isAccessible = true }.set(null, null)
        // Advancing the clock by a second puts the previous toast's one-second window behind.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    }

    @After fun stop() {
        server.stop()
        // Signing out after each test lets the next one expect the sign-in screen on its first
        // save.
        member(false)
    }

    /** A PNG photo of one colour, with a square of another when given. */
    private fun photo(color: Int, square: Int = color, name: String = "photo.png"): String {
        // A 240×240 image; the square covers pixels 50 to 149 on both axes, 100×100 in all.
        val image = BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 240) for (y in 0 until 240) image.setRGB(x, y, if (x in 50 until 150 && y in 50 until 150) square else color)
        // Written as PNG into the temporary folder. With the default name, a second call
        // overwrites the first photo.
        return File(folder.root, name).apply { ImageIO.write(image, "png", this) }.path
    }

    /** Picks the file in the picture selector that the screen opened. */
    private fun pick(activity: Activity, path: String) {
        // Also drains the started queue, so a later lastStarted sees only screens opened after the
        // pick.
        assertNotNull(lastStarted(activity, PictureSelectorSupporterActivity::class.java))
        // Calls the selector config's result listener directly with a LocalMedia whose realPath is
        // the file, just as a real pick would.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.create().apply { realPath = path }))
    }

    /** The view shows the service's result (the bitmap is set from an answer only). */
    private fun assertResult(view: ImageView, result: Any?) {
        assertNotNull(result)
        // The drawable must hold the very bitmap object the activity stores, not merely an equal
        // image.
        assertSame(result, (view.drawable as BitmapDrawable).bitmap)
    }

    /** Saving asks a signed-out user to sign in (and a signed-in non-member to join); a member saves to the album. */
    private fun save(activity: Activity, tvSave: View, suffix: String, viaVip: Boolean = false) {
        // The first click, made while signed out, must open WXLoginActivity.
        tvSave.performClick()
        assertNotNull(lastStarted(activity, WXLoginActivity::class.java))
        if (viaVip) {
            // A signed-in non-member is sent to VipActivity instead.
            member(true, vip = false)
            tvSave.performClick()
            assertNotNull(lastStarted(activity, VipActivity::class.java))
        }
        member(true)
        tvSave.performClick()
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast())
        // The saved file in the public Pictures directory is recognised by the job's suffix.
        assertTrue(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list()!!.any { it.endsWith(suffix) })
    }

    @Test fun changeSex() {
        val activity = Robolectric.buildActivity(FaceChangeSexActivity::class.java).setup().get()
        activity.ivAdd.performClick()
        pick(activity, photo(Color.GRAY))
        // The picked photo is shown first, before any job is chosen.
        waitUntil { activity.ivCover.drawable != null }
        activity.tvWoman.performClick()
        // The save button appears only when the answer has arrived, by which time the loader is
        // hidden.
        waitUntil { activity.tvSave.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.loadView.visibility)
        assertResult(activity.ivCover, activity.bitmap)
        save(activity, activity.tvSave, "_dongman.png")
    }

    @Test fun changeAgeAfterAPhotoIsPicked() {
        val activity = Robolectric.buildActivity(FaceChangeAgeActivity::class.java).setup().get()
        waitUntil { activity.recyclerView.childCount > 2 }
        // The holder is looked up again on each call, because the list may rebind its views.
        val age = { activity.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.root) }
        age().performClick()
        // Choosing an age before a photo only shows a toast and starts no loading.
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.loadView.visibility)
        activity.ivAdd.performClick()
        pick(activity, photo(Color.rgb(200, 40, 40)))
        waitUntil { activity.ivCover.drawable != null }
        age().performClick()
        // The adapter's mPosition follows the clicked item.
        assertEquals(2, activity.adapter.mPosition)
        waitUntil { activity.tvSave.visibility == View.VISIBLE }
        assertResult(activity.ivCover, activity.bitmap)
        save(activity, activity.tvSave, "_age.png")
    }

    private fun detail(template: String) = Robolectric.buildActivity(FaceImageDetailActivity::class.java,
        Intent(app, FaceImageDetailActivity::class.java).putExtra("imgUrl", "file://$template").putExtra("title", "人脸融合")).setup().get()

    @Test fun faceMergeIntoTemplate() {
        val activity = detail(photo(Color.BLUE, name = "template.png"))
        assertEquals("人脸融合", activity.tvTitle.text.toString())
        waitUntil { activity.ivItemImage.drawable != null }
        activity.tvDesc.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // While signed out, the select button in the dialog opens sign-in instead of the picker.
        dialog.findViewById<View>(R.id.ivSelect).performClick()
        assertNotNull(lastStarted(activity, WXLoginActivity::class.java))
        member(true)
        dialog.findViewById<View>(R.id.ivSelect).performClick()
        pick(activity, photo(Color.GREEN))
        // Picking a face dismisses the dialog.
        assertFalse(dialog.isShowing)
        waitUntil { activity.tvSave.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.loadView.visibility)
        assertResult(activity.ivItemImage, activity.bitmap)
        // The user is already a member, so saving goes straight to the album.
        activity.tvSave.performClick()
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast())
        assertTrue(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list()!!.any { it.endsWith("_renlian.png") })
    }

    @Test fun repairPicture() {
        val activity = Robolectric.buildActivity(RepairPictureActivity::class.java).setup().get()
        // RepairPictureActivity fills its own access_token after starting; the pick waits until it
        // is present.
        waitUntil { activity.access_token?.startsWith("24.") == true }
        activity.ivAdd.performClick()
        pick(activity, photo(Color.WHITE, square = Color.RED))
        // Both conditions are polled together, so the wait ends only when the cover draws the
        // exact bitmap the screen holds.
        waitUntil { activity.tvSave.visibility == View.VISIBLE && (activity.ivCover.drawable as? BitmapDrawable)?.bitmap === activity.bitmap }
        assertResult(activity.ivCover, activity.bitmap)
        // viaVip makes the save pass through VipActivity before membership is granted.
        save(activity, activity.tvSave, "_dongman.png", viaVip = true)
    }

    @Test fun serviceErrorIsToldAndNothingToSave() {
        val activity = Robolectric.buildActivity(FaceChangeSexActivity::class.java).setup().get()
        activity.ivAdd.performClick()
        // A text file is picked as the photo, so the service answer is an error.
        pick(activity, File(folder.root, "notes.txt").apply { writeText("not a photo") }.path)
        activity.tvMan.performClick()
        waitUntil { activity.loadView.visibility == View.GONE }
        // The failure is shown as a toast, the loader is hidden and the save button stays gone.
        assertEquals("制作失败，请重新上传图片", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.tvSave.visibility)
    }

    @Test fun mergeWithAnEmptyAnswerIsToldNotCrashed() {
        val empty = MockWebServer().apply { enqueue(MockResponse().setBody("")) }
        // The empty answer is reached by pointing api.host at this server before the screen is
        // built.
        System.setProperty("api.host", empty.url("/").toString())
        val activity = detail(photo(Color.BLUE, name = "template.png"))
        member(true)
        activity.tvDesc.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivSelect).performClick()
        pick(activity, photo(Color.GREEN))
        // Waits for the single request to be made and the loader to hide before reading the toast.
        waitUntil { empty.requestCount == 1 && activity.loadView.visibility == View.GONE }
        assertEquals("图片不符合标准，可能是脸型过大或者其他原因，请重新上传制作", ShadowToast.getTextOfLatestToast())
        empty.shutdown()
    }

    @Test fun repairHidesTheLoaderWhenTheServiceCannotBeReached() {
        val activity = Robolectric.buildActivity(RepairPictureActivity::class.java).setup().get()
        // Stopping the server and pointing api.host at its old URL makes the request fail to
        // connect.
        server.stop()
        System.setProperty("api.host", server.url())
        activity.ivAdd.performClick()
        pick(activity, photo(Color.WHITE))
        // The loader appears as soon as the photo is picked and is hidden again after the failure.
        assertEquals(View.VISIBLE, activity.loadView.visibility)
        waitUntil { activity.loadView.visibility == View.GONE }
        assertEquals(View.GONE, activity.tvSave.visibility)
        assertEquals("制作失败", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, activity.ivAdd.visibility) // a retry
    }
}
