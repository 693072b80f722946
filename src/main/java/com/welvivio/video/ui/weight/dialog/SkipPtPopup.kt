/*
 * Builds a padded dark column with a label and a seek bar for each of the two skip settings,
 * reading the current values from PlayerConfig. Each bar works in whole seconds while PlayerConfig
 * holds milliseconds. Values are therefore divided by 1000 on the way in and multiplied by 1000 on
 * the way out.
 */
package com.welvivio.video.ui.weight.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import player.PlayerConfig

/** Seconds of intro and outro to skip (0–300 s each), kept in PlayerConfig in ms. */
@SuppressLint("ViewConstructor", "SetTextI18n")
class SkipPtPopup(context: Context) : BasePopupView(context) {
    override fun createImplView(): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(0xE6000000.toInt())
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        addSkip(this, "跳过片头", PlayerConfig.skipStart) { PlayerConfig.skipStart = it }
        addSkip(this, "跳过片尾", PlayerConfig.skipEnd) { PlayerConfig.skipEnd = it }
    }

    private fun addSkip(parent: LinearLayout, name: String, ms: Int, save: (Int) -> Unit) {
        val label = TextView(context).apply {
            setTextColor(Color.WHITE)
            // The stored ms are cut to whole seconds: 90500 shows as 90s, and the bar starts at
            // 90.
            text = "$name ${ms / 1000}s"
        }
        parent.addView(label)
        parent.addView(SeekBar(context).apply {
            max = 300
            progress = ms / 1000
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Each move saves at once, so the value is kept without any confirm step. The
                    // listener is attached after progress is set, so the initial value does not
                    // trigger a save.
                    save(progress * 1000)
                    label.text = "$name ${progress}s"
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }, LinearLayout.LayoutParams((240 * resources.displayMetrics.density).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT))
    }
}
