package com.welvivio.video.ui.weight.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView

/** The playback speeds; a pick goes to [callback] ("正常" for normal speed) and closes the list. */
@SuppressLint("ViewConstructor")
class SpeedPopup(context: Context, private val callback: (String) -> Unit) : BasePopupView(context) {
    override fun createImplView(): View = optionList(context, SPEEDS) {
        callback(it)
        dismiss()
    }

    companion object {
        val SPEEDS = listOf("0.5X", "0.75X", "正常", "1.25X", "1.5X", "2.0X")
    }
}

/** A dark column of [options], each passed to [onPick] when tapped. */
internal fun optionList(context: Context, options: List<String>, onPick: (String) -> Unit) = LinearLayout(context).apply {
    orientation = LinearLayout.VERTICAL
    setBackgroundColor(0xE6000000.toInt())
    val pad = (16 * resources.displayMetrics.density).toInt()
    for (option in options) addView(TextView(context).apply {
        text = option
        setTextColor(Color.WHITE)
        setPadding(pad * 2, pad, pad * 2, pad)
        setOnClickListener { onPick(option) }
    })
}
