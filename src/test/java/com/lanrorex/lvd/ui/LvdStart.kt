package com.lanrorex.lvd.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.View.MeasureSpec
import com.zenrolin.jianying.R
import host.HostConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Start of the streaming app (README): FirstActivity with the API stand-in as its host; privacy agreed, the
 * main screen with its popups is saved to target/lvd-start.png and its texts printed. `mvn -q test -Dtest=LvdStart`
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LvdStart : LvdTest() {
    @Test fun start() {
        HostConfig.hosts = hosts(server.url())
        val first = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        val privacy = ShadowDialog.getLatestDialog()
        println(texts(privacy.window!!.decorView).joinToString("\n"))
        privacy.findViewById<View>(R.id.tv_agree).performClick()
        waitFor { shadowOf(first).peekNextStartedActivity() != null }

        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val windows = listOf(main.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        // the screen, then its popups one below the other, 80% of the width as they show
        var top = 0f
        for ((i, view) in windows.withIndex()) {
            val width = if (i == 0) 480 else 384
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, if (i == 0) MeasureSpec.EXACTLY else MeasureSpec.AT_MOST))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            canvas.save()
            canvas.translate((480 - width) / 2f, top)
            view.draw(canvas)
            canvas.restore()
            top = if (i == 0) 60f else top + view.measuredHeight + 20
            println(texts(view).joinToString("\n"))
        }
        File("target/lvd-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
