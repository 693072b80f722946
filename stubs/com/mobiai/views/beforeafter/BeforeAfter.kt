// Stand-in for the before-and-after-view library (com.mobiai.views.beforeafter, not served): only the members
// the project calls. The two pictures share the view: "before" left of the slider, "after" right of it.
package com.mobiai.views.beforeafter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.min

open class BeforeAfter(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var before: Bitmap? = null
    private var after: Bitmap? = null
    private val line = Paint().apply { color = Color.WHITE; strokeWidth = 4f }
    /** The slider's x; below 0 it stands in the middle. */
    @JvmField protected var sliderX = -1f
    @JvmField protected var moveEnabled = false
    /** The slider's furthest x; below 0 the view's width. */
    @JvmField protected var distanceMax = -1

    fun setBeforeImage(bitmap: Bitmap?) {
        before = bitmap
        invalidate()
    }

    fun setAfterImage(bitmap: Bitmap?) {
        after = bitmap
        invalidate()
    }

    /** Lets the user drag the slider. */
    fun setOnHorizontalMove() {
        moveEnabled = true
    }

    protected fun moveTo(x: Float) {
        sliderX = x.coerceIn(0f, (if (distanceMax >= 0) distanceMax else width).toFloat())
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val x = if (sliderX < 0) width / 2f else sliderX
        draw(canvas, before, 0f, x)
        draw(canvas, after, x, width.toFloat())
        canvas.drawLine(x, 0f, x, height.toFloat(), line)
    }

    private fun draw(canvas: Canvas, bitmap: Bitmap?, from: Float, to: Float) {
        if (bitmap == null || bitmap.isRecycled || to <= from) return
        val scale = min(width / bitmap.width.toFloat(), height / bitmap.height.toFloat())
        val w = bitmap.width * scale
        val h = bitmap.height * scale
        canvas.save()
        canvas.clipRect(from, 0f, to, height.toFloat())
        canvas.drawBitmap(bitmap, null, RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2), null)
        canvas.restore()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!moveEnabled) return false
        moveTo(event.x)
        return true
    }
}
