/*
 * Covers the update popup and the privacy popup. The download test takes the configs answer from
 * LvdTest's server, points its updateUrl at a throttled MockWebServer and opens MainActivity,
 * whose popup downloads the APK, moves the progress bar and then starts the install intent. The
 * second test drives UpdatePopup directly through three cases: an already downloaded file, a
 * browser update and a failed download. The third test pairs each privacy link with the type it
 * opens.
 */
package com.welvivio.core.weight.dialog

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lanrorex.lvd.bean.ConfigBean
import com.lanrorex.lvd.ui.FirstActivity
import com.lanrorex.lvd.ui.LvdTest
import com.lanrorex.lvd.ui.MainActivity
import com.welvivio.core.ui.PrivacyActivity
import com.zenrolin.jianying.R
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import store.AppStore
import updater.UpdateFiles
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/** App update (the popup the main screen shows downloads the APK with progress, then installs it) and the privacy popup's links. */
@RunWith(RobolectricTestRunner::class)
class UpdatePopupTest : LvdTest() {
    @Test
    fun downloadsWithProgressThenInstalls() {
        // The seed 7 makes the 200,000 bytes the same on every run, so the saved file can be
        // compared byte for byte.
        val apk = Random(7).nextBytes(200_000)
        val files = MockWebServer()
        // 50,000 bytes every 200 ms splits the body into 4 chunks over about 800 ms, which leaves
        // time for progress values between 0 and 100 to be seen.
        files.enqueue(MockResponse().setBody(Buffer().write(apk)).throttleBody(50_000, 200, TimeUnit.MILLISECONDS))
        // Only updateUrl is rewritten; the rest of the config, including the version that the file
        // check below relies on, comes from the server's configs answer.
        val json = OkHttpClient().newCall(Request.Builder().url(server.url() + "/shark/api.php?action=configs").build()).execute().body!!.string()
        val config = JsonParser.parseString(json).asJsonObject
        config.getAsJsonObject("config").addProperty("updateUrl", files.url("/app.apk").toString())
        AppStore.config = Gson().fromJson(config, ConfigBean::class.java).config

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The latest dialog is the popup that MainActivity showed during setup.
        val popup = ShadowDialog.getLatestDialog().window!!.decorView
        val update = popup.findViewById<TextView>(R.id.tv_update)
        val progress = popup.findViewById<ProgressBar>(R.id.progress)
        assertEquals("立即升级", update.text.toString())
        update.performClick()
        val seen = mutableSetOf<Int>()
        // Every poll records the bar's value, until the button turns to 安装.
        waitFor { seen += progress.progress; update.text.toString() == "安装" }
        files.shutdown()

        assertEquals(100, progress.progress)
        assert(seen.any { it in 1..99 }) { "no progress between 0 and 100: $seen" }
        val bean = com.welvivio.core.bean.UpdateBean(version = "2.0")
        // A bean with only the version finds the downloaded file, so its location depends on the
        // version and not on the URL.
        assertArrayEquals(apk, UpdateFiles.fileOf(bean).readBytes())
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun aDownloadedVersionInstallsABrowserUpdateOpensTheBrowserAFailureRetries() {
        // A plain AppCompatActivity hosts the popups here, so no screen of the app shows its own
        // popup first.
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        fun show(bean: com.welvivio.core.bean.UpdateBean): TextView {
            UpdatePopup(activity, bean).show()
            return ShadowDialog.getLatestDialog().window!!.decorView.findViewById(R.id.tv_update)
        }
        val downloaded = com.welvivio.core.bean.UpdateBean(version = "3.0", updateUrl = "http://127.0.0.1:9/app.apk")
        // With a file already present for 3.0, the popup offers install, and nothing is fetched
        // from the updateUrl.
        UpdateFiles.fileOf(downloaded).apply { parentFile!!.mkdirs() }.writeText("apk")
        // (installing goes through the FileProvider, which keeps the first test's folders: the download test installs)
        assertEquals("安装", show(downloaded).text.toString())

        // With gxfs set to 1, the button opens updateUrl in the browser instead of downloading.
        val browser = show(com.welvivio.core.bean.UpdateBean(version = "3.1", updateUrl = "https://example.org/app", gxfs = "1"))
        assertEquals("跳转升级", browser.text.toString())
        browser.performClick()
        assertEquals("https://example.org/app", shadowOf(activity).nextStartedActivity.dataString)

        // The server answers 404 for this path, so the button switches to the retry text and no
        // file is left behind for 3.2.
        val missing = show(com.welvivio.core.bean.UpdateBean(version = "3.2", updateUrl = server.url() + "/none.apk"))
        missing.performClick()
        waitFor { missing.text.toString() == "下载失败，重试" }
        assert(!UpdateFiles.fileOf(com.welvivio.core.bean.UpdateBean(version = "3.2")).exists())
    }

    @Test
    fun privacyLinksOpenTheirPages() {
        val activity = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_privacy).text as Spanned
        // Sorting by span start keeps the pairs in text order. Clicking each span starts
        // PrivacyActivity, and the pair records the link text and its type extra.
        val pages = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }.map {
            it.onClick(activity.window.decorView)
            text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() to shadowOf(activity).nextStartedActivity.let { i ->
                assertEquals(PrivacyActivity::class.java.name, i.component!!.className)
                i.getStringExtra("type")
            }
        }
        assertEquals(listOf("《用户协议》" to "YHXY", "《隐私政策》" to "YSZC"), pages)
    }
}
