/*
 * A tab holding one centred TextView; the layout calls onSelected, which applies the selected or
 * normal colour and size and the side padding.
 */
package com.welvivio.core.weight.kdtablelayout.widget.tab

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import com.welvivio.core.weight.kdtablelayout.DensityUtils
import com.welvivio.core.weight.kdtablelayout.widget.KDTab

/** A text tab whose colour and size change when it is chosen; sizes in sp, padding in dp. */
class KDColorMorphingTextTab(context: Context, text: String) : KDTab(context) {
    var horizontalPadding = 0f
    var selectedTextSize = 14f
    var normalTextSize = 14f
    var isResizeWithFontSize = false
    var selectedTextColor = Color.BLACK
    var normalTextColor = Color.GRAY
    private val textView = TextView(context).also { it.text = text }

    init {
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun onSelected(selected: Boolean) {
        // Padding is converted on each call, so a change to horizontalPadding shows at the next
        // onSelected; 3dp at density 1.5 gives 4.5 + 0.5, truncated to 5px.
        val padding = DensityUtils.dpToPx(context, horizontalPadding)
        setPadding(padding, 0, padding, 0)
        textView.setTextColor(if (selected) selectedTextColor else normalTextColor)
        // TextView.textSize is in sp, matching the size fields.
        textView.textSize = if (selected) selectedTextSize else normalTextSize
    }
}
