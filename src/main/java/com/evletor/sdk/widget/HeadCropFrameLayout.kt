/*
 * Shows a picture scaled to fit and centred in the view, dims everything outside a square cover,
 * and lets touches drag or pinch that cover. addMView decodes the file downsampled by a power of
 * two, then fit computes the shown size, the view offset and a centred starting cover. Every
 * change to the cover goes through move, which clamps it inside the picture and redraws. Pinches
 * go to the ScaleGestureDetector, and one-finger drags are handled in onTouchEvent.
 */
package com.evletor.sdk.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import kotlin.math.max
import kotlin.math.min

/**
 * The picture fitted in the view under a square cover that one finger moves and two fingers
 * resize. coverX/coverY/coverW/coverH are in the shown picture's space (its top left is 0, 0;
 * it is imageWidth x imageHeight).
 */
class HeadCropFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Set by addMView. fit and onDraw check isInitialized, so neither does anything before a
     * picture is loaded.
     */
    lateinit var bitmap: Bitmap
    var imageWidth = 0
    var imageHeight = 0
    var coverX = 0f
    var coverY = 0f
    var coverW = 0f
    var coverH = 0f

    /**
     * View-pixel offset of the shown picture's top left. onDraw adds it to the cover coordinates.
     */
    private var left0 = 0f
    private var top0 = 0f
    /**
     * Last pointer position used for one-finger drags, in view pixels.
     */
    private var lastX = 0f
    private var lastY = 0f
    private val dim = Paint().apply { color = 0x99000000.toInt() }
    private val frame = Paint().apply { color = Color.WHITE; style = Paint.Style.STROKE; strokeWidth = 3f }
    private val scaler = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(d: ScaleGestureDetector): Boolean {
            // The new side is the old side times the pinch factor, at least 40 and at most the
            // picture's shorter shown side. For example, 200 at factor 1.1 gives 220.
            val size = min(min(imageWidth, imageHeight).toFloat(), max(40f, coverW * d.scaleFactor))
            // Moving the corner back by half the growth keeps the cover centred before move clamps
            // it.
            move(coverX - (size - coverW) / 2, coverY - (size - coverW) / 2, size)
            return true
        }
    })

    init {
        setWillNotDraw(false)
    }

    fun addMView(path: String) {
        val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, o)
        var sample = 1
        // Doubles the sample until the longer side divided by it is at most 2048. For example,
        // 5000 px goes to sample 2 (2500), then 4 (1250), and stops.
        while (max(o.outWidth, o.outHeight) / sample > 2048) sample *= 2
        bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
        fit()
    }

    /**
     * Any size change refits the picture and recentres the cover at its starting size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) = fit()

    private fun fit() {
        // Returns until the view has a width and a picture is loaded.
        if (width == 0 || !this::bitmap.isInitialized) return
        // Fit-inside scale. For example, a 1000x2000 picture in a 600x800 view gives min(0.6, 0.4)
        // = 0.4, so it shows at 400x800, 100 px from the left.
        val scale = min(width / bitmap.width.toFloat(), height / bitmap.height.toFloat())
        imageWidth = (bitmap.width * scale).toInt()
        imageHeight = (bitmap.height * scale).toInt()
        left0 = (width - imageWidth) / 2f
        top0 = (height - imageHeight) / 2f
        // The starting cover is 80% of the shorter shown side, centred. In the example above that
        // is 320, at (40, 240).
        val size = min(imageWidth, imageHeight) * 0.8f
        move((imageWidth - size) / 2, (imageHeight - size) / 2, size)
    }

    /** Places the cover, kept inside the picture. */
    private fun move(x: Float, y: Float, size: Float) {
        coverW = size
        coverH = size
        // Clamping x into [0, imageWidth - size] keeps the whole square on the picture.
        coverX = min(imageWidth - size, max(0f, x))
        coverY = min(imageHeight - size, max(0f, y))
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The scale detector sees every event first, so pinches resize the cover while the
        // when-block handles drags.
        scaler.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                // If the first pointer lifts, the remaining one at index 1 becomes the reference,
                // so the drag doesn't jump to a stale position.
                val i = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP && event.actionIndex == 0) 1 else 0
                lastX = event.getX(i)
                lastY = event.getY(i)
            }
            // Drags move the cover only with a single finger and while no pinch is running.
            MotionEvent.ACTION_MOVE -> if (event.pointerCount == 1 && !scaler.isInProgress) {
                move(coverX + event.x - lastX, coverY + event.y - lastY, coverW)
                lastX = event.x
                lastY = event.y
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        if (!this::bitmap.isInitialized) return
        canvas.drawBitmap(bitmap, null, RectF(left0, top0, left0 + imageWidth, top0 + imageHeight), null)
        val l = left0 + coverX
        val t = top0 + coverY
        // Four dim bands above, below, left and right of the cover, all limited to the picture's
        // rectangle.
        canvas.drawRect(left0, top0, left0 + imageWidth, t, dim)
        canvas.drawRect(left0, t + coverH, left0 + imageWidth, top0 + imageHeight, dim)
        canvas.drawRect(left0, t, l, t + coverH, dim)
        canvas.drawRect(l + coverW, t, left0 + imageWidth, t + coverH, dim)
        // White outline around the cover itself.
        canvas.drawRect(l, t, l + coverW, t + coverH, frame)
    }
}
