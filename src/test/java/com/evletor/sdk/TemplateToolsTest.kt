/*
 * Exercises the template, background, ID-photo and material screens against the server inherited
 * from MeijServerTest, and writes into its gallery. Loading is asynchronous: tests wait with
 * waitUntil and idle, and lay screens out on each poll so lists and the editor get sizes. After
 * the save button tv_right is clicked, the picture handed on or saved is checked by sampling
 * colours at points of a 300x400 template. The corner is gold, (150, 60) is the template's
 * background and the person is red.
 */
package com.evletor.sdk

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.testing.FragmentScenario
import androidx.recyclerview.widget.RecyclerView
import com.dld.view.SegmentedControlView
import com.evletor.sdk.PhotoTesting.app
import com.evletor.sdk.PhotoTesting.assertNear
import com.evletor.sdk.PhotoTesting.chosen
import com.evletor.sdk.PhotoTesting.handed
import com.evletor.sdk.PhotoTesting.idle
import com.evletor.sdk.PhotoTesting.layout
import com.evletor.sdk.PhotoTesting.member
import com.evletor.sdk.PhotoTesting.next
import com.evletor.sdk.PhotoTesting.open
import com.evletor.sdk.PhotoTesting.pick
import com.evletor.sdk.PhotoTesting.picture
import com.evletor.sdk.PhotoTesting.portrait
import com.evletor.sdk.PhotoTesting.waitUntil
import com.evletor.sdk.base.MeijConfig
import com.evletor.sdk.editimg.MeijIDPhotoMakeActivity
import com.evletor.sdk.entity.TemplateModel
import com.evletor.sdk.fragment.TemplateDetailFragment
import com.evletor.sdk.meij.MeijIDPhotoSaveActivity
import com.evletor.sdk.meij.MeijTemplateMakeActivity
import com.evletor.sdk.meij.MeijZhufuDetailActivity
import com.evletor.sdk.meij.ZipTemplateMakeActivity
import com.evletor.sdk.ui.MeijIDPhotoActivity
import com.evletor.sdk.ui.MeijMaterailActivity
import com.evletor.sdk.ui.MeijReplaceBackgroupActivity
import com.evletor.sdk.ui.MeijReplaceSaveActivity
import com.evletor.sdk.ui.MeijZipReplaceBackgroupActivity
import com.evletor.sdk.widget.BackgroupFrameLayout
import com.zenrolin.jianying.AppImpl
import com.zenrolin.jianying.login.WXLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.math.abs

