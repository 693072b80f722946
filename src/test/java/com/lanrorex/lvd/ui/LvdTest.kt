package com.lanrorex.lvd.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ads.AdConfig
import com.lanrorex.lvd.bean.Host
import host.HostConfig
import manager.ActivityStack
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import standin.LvdServer

/** The streaming app's tests: the API stand-in up, and what outlives a test in memory (objects) set back. */
abstract class LvdTest {
    lateinit var server: LvdServer

    @Before fun up() {
        server = LvdServer()
        ActivityStack.activityStack.clear()
        HostConfig.backupHosts = Host()
        AdConfig.adShow = false
        AdConfig.adSplash = false
        AdConfig.adMainInsert = false
    }

    @After fun down() = server.stop()

    fun hosts(vararg urls: String) = Host().apply { addAll(urls) }

    /** Idles the main looper until the condition holds (requests answer on other threads). */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}

/** The texts a user sees in a view tree. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
