package com.zenrolin.jianying

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.zenrolin.jianying.HomeTesting.texts
import com.zenrolin.jianying.HomeTesting.waitUntil
import com.zenrolin.mycommon.widget.tab.TabLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.TemplateServer
import java.io.File

/**
 * Start of the editing app (not part of the test run): `mvn -q -B test -Dtest=StartHomeApp`.
 * Runs HomeActivity with its stand-ins (template server on 127.0.0.1), prints the privacy dialog's
 * texts, agrees, then prints the home screen's texts and saves it to target/home-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartHomeApp {
    @Test fun start() {
        val server = TemplateServer()
        server.start()
        try {
            val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            val dialog = ShadowDialog.getLatestDialog()
            println("== privacy dialog\n" + texts(dialog.window!!.decorView).joinToString("\n"))
            dialog.findViewById<View>(R.id.tv_privacy_agree).performClick()
            waitUntil { activity.findViewById<TabLayout>(R.id.tabLayout).tabCount > 0 }
            val root = activity.window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 480, 800)
            val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/home-start.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== home screen (${png.path})\n" + texts(root).joinToString("\n"))
        } finally {
            server.stop()
        }
    }
}
