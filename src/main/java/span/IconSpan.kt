package span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

/** An image in a line of text, centred on it, at [drawableWidth]×[drawableHeight] (0: its own size) with [drawableMargin] left and right. */
class IconSpan(private val context: Context, @DrawableRes private val resId: Int) : ReplacementSpan() {
    var drawableWidth = 0
    var drawableHeight = 0
    /** The drawable at its size, made again once cleared. */
    var drawableRef: WeakReference<Drawable>? = null
    val drawableMargin = Rect()

    private fun drawable(): Drawable = drawableRef?.get() ?: ContextCompat.getDrawable(context, resId)!!.also {
        it.setBounds(0, 0, if (drawableWidth > 0) drawableWidth else it.intrinsicWidth, if (drawableHeight > 0) drawableHeight else it.intrinsicHeight)
        drawableRef = WeakReference(it)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        drawableMargin.left + drawable().bounds.width() + drawableMargin.right

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable()
        canvas.save()
        canvas.translate(x + drawableMargin.left, (top + bottom - d.bounds.height()) / 2f)
        d.draw(canvas)
        canvas.restore()
    }
}
