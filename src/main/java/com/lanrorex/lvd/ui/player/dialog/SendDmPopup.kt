/*
 * A bottom sheet for a danmaku: a horizontal strip of colour swatches and a text box. The tapped
 * swatch becomes the chosen colour, and Send hands the trimmed text with that colour's hex string
 * to onSend, then closes the sheet.
 */
package com.lanrorex.lvd.ui.player.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.layout.DmColorItemCreator
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.BottomPopupView
import com.zenrolin.jianying.R

/** The player's send-danmaku box: a text and its colour go to [onSend]. */
@SuppressLint("ViewConstructor")
class SendDmPopup(context: Context, private val onSend: (text: String, color: String) -> Unit) : BottomPopupView(context) {
    /**
     * Starts on the first colour, white.
     */
    private var color = COLORS[0]

    override fun getImplLayoutId() = R.layout.popup_send_dm

    @Suppress("UNCHECKED_CAST")
    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.recycler_color).linear(RecyclerView.HORIZONTAL).setup {
            // The String models get their layout through DmColorItemCreator rather than addType.
            typePool[String::class] = DmColorItemCreator() as Any.(Int) -> Int
            onBind {
                findView<View>(R.id.v_color).setBackgroundColor(Color.parseColor(getModel()))
                // The chosen colour is drawn fully opaque and the others at 0.4 alpha.
                itemView.alpha = if (getModel<String>() == color) 1f else 0.4f
            }
            onClick(R.id.v_color) {
                color = getModel()
                // Every swatch is redrawn so the previously chosen one drops back to 0.4.
                notifyDataSetChanged()
            }
        }.models = COLORS
        val edit = findViewById<EditText>(R.id.et_dm)
        findViewById<View>(R.id.tv_send).setOnClickListener {
            val text = edit.text.toString().trim()
            if (text.isEmpty()) return@setOnClickListener
            onSend(text, color)
            dismiss()
        }
    }

    private companion object {
        /**
         * Each entry must be a form Color.parseColor accepts, or binding throws.
         */
        val COLORS = listOf("#FFFFFF", "#FF0000", "#FFFF00", "#00FF00", "#00FFFF", "#FF00FF")
    }
}