/** The template, background, ID-photo and material tools against the app-server and model stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AppImpl::class)
class TemplateToolsTest : MeijServerTest() {
    /**
     * Expected at a template's corner, with each channel allowed the slack of assertNear.
     */
    private val gold = Color.rgb(0xFF, 0xD7, 0x00)
    /**
     * The person's colour in every result, taken from portrait() or cutOut().
     */
    private val red = Color.rgb(200, 30, 30)

    /** The grid of the pager's shown page, once it holds this many items. */
    private fun grid(screen: Activity, items: Int): RecyclerView {
        // Written inside the lambda so the grid found on the last poll can be returned.
        var grid: RecyclerView? = null
        waitUntil {
            // Laid out on every poll, so the pager's RecyclerView measures and binds its children.
            layout(screen)
            grid = PhotoTesting.find<RecyclerView>(screen.findViewById(R.id.view_pager)) { it is RecyclerView }.firstOrNull()
            // Requires the exact count. A grid that is still filling keeps the wait going, and so
            // does one holding more items.
            grid?.childCount == items
        }
        return grid!!
    }

    /** The editor shows a 300x400 template. */
    private fun templateShown(screen: Activity) = waitUntil {
        layout(screen)
        // single() needs exactly one editor view in the window.
        val editor = PhotoTesting.find<BackgroupFrameLayout>(screen.window.decorView) { it is BackgroupFrameLayout }.single()
        // The width must be set and the sides must be 3:4 within a slack. For example, 300x400
        // gives |1200-1200| = 0 and passes, while 300x410 gives |1200-1230| = 30 and fails.
        editor.imageWidth > 0 && abs(editor.imageWidth * 4 - editor.imageHeight * 3) < 8
    }

    /**
     * Decoded to Bitmaps here so pixels can be read.
     */
    private fun saved() = gallery.saved().map { BitmapFactory.decodeByteArray(it, 0, it.size) }

    /** The colour at (x, y) of a 300x400 template drawn into this picture. */
    private fun at(picture: Bitmap, x: Int, y: Int) = picture.getPixel(x * picture.width / 300, y * picture.height / 400)

    /** A person (red square) cut out on a transparent ground. */
    private fun cutOut() = picture(Bitmap.createBitmap(IntArray(200 * 200) { if (it / 200 in 80..139 && it % 200 in 80..139) red else 0 }, 200, 200, Bitmap.Config.ARGB_8888))

    @Test fun portraitOnABackgroundTemplateGoesToTheSaveScreen() {
        val photo = picture(portrait())
        val screen = open(MeijReplaceBackgroupActivity::class.java, Intent().putExtra("path", photo))
        // localPerson starts as the given path and changes once the cut-out is made.
        waitUntil { screen.localPerson != photo }
        idle(5000) // the templates come once the panel has opened
        // Four items in the shown page's grid.
        val templates = grid(screen, 4)
        // The tab titles are read from every TextView under the tab layout, in tree order.
        assertEquals(listOf("风景", "纯色"), PhotoTesting.find<TextView>(screen.findViewById(R.id.tab_layout)) { it is TextView }.map { it.text.toString() })
        templates.getChildAt(2).performClick() // after 透明 and 相册: a background with a frame over it
        templateShown(screen)
        click(screen, R.id.tv_right)
        // This editor does not save to the gallery. The picture is taken from the intent it
        // started for the save screen.
        val picture = handed(next(screen, MeijReplaceSaveActivity::class.java))
        // The size of this picture is not fixed, so it is sampled through at() in template
        // coordinates.
        assertNear(gold, at(picture, 5, 5))
        assertNear(Color.rgb(0x3C, 0x8C, 0xDC), at(picture, 150, 60))
        assertNear(red, at(picture, 160, 250))
    }

    @Test fun portraitOnAZipTemplateIsSaved() {
        val photo = picture(portrait())
        val screen = open(MeijZipReplaceBackgroupActivity::class.java, Intent().putExtra("path", photo))
        // Reached by reflection, because this screen's field is private.
        val person = MeijZipReplaceBackgroupActivity::class.java.getDeclaredField("localPerson").apply { isAccessible = true }
        waitUntil { person.get(screen) != photo } // the cut-out is in (its spinner goes a moment earlier)
        idle(5000)
        // This grid holds a single template.
        grid(screen, 1).getChildAt(0).performClick()
        templateShown(screen)
        click(screen, R.id.tv_right)
        // This editor saves straight to the gallery at exactly 300x400, so pixels are read without
        // at().
        val picture = saved().single()
        assertEquals(listOf(300, 400), listOf(picture.width, picture.height))
        assertNear(gold, picture.getPixel(5, 5))
        assertNear(Color.rgb(0x6A, 0x5A, 0xCD), picture.getPixel(150, 60))
        assertNear(red, picture.getPixel(160, 260)) // in the template's person slot
    }

    @Test fun templateDetailMakesThePickedPhotoIntoTheTemplate() {
        // FragmentScenario hosts the fragment in EmptyFragmentActivity, which the package manager
        // must list for the launch to resolve.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, FragmentScenario.EmptyFragmentActivity::class.java))
        val model = TemplateModel("11", "${server.url()}/bg/11.png", "${server.url()}/bg/11.png", "${server.url()}/front/11_front.png")
        var host: Activity? = null
        // The fragment's arguments come from newInstance, with the model pointing at the server.
        FragmentScenario.launchInContainer(TemplateDetailFragment::class.java, TemplateDetailFragment.newInstance(0, 0, model).arguments,
            R.style.Theme_MaterialComponents_Light_NoActionBar, null).onFragment { host = it.requireActivity() }
        host!!.findViewById<View>(R.id.text_make).performClick()
        pick(picture(portrait()))
        var started: Intent? = null
        waitUntil {
            // Drains the host's started intents until none remain, keeping the last one for the
            // template editor and skipping any others.
            started = generateSequence { shadowOf(host).nextStartedActivity }.lastOrNull { it.component?.className == MeijTemplateMakeActivity::class.java.name }
            started != null
        }
        val make = open(MeijTemplateMakeActivity::class.java, started!!)
        templateShown(make)
        click(make, R.id.tv_right)
        val picture = saved().single()
        assertNear(gold, picture.getPixel(5, 5))
        assertNear(Color.rgb(0x3C, 0x8C, 0xDC), picture.getPixel(150, 60))
        assertNear(red, picture.getPixel(160, 250))
    }

    @Test fun aTemplateWhoseFrontIsMissingLeavesNoWaitDialog() {
        // The front image points at a file the test expects the download to fail on.
        val model = TemplateModel("11", null, "${server.url()}/bg/11.png", "${server.url()}/front/0_front.png")
        val make = open(MeijTemplateMakeActivity::class.java, Intent().putExtra("data", model).putExtra("local", cutOut()))
        // The background lands under the katu folder, named by the template id.
        val bg = File(make.getExternalFilesDir("katu"), "11.png")
        // Waits for both the failure toast and the background download, so the check comes after
        // both have ended.
        waitUntil { ShadowToast.getTextOfLatestToast() == "下载失败" && bg.length() > 0 }
        // Gives the download threads time to post their last work, which idle() then runs, before
        // the dialog is read.
        Thread.sleep(300)
        idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test fun zipTemplateWithAnErrorTypeList() {
        MeijConfig.BASE_URL = "${server.url()}/?" // the type list is answered 404 {}
        // Passes as long as the editor still shows the template despite the failed type list.
        templateShown(open(ZipTemplateMakeActivity::class.java, Intent().putExtra("zip", "${server.url()}/zip/41.zip").putExtra("local", cutOut())))
    }

    @Test fun zipTemplateWithTheBackgroundAndWithout() {
        val screen = open(ZipTemplateMakeActivity::class.java, Intent().putExtra("zip", "${server.url()}/zip/41.zip").putExtra("local", cutOut()))
        templateShown(screen)
        assertFalse(ShadowDialog.getLatestDialog().isShowing) // the spinner goes once the template is in
        click(screen, R.id.tv_right)
        // The first save keeps the zip's own background behind the person.
        assertNear(Color.rgb(0x87, 0xCE, 0xEB), saved()[0].getPixel(150, 60))
        assertNear(red, saved()[0].getPixel(160, 260))

        grid(screen, 2).getChildAt(0).performClick() // 无
        click(screen, R.id.tv_right)
        // With no background, the saved picture is fully transparent where the background was.
        assertEquals(0, Color.alpha(saved()[1].getPixel(150, 60)))
        assertNear(red, saved()[1].getPixel(160, 260))
    }

    @Test fun idPhotoOfTheChosenSizeOnWhite() {
        val chooser = open(MeijIDPhotoActivity::class.java, Intent())
        grid(chooser, 2).getChildAt(0).performClick() // 一寸
        // a wide photo with the person in the middle: the excess is cut from both sides
        val wide = IntArray(480 * 240) { if (it % 480 in 200 until 280 && it / 480 in 60 until 180) red else Color.rgb(230, 230, 230) }
        // Hands the wide picture to the chooser for its first item, which starts the maker.
        chosen(chooser, 0, picture(Bitmap.createBitmap(wide, 480, 240, Bitmap.Config.ARGB_8888)))
        val make = open(MeijIDPhotoMakeActivity::class.java, next(chooser, MeijIDPhotoMakeActivity::class.java))
        // The cut-out person is shown once its drawable is set.
        waitUntil { make.findViewById<ImageView>(R.id.iv_person).drawable != null }
        make.findViewById<SegmentedControlView>(R.id.scv_tab).getChildAt(0).performClick() // 背景颜色
        layout(make)
        make.findViewById<RecyclerView>(R.id.rv_bgcolor).getChildAt(0).performClick() // 白色
        click(make, R.id.tv_right)
        val save = open(MeijIDPhotoSaveActivity::class.java, next(make, MeijIDPhotoSaveActivity::class.java))
        // The 一寸 size from the chooser, the same pixel size the crop test saves.
        assertEquals("295x413 px", save.findViewById<TextView>(R.id.tv_px).text.toString())
        click(save, R.id.tv_ok)
        val photo = saved().single()
        assertEquals(listOf(295, 413), listOf(photo.width, photo.height))
        assertNear(Color.WHITE, photo.getPixel(5, 5))
        // The person from the centre of the wide photo lands in the middle.
        assertNear(red, photo.getPixel(147, 206))
        // The light grey was 230 per channel, 25 from white, so white here shows the ground was
        // replaced and not just kept.
        assertNear(Color.WHITE, photo.getPixel(290, 206))
        // The toast confirms the save reached the gallery.
        assertEquals("电子照已保存到相册", ShadowToast.getTextOfLatestToast())
    }

    @Test fun materialsOfATagAndAGreetingImageSaved() {
        val screen = open(MeijMaterailActivity::class.java, Intent())
        // The first of the two material tags opens its detail.
        grid(screen, 2).getChildAt(0).performClick()
        val detail = open(MeijZhufuDetailActivity::class.java, next(screen, MeijZhufuDetailActivity::class.java))
        assertEquals("早安问候", detail.findViewById<TextView>(R.id.text_title).text.toString())
        click(detail, R.id.text_save)
        // Saving finishes after the click, so the test waits for its toast.
        waitUntil { ShadowToast.getTextOfLatestToast() == "图片已保存到相册" }
        assertNear(Color.rgb(0xFF, 0xB3, 0x00), saved().single().getPixel(100, 100))
    }

    @Test fun materialsAskWhoIsNotSignedInToSignIn() {
        member(false)
        val screen = open(MeijMaterailActivity::class.java, Intent())
        // Signed out, the material screen closes itself.
        waitUntil { screen.isFinishing }
        next(screen, WXLoginActivity::class.java)
        // Leaving for sign-in saves nothing.
        assertTrue(gallery.rows.isEmpty())
    }
}
