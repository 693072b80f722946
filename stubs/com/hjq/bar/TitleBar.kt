// Stand-in for the title bar widget (com.hjq.bar, not served): a back button, a title and a right
// button in a row, reporting taps to its listener.
package com.hjq.bar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

interface OnTitleBarListener {
    fun onLeftClick() {}
    fun onTitleClick() {}
    fun onRightClick() {}
}

open class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val leftView = TextView(context)
    val titleView = TextView(context)
    val rightView = TextView(context)

    init {
        // Only android:title is read from the layout here; the library's own attributes, such as
        // left and right titles and icons, are ignored.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title))
        titleView.text = a.getText(0)
        a.recycle()
        leftView.text = "返回"
        val pad = (12 * resources.displayMetrics.density).toInt()
        listOf(leftView to Gravity.START, titleView to Gravity.CENTER, rightView to Gravity.END).forEach { (v, g) ->
            v.gravity = Gravity.CENTER_VERTICAL
            v.setPadding(pad, 0, pad, 0)
            addView(v, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, g or Gravity.CENTER_VERTICAL))
        }
    }

    fun setOnTitleBarListener(listener: OnTitleBarListener) = apply {
        leftView.setOnClickListener { listener.onLeftClick() }
        titleView.setOnClickListener { listener.onTitleClick() }
        rightView.setOnClickListener { listener.onRightClick() }
    }
}
