package com.welvivio.core.weight.kdtablelayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.welvivio.core.weight.kdtablelayout.widget.KDTab

/** A strip of tabs from a [KDTabAdapter], the chosen one marked by the adapter's indicator; it follows a ViewPager2. */
class KDTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs) {
    private val strip = LinearLayout(context)
    private var indicator: KDTabIndicator? = null
    private var mode = 0
    private var current = 0

    init {
        isHorizontalScrollBarEnabled = false
        addView(strip, LayoutParams(WRAP_CONTENT, MATCH_PARENT))
    }

    /** 2: each tab as wide as its content, the strip scrolling; else the tabs share the width. */
    fun setTabMode(mode: Int) {
        this.mode = mode
        isFillViewport = mode != 2
    }

    private var adapter: KDTabAdapter? = null

    fun setContentAdapter(adapter: KDTabAdapter) {
        this.adapter = adapter
        indicator = adapter.createIndicator()
        notifyDataSetChanged()
    }

    /** Makes the tabs again from the adapter, e.g. after its count changed. */
    fun notifyDataSetChanged() {
        val adapter = adapter ?: return
        strip.removeAllViews()
        repeat(adapter.getTabCount()) {
            strip.addView(adapter.createTab(it), LinearLayout.LayoutParams(if (mode == 2) WRAP_CONTENT else 0, MATCH_PARENT, if (mode == 2) 0f else 1f))
        }
        setCurrentItem(current)
    }

    fun setCurrentItem(position: Int) {
        current = position
        for (i in 0 until strip.childCount) (strip.getChildAt(i) as KDTab).onSelected(i == position)
        invalidate()
    }

    fun setViewPager2(pager: ViewPager2) = pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = setCurrentItem(position)
    })

    override fun dispatchDraw(canvas: Canvas) {
        strip.getChildAt(current)?.let { indicator?.draw(canvas, it.left, it.right, height) }
        super.dispatchDraw(canvas)
    }
}

abstract class KDTabAdapter {
    abstract fun createIndicator(): KDTabIndicator
    abstract fun createTab(position: Int): KDTab
    abstract fun getTabCount(): Int
}

/** Draws the mark of the chosen tab, between [left] and [right]. */
abstract class KDTabIndicator(val tabLayout: KDTabLayout) {
    val context: Context get() = tabLayout.context

    abstract fun draw(canvas: Canvas, left: Int, right: Int, height: Int)
}

/** A rounded block of [tabBackground] behind the chosen tab, [tabWidth] wide (the tab's width when 0). */
class RectIndicator(tabLayout: KDTabLayout) : KDTabIndicator(tabLayout) {
    var indicatorWidth = 0
    var indicatorColor = 0
    var tabBackground = 0
    var tabRadius = 0
    var tabBorderWidth = 0
    var tabWidth = 0
    var contentMode = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas, left: Int, right: Int, height: Int) {
        val width = if (tabWidth > 0) tabWidth else right - left
        val center = (left + right) / 2f
        paint.color = tabBackground
        canvas.drawRoundRect(RectF(center - width / 2f, tabBorderWidth.toFloat(), center + width / 2f, (height - tabBorderWidth).toFloat()), tabRadius.toFloat(), tabRadius.toFloat(), paint)
    }
}

object DensityUtils {
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
