package com.evletor.sdk.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import com.evletor.sdk.entity.TemplateEntity
import com.evletor.sdk.event.EventPointNew
import org.greenrobot.eventbus.EventBus
import kotlin.math.max
import kotlin.math.min

/**
 * The background editor: a background picture, the cut-out person (which can be dragged, scaled,
 * turned, copied and deleted) and foregrounds over it, all in the background's own pixels and shown
 * fitted in the view. The selected person's box is posted as EventPointNew for the screen's frame.
 */
open class BackgroupFrameLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun interface DoubleTapListener {
        fun onDoubleTap()
    }

    /** A person layer: its picture, centre in content pixels, scale and angle. */
    protected class Person(var bitmap: Bitmap, var cx: Float, var cy: Float, var scale: Float, var angle: Float = 0f)

    protected var bg: Bitmap? = null
    protected val fronts = ArrayList<Pair<Bitmap, RectF>>()
    protected val persons = ArrayList<Person>()
    protected var selected: Person? = null
    protected var movable = true
    private var contentW = 1
    private var contentH = 1
    private var k = 1f
    var imageLeft = 0
    var imageTop = 0
    var imageWidth = 0
    var imageHeight = 0
    private var doubleTap: DoubleTapListener? = null

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            select(persons.lastOrNull { box(it).contains(e.x, e.y) })
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            doubleTap?.onDoubleTap()
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            val p = selected ?: return false
            p.cx -= dx / k
            p.cy -= dy / k
            changed()
            return true
        }
    })

    init {
        setWillNotDraw(false)
    }

    fun setDoubleTapListener(listener: DoubleTapListener) {
        doubleTap = listener
    }

    /** The person alone, filling the view. */
    fun addMView(person: String) {
        val bitmap = BitmapFactory.decodeFile(person) ?: return
        bg = null
        fronts.clear()
        setContent(bitmap.width, bitmap.height)
        persons.clear()
        persons.add(Person(bitmap, contentW / 2f, contentH / 2f, 1f))
        select(null)
    }

    /** A background (paths[0]) with an optional foreground over all of it (paths[1]), and the person in the middle. */
    fun addMView(paths: Array<String?>, person: String?) {
        val back = paths[0]?.let { BitmapFactory.decodeFile(it) } ?: return
        bg = back
        setContent(back.width, back.height)
        fronts.clear()
        paths.getOrNull(1)?.let { BitmapFactory.decodeFile(it) }?.let { fronts.add(it to RectF(0f, 0f, contentW.toFloat(), contentH.toFloat())) }
        putPerson(person, RectF(contentW * .1f, contentH * .2f, contentW * .9f, contentH.toFloat()))
    }

    /** The layers of a zip template: the background, the person in its slot and the foregrounds, from the folder's PNGs. */
    fun addMView(layers: Array<TemplateEntity?>, folder: String, person: String?) {
        val entities = layers.filterNotNull()
        val back = entities.firstOrNull { it.type == 0 } ?: return
        bg = BitmapFactory.decodeFile("$folder/${back.name}.png")
        setContent(back.width, back.height)
        fronts.clear()
        for (e in entities.filter { it.type == 2 }) BitmapFactory.decodeFile("$folder/${e.name}.png")?.let {
            fronts.add(it to RectF(e.x.toFloat(), e.y.toFloat(), (e.x + e.width).toFloat(), (e.y + e.height).toFloat()))
        }
        val slot = entities.firstOrNull { it.type == 1 }
        putPerson(person, if (slot == null) RectF(0f, 0f, contentW.toFloat(), contentH.toFloat())
        else RectF(slot.x.toFloat(), slot.y.toFloat(), (slot.x + slot.width).toFloat(), (slot.y + slot.height).toFloat()))
    }

    private fun putPerson(person: String?, slot: RectF) {
        val bitmap = person?.let { BitmapFactory.decodeFile(it) } ?: persons.firstOrNull()?.bitmap
        persons.clear()
        if (bitmap != null) persons.add(Person(bitmap, slot.centerX(), slot.centerY(), min(slot.width() / bitmap.width, slot.height() / bitmap.height)))
        select(null)
    }

    /** Another picture of the person (the cut-out), keeping each layer's place and shown size. */
    fun replacePerson(person: String?) {
        val bitmap = person?.let { BitmapFactory.decodeFile(it) } ?: return
        for (p in persons) {
            p.scale *= p.bitmap.width.toFloat() / bitmap.width
            p.bitmap = bitmap
        }
        movable = true
        changed()
    }

    /** A picture of the user's as the background, cropped to the content's shape. */
    fun replaceBg(path: String) {
        val picture = BitmapFactory.decodeFile(path) ?: return
        val s = max(contentW / picture.width.toFloat(), contentH / picture.height.toFloat())
        val back = Bitmap.createBitmap(contentW, contentH, Bitmap.Config.ARGB_8888)
        Canvas(back).apply { scale(s, s); drawBitmap(picture, (contentW / s - picture.width) / 2, (contentH / s - picture.height) / 2, null) }
        bg = back
        invalidate()
    }

    fun deleteImage() {
        persons.remove(selected)
        select(null)
    }

    /** A copy of the selected person, a little aside. */
    fun addImage() {
        val p = selected ?: return
        val copy = Person(p.bitmap, p.cx + contentW / 20f, p.cy + contentH / 20f, p.scale, p.angle)
        persons.add(copy)
        select(copy)
    }

    /** Leaves the person alone on a transparent background. */
    fun deleteOtherImage() {
        bg = null
        fronts.clear()
        invalidate()
    }

    /** Scales the selected person by a drag of d pixels and turns it by angle degrees. */
    fun scaleAngle(d: Float, angle: Float) {
        val p = selected ?: return
        val size = max(p.bitmap.width, p.bitmap.height) * p.scale * k
        p.scale = max(p.scale * (1 + d / size), 0.05f)
        p.angle += angle
        changed()
    }

    /** The picture as made: in the content's pixels (HD) or the shown ones, with or without the background. */
    fun create(isHD: Boolean, isBG: Boolean, @Suppress("UNUSED_PARAMETER") withFront: Boolean): Bitmap? {
        if (persons.isEmpty() && bg == null) return null
        val s = if (isHD) 1f else k
        val out = Bitmap.createBitmap(max(1, (contentW * s).toInt()), max(1, (contentH * s).toInt()), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.scale(s, s)
        drawContent(canvas, isBG)
        return out
    }

    private fun setContent(w: Int, h: Int) {
        contentW = max(w, 1)
        contentH = max(h, 1)
        fit()
    }

    private fun fit() {
        if (width == 0 || height == 0) return
        k = min(width / contentW.toFloat(), height / contentH.toFloat())
        imageWidth = (contentW * k).toInt()
        imageHeight = (contentH * k).toInt()
        imageLeft = (width - imageWidth) / 2
        imageTop = (height - imageHeight) / 2
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fit()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.translate(imageLeft.toFloat(), imageTop.toFloat())
        canvas.scale(k, k)
        drawContent(canvas, true)
        canvas.restore()
    }

    private fun drawContent(canvas: Canvas, withBg: Boolean) {
        if (withBg) bg?.let { canvas.drawBitmap(it, null, RectF(0f, 0f, contentW.toFloat(), contentH.toFloat()), null) }
        for (p in persons) {
            canvas.save()
            canvas.translate(p.cx, p.cy)
            canvas.rotate(p.angle)
            canvas.scale(p.scale, p.scale)
            canvas.drawBitmap(p.bitmap, -p.bitmap.width / 2f, -p.bitmap.height / 2f, null)
            canvas.restore()
        }
        if (withBg) for ((bitmap, rect) in fronts) canvas.drawBitmap(bitmap, null, rect, null)
    }

    /** The person's unturned box in the view. */
    private fun box(p: Person): RectF {
        val w = p.bitmap.width * p.scale * k / 2
        val h = p.bitmap.height * p.scale * k / 2
        val x = imageLeft + p.cx * k
        val y = imageTop + p.cy * k
        return RectF(x - w, y - h, x + w, y + h)
    }

    protected fun select(p: Person?) {
        selected = if (movable) p else null
        changed()
    }

    private fun changed() {
        invalidate()
        val p = selected
        if (p == null) EventBus.getDefault().post(EventPointNew(-1, 0, 0, 0, 0, false))
        else {
            val b = box(p)
            EventBus.getDefault().post(EventPointNew(1, b.left.toInt(), b.top.toInt(), b.width().toInt(), b.height().toInt(), persons.size > 1, p.angle))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event)
}
