/*
 * Renders the Douban home page with both local servers up, then saves a PNG of the window and
 * prints every visible text. The NATIVE graphics mode makes Robolectric draw real pixels into the
 * bitmap. The decor view is measured and laid out at 480x800 before drawing, and texts walks the
 * view tree depth-first.
 */
package com.tornerix.android.tv

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.catvod.utils.Prefs
import com.tornerix.android.tv.ui.fragment.NewHomeTypeFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.DoubanServer
import standin.LiveSourceServer
import java.io.File

/**
 * Start of the TV-box parts (README): the Douban home page with the stand-ins up; saves
 * target/tv-start.png and prints the visible texts. Run with `mvn -q test -Dtest=TvStart`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TvStart : TvTest() {
    @Test fun start() {
        val douban = DoubanServer()
        val live = LiveSourceServer()
        Prefs.put("doubanApi", douban.url())
        Prefs.put("defaultApi", live.url() + "/live.json")
        val home = launch(NewHomeTypeFragment::class.java)
        waitFor { home.adapter.sections.size == 6 }
        val root = home.requireActivity().window.decorView
        // Without an exact measure and layout the decor view has no size to draw. Here both equal
        // the 480x800 bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/tv-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Collects non-blank text in child order. An invisible view drops its whole subtree, and
        // views that are neither TextView nor ViewGroup add nothing.
        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        println(texts(root).joinToString("\n"))
        douban.stop()
        live.stop()
    }
}
