package com.evletor.sdk.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.evletor.sdk.event.EventPointNew
import com.evletor.sdk.util.ScreenUtils
import org.greenrobot.eventbus.EventBus
import kotlin.math.max
import kotlin.math.min

/**
 * The avatar with up to three stickers over it. A touched sticker is selected and dragged; its
 * place goes out as EventPointNew (flag 1, in the parent's space) for the frame around it, and
 * flag -1 with the avatar's size when nothing is selected.
 */
class HeadDayFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val head = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_XY }
    private val stickers = ArrayList<ImageView>()
    private var selected: ImageView? = null
    private var headW = 0
    private var headH = 0
    private var lastX = 0f
    private var lastY = 0f

    val imgCount get() = stickers.size

    /** Shows the avatar at the largest size that the content area holds. */
    fun addMView(path: String) {
        val bitmap = BitmapFactory.decodeFile(path)
        val space = ScreenUtils.dp2px(10f)
        val scale = min((ScreenUtils.getScreenWidth() - 2 * space) / bitmap.width.toFloat(),
            (ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(269f)) / bitmap.height.toFloat())
        headW = (bitmap.width * scale).toInt()
        headH = (bitmap.height * scale).toInt()
        head.setImageBitmap(bitmap)
        if (head.parent == null) addView(head, 0, LayoutParams(-1, -1))
        select(null)
    }

    fun replaceBackgroupImg(path: String) = head.setImageBitmap(BitmapFactory.decodeFile(path))

    /** Puts a sticker in the middle, a third of the avatar wide, and selects it. */
    fun addCover(bitmap: Bitmap) {
        val w = headW / 3
        val h = w * bitmap.height / max(1, bitmap.width)
        val sticker = ImageView(context).apply { setImageBitmap(bitmap); scaleType = ImageView.ScaleType.FIT_XY }
        addView(sticker, LayoutParams(w, h).apply { leftMargin = (headW - w) / 2; topMargin = (headH - h) / 2 })
        stickers.add(sticker)
        select(sticker)
    }

    fun deleteImage() {
        selected?.let { removeView(it); stickers.remove(it) }
        select(null)
    }

    /** Grows the selected sticker by d pixels of width (keeping its centre and shape) and turns it by angle degrees. */
    fun scaleAngle(d: Float, angle: Float) {
        val s = selected ?: return
        val p = s.layoutParams as LayoutParams
        val w = max(40, (p.width + d).toInt())
        val h = w * p.height / p.width
        p.leftMargin -= (w - p.width) / 2
        p.topMargin -= (h - p.height) / 2
        p.width = w
        p.height = h
        s.layoutParams = p
        s.rotation += angle
        select(s)
    }

    private fun select(sticker: ImageView?) {
        selected = sticker
        val parentView = parent as? View
        val p = sticker?.layoutParams as? LayoutParams
        EventBus.getDefault().post(if (p == null) EventPointNew(-1, 0, 0, headW, headH, false)
        else EventPointNew(1, p.leftMargin + (parentView?.left ?: 0), p.topMargin + (parentView?.top ?: 0),
            p.width, p.height, false, sticker.rotation))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                select(stickers.lastOrNull { event.x >= it.left && event.x <= it.right && event.y >= it.top && event.y <= it.bottom })
            }
            MotionEvent.ACTION_MOVE -> selected?.let {
                val p = it.layoutParams as LayoutParams
                p.leftMargin += (event.x - lastX).toInt()
                p.topMargin += (event.y - lastY).toInt()
                it.layoutParams = p
                lastX += (event.x - lastX).toInt()
                lastY += (event.y - lastY).toInt()
                select(it)
            }
        }
        return true
    }
}
