/*
 * Provides two shared helpers, viewWithText and tap, and tests for SettingActivity and
 * NoticeActivity. tap lays the screen out and sends a real down/up touch pair to the centre of the
 * matched view. That lets the touch reach whichever view in the row handles it, not only the
 * TextView that shows the text. The settings test seeds the cache before creation, clears it
 * through the confirm dialog, and checks that a switch survives into a fresh activity. It then
 * replays each policy row's intent into PrivacyActivity. The notice test feeds HTML through
 * PlayerConfig.notice and reads the rendered Spanned, links included.
 */
package com.lanrorex.lvd.ui.mine.setting

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evletor.sdk.PhotoTesting
import com.lanrorex.lvd.ui.LvdTest
import com.lanrorex.lvd.ui.mine.person.NoticeActivity
import com.lanrorex.lvd.ui.texts
import com.welvivio.core.ui.PrivacyActivity
import com.zenrolin.jianying.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import player.PlayerConfig
import java.io.File

/** The view in [root]'s tree that shows [text]. */
fun viewWithText(root: View, text: String): View? = when {
    // Buttons and EditTexts are TextViews too, so any of them can match. The search is
    // depth-first, and the first match in child order is returned.
    root is TextView && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
    else -> null
}

/** Lays the screen out at a phone's size and taps, as a finger would, the middle of the view that shows [text]. */
fun tap(activity: Activity, text: String) {
    // Without a layout pass every view has zero size and position, so the computed centre would
    // fall at the window's origin.
    PhotoTesting.layout(activity)
    val root = activity.window.decorView
    val view = viewWithText(root, text) ?: error("\"$text\" is not shown")
    // Window coordinates match what decorView.dispatchTouchEvent expects. Adding half the size
    // aims at the centre: a view at (0, 120) sized 1080×144 is tapped at (540, 192).
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    // A view posts its click on ACTION_UP rather than running it inline, so the main looper is
    // idled to let the click handler run before tap returns.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Settings (cache size and clearing, the two switches, the policy pages) and the announcement. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest : LvdTest() {
    @Test
    fun clearsTheCacheStoresTheSwitchesAndOpensThePolicies() {
        // Built but not yet set up, so the cache file exists before onCreate measures the cache
        // size.
        val controller = Robolectric.buildActivity(SettingActivity::class.java)
        File(controller.get().cacheDir, "img").apply { mkdirs() }.resolve("a.bin").writeBytes(ByteArray(300_000))
        val activity = controller.setup().get()
        val b = activity.mBinding
        assertNotEquals("0MB", b.tvAppCacheSize.text.toString())

        tap(activity, "清除缓存")
        viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!.performClick()
        waitFor { b.tvAppCacheSize.text.toString() == "0MB" }
        // The whole cache directory is emptied, not only the img folder that was seeded.
        assertTrue(activity.cacheDir.listFiles().orEmpty().isEmpty())

        tap(activity, "播放设置一")
        assertTrue(PlayerConfig.first)
        assertFalse(PlayerConfig.second)
        // A freshly created SettingActivity shows kg1 checked, so the choice is stored and not
        // just held in the first screen's view.
        assertTrue(Robolectric.buildActivity(SettingActivity::class.java).setup().get().mBinding.kg1.isChecked)

        // each policy row opens its page, which shows the policy's text below its title
        val pages = listOf("免责声明" to R.string.policy_mzsm, "用户公约" to R.string.policy_yhgy, "用户协议" to R.string.policy_yhxy, "隐私政策" to R.string.policy_yszc)
        // Each row's started intent is checked to target PrivacyActivity, then replayed into it.
        // The page's texts must be exactly back, title and policy string, and the "type" extra is
        // collected for the check below.
        val types = pages.map { (title, text) ->
            tap(activity, title)
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(PrivacyActivity::class.java.name, intent.component!!.className)
            val page = Robolectric.buildActivity(PrivacyActivity::class.java, intent).setup().get()
            assertEquals(listOf("返回", title, activity.getString(text)), texts(page.window.decorView))
            intent.getStringExtra("type")
        }
        assertEquals(listOf("MZSM", "YHGY", "YHXY", "YSZC"), types)
    }

    @Test
    fun announcementShowsItsTextAndLinks() {
        PlayerConfig.notice = "<h3>公告</h3><p>新片每日更新，<a href=\"https://example.org/faq\">常见问题</a></p>"
        val content = Robolectric.buildActivity(NoticeActivity::class.java).setup().get().mBinding.tvContent
        // Waits until the text is non-empty, since the content may be set after setup returns.
        waitFor { content.text.isNotEmpty() }
        val text = content.text as Spanned
        // The tags are dropped and block elements become blank lines. trim removes the trailing
        // newlines.
        assertEquals("公告\n\n新片每日更新，常见问题", text.toString().trim())
        // single() fails unless there is exactly one link span.
        val link = text.getSpans(0, text.length, URLSpan::class.java).single()
        assertEquals("https://example.org/faq", link.url)
        assertEquals("常见问题", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())

        PlayerConfig.notice = ""
        val empty = Robolectric.buildActivity(NoticeActivity::class.java).setup().get().mBinding
        // With an empty notice the content view is not shown; isShown is also false if an ancestor
        // is hidden.
        assertFalse(empty.tvContent.isShown)
    }
}
