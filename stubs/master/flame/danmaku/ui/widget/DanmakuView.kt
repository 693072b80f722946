/*
 * Stand-in for DanmakuFlameMaster's danmaku view (master.flame.danmaku, not served): a plain renderer that takes
 * parsed items and, on its own clock (moved by seekTo, run by resume, held by pause), draws those of the last
 * few seconds as text crossing the view (mode 1) or held at the top (5) or bottom (4).
 */
package master.flame.danmaku.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.view.View

/** One danmaku: when it shows (ms), its text, colour (RGB) and mode. */
class BaseDanmaku(val time: Long, val text: String, val color: Int, val mode: Int)

open class DanmakuView(context: Context) : View(context) {
    val items = mutableListOf<BaseDanmaku>()
    private var position = 0L
    private var resumedAt = -1L
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 18 * resources.displayMetrics.density }

    /** Where the clock is (ms). */
    val currentTime: Long get() = if (resumedAt < 0) position else position + SystemClock.uptimeMillis() - resumedAt

    fun prepare(list: List<BaseDanmaku>) {
        items.clear()
        items += list
        invalidate()
    }

    fun addDanmaku(item: BaseDanmaku) {
        items += item
        invalidate()
    }

    open fun seekTo(ms: Long) {
        position = ms
        if (resumedAt >= 0) resumedAt = SystemClock.uptimeMillis()
        invalidate()
    }

    fun resume() {
        if (resumedAt < 0) resumedAt = SystemClock.uptimeMillis()
        invalidate()
    }

    fun pause() {
        position = currentTime
        resumedAt = -1
    }

    override fun onDraw(canvas: Canvas) {
        val now = currentTime
        val line = paint.textSize * 1.3f
        items.filter { now - it.time in 0 until SHOWN }.forEachIndexed { row, item ->
            paint.color = item.color or 0xFF000000.toInt()
            val width = paint.measureText(item.text)
            val x = if (item.mode == 1) this.width - (this.width + width) * (now - item.time) / SHOWN else (this.width - width) / 2
            val y = if (item.mode == 4) height - line * (row % 3) - paint.descent() else line * (row % 5 + 1)
            canvas.drawText(item.text, x, y, paint)
        }
        if (resumedAt >= 0) postInvalidateOnAnimation()
    }

    private companion object {
        const val SHOWN = 5000L
    }
}
