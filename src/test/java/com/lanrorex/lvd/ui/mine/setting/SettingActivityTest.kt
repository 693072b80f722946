package com.lanrorex.lvd.ui.mine.setting

import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanrorex.lvd.ui.LvdTest
import com.lanrorex.lvd.ui.mine.person.NoticeActivity
import com.welvivio.core.ui.PrivacyActivity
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
    root is TextView && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
    else -> null
}

/** V19 settings (cache size and clearing, the two switches, the policy pages) and the announcement. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest : LvdTest() {
    @Test
    fun clearsTheCacheStoresTheSwitchesAndOpensThePolicies() {
        val controller = Robolectric.buildActivity(SettingActivity::class.java)
        File(controller.get().cacheDir, "img").apply { mkdirs() }.resolve("a.bin").writeBytes(ByteArray(300_000))
        val activity = controller.setup().get()
        val b = activity.mBinding
        assertNotEquals("0MB", b.tvAppCacheSize.text.toString())

        b.llClear.performClick()
        viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!.performClick()
        waitFor { b.tvAppCacheSize.text.toString() == "0MB" }
        assertTrue(activity.cacheDir.listFiles().orEmpty().isEmpty())

        b.kg1.performClick()
        assertTrue(PlayerConfig.first)
        assertFalse(PlayerConfig.second)
        assertTrue(Robolectric.buildActivity(SettingActivity::class.java).setup().get().mBinding.kg1.isChecked)

        val types = listOf(b.llUesrMz, b.llUesrYhgy, b.llUesrYhxy, b.llUesrYsxy).map {
            it.performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(PrivacyActivity::class.java.name, intent.component!!.className)
            intent.getStringExtra("type")
        }
        assertEquals(listOf("MZSM", "YHGY", "YHXY", "YSZC"), types)
    }

    @Test
    fun announcementShowsItsTextAndLinks() {
        PlayerConfig.notice = "<h3>公告</h3><p>新片每日更新，<a href=\"https://example.org/faq\">常见问题</a></p>"
        val content = Robolectric.buildActivity(NoticeActivity::class.java).setup().get().mBinding.tvContent
        val text = content.text as Spanned
        assertEquals("公告\n\n新片每日更新，常见问题", text.toString().trim())
        val link = text.getSpans(0, text.length, URLSpan::class.java).single()
        assertEquals("https://example.org/faq", link.url)
        assertEquals("常见问题", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())

        PlayerConfig.notice = ""
        val empty = Robolectric.buildActivity(NoticeActivity::class.java).setup().get().mBinding
        assertFalse(empty.tvContent.isShown)
    }
}
