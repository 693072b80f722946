/*
 * Keeps a crop frame of aspect w:h centred in the view with a margin, under a picture whose scale
 * never drops below what covers that frame. addBitmap reads the file's full size and decodes a
 * downsampled copy. layoutFrame then sizes the frame and centres the picture at the smallest
 * covering scale. Pinches and drags both go through place, which clamps the picture so the frame
 * never shows a gap. onDraw stretches the decoded bitmap over the shown rectangle and dims the
 * area outside the frame.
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
import android.view.View
import kotlin.math.max
import kotlin.math.min

/**
 * An image under a fixed crop frame of aspect w:h, centred in the view. The image is panned with
 * one finger and zoomed with two, and always covers the frame. All positions are view pixels.
 */
class ZoomImageView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Frame aspect ratio; only the ratio matters, e.g. 1 and 1 for a square.
     */
    var w = 1
    var h = 1
    /**
     * Frame rectangle in view pixels, set by layoutFrame.
     */
    var cropLeft = 0
    var cropTop = 0
    var cropWidth = 0
    var cropHeight = 0
    /**
     * Shown picture rectangle in view pixels. It is sized from srcW and srcH, the file's full
     * size, so source pixel x maps to imageViewLeft + x * imageViewScale.
     */
    var imageViewLeft = 0
    var imageViewTop = 0
    var imageViewWidth = 0
    var imageViewHeight = 0
    /** Shown size over the picture's own size. */
    var imageViewScale = 1f

    /**
     * Downsampled decode, drawn stretched over the shown rectangle.
     */
    private var bitmap: Bitmap? = null
    private var srcW = 0
    private var srcH = 0
    /**
     * Smallest scale at which the picture covers the frame in both directions.
     */
    private var minScale = 1f
    private var lastX = 0f
    private var lastY = 0f
    private val dim = Paint().apply { color = 0x99000000.toInt() }
    private val frame = Paint().apply { color = Color.WHITE; style = Paint.Style.STROKE; strokeWidth = 3f }
    private val scaler = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(d: ScaleGestureDetector): Boolean {
            // The new scale is never below minScale and has no upper bound.
            val s = max(minScale, imageViewScale * d.scaleFactor)
            val k = s / imageViewScale
            // Keeps the pinch focus over the same picture point. For example, focus 500, left 100
            // and k 2 give a new left of 500 - 400 * 2 = -300, which place then clamps.
            place(s, d.focusX - (d.focusX - imageViewLeft) * k, d.focusY - (d.focusY - imageViewTop) * k)
            return true
        }
    })

    fun addBitmap(path: String, w: Int, h: Int) {
        this.w = w
        this.h = h
        val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // A bounds-only pass reads the full size without allocating pixels. outWidth and outHeight
        // stay -1 if the file can't be decoded.
        BitmapFactory.decodeFile(path, o)
        srcW = o.outWidth
        srcH = o.outHeight
        var sample = 1
        // Power-of-two sample so the longer side divided by it is at most 2048. For example, 4000
        // px gives sample 2.
        while (max(srcW, srcH) / sample > 2048) sample *= 2
        bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
        layoutFrame()
    }

    override fun onSizeChanged(nw: Int, nh: Int, ow: Int, oh: Int) = layoutFrame()

    private fun layoutFrame() {
        // Waits for a measured view and a readable file's size.
        if (width == 0 || height == 0 || srcW <= 0 || srcH <= 0) return
        // The margin is a twelfth of the width, e.g. 90 for width 1080.
        val margin = width / 12
        // Worked example: a 1080x1920 view with a 3:4 frame gives min(900/3, 1740/4) = 300, so the
        // frame is 900x1200 at (90, 360).
        val fit = min((width - 2 * margin) / w.toFloat(), (height - 2 * margin) / h.toFloat())
        cropWidth = (w * fit).toInt()
        cropHeight = (h * fit).toInt()
        cropLeft = (width - cropWidth) / 2
        cropTop = (height - cropHeight) / 2
        // The larger ratio makes both sides cover the frame. A 4000x3000 photo over 900x1200 gives
        // max(0.225, 0.4) = 0.4 and shows at 1600x1200.
        minScale = max(cropWidth / srcW.toFloat(), cropHeight / srcH.toFloat())
        // Centring in the view also centres the picture over the frame, because the frame is
        // centred.
        place(minScale, (width - srcW * minScale) / 2, (height - srcH * minScale) / 2)
    }

    /** Shows the picture at this scale and origin, moved back over the frame where it left a gap. */
    private fun place(scale: Float, left: Float, top: Float) {
        imageViewScale = scale
        imageViewWidth = (srcW * scale).toInt()
        imageViewHeight = (srcH * scale).toInt()
        // Keeps left within [cropLeft + cropWidth - imageViewWidth, cropLeft]. With the example
        // above that is [-610, 90], so neither vertical edge enters the frame.
        imageViewLeft = min(cropLeft, max(cropLeft + cropWidth - imageViewWidth, left.toInt()))
        imageViewTop = min(cropTop, max(cropTop + cropHeight - imageViewHeight, top.toInt()))
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The scale detector sees every event first; the when-block only handles one-finger pans.
        scaler.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                // If the first pointer lifts, index 1 is the remaining finger, so panning
                // continues from its position.
                val i = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP && event.actionIndex == 0) 1 else 0
                lastX = event.getX(i)
                lastY = event.getY(i)
            }
            MotionEvent.ACTION_MOVE -> if (event.pointerCount == 1 && !scaler.isInProgress) {
                // Deltas are cut to whole pixels, and lastX and lastY advance by the same whole
                // amount, so the fractions carry into the next move.
                val dx = (event.x - lastX).toInt()
                val dy = (event.y - lastY).toInt()
                place(imageViewScale, (imageViewLeft + dx).toFloat(), (imageViewTop + dy).toFloat())
                lastX += dx
                lastY += dy
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val b = bitmap ?: return
        canvas.drawBitmap(b, null, RectF(imageViewLeft.toFloat(), imageViewTop.toFloat(),
            (imageViewLeft + imageViewWidth).toFloat(), (imageViewTop + imageViewHeight).toFloat()), null)
        val r = (cropLeft + cropWidth).toFloat()
        val bottom = (cropTop + cropHeight).toFloat()
        // Four dim bands cover the whole view outside the frame: above, below, left and right.
        canvas.drawRect(0f, 0f, width.toFloat(), cropTop.toFloat(), dim)
        canvas.drawRect(0f, bottom, width.toFloat(), height.toFloat(), dim)
        canvas.drawRect(0f, cropTop.toFloat(), cropLeft.toFloat(), bottom, dim)
        canvas.drawRect(r, cropTop.toFloat(), width.toFloat(), bottom, dim)
        canvas.drawRect(cropLeft.toFloat(), cropTop.toFloat(), r, bottom, frame)
    }
}
