/*
 * Builds an XPopup centre popup's content in code: a white vertical layout with a prompt and a row
 * of two equal buttons. Both buttons dismiss the popup. Only 确定 then runs the action set through
 * setDismissPop.
 */
package com.evletor.sdk.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evletor.sdk.R
import com.lxj.xpopup.core.CenterPopupView

/** "Leave without saving?": 确定 runs the given action, 取消 closes the popup. */
class BackPopup(context: Context) : CenterPopupView(context) {
    /**
     * Stays null until setDismissPop is called, so 确定 then only closes the popup.
     */
    private var dismissPop: Runnable? = null

    fun setDismissPop(action: Runnable) {
        dismissPop = action
    }

    override fun createImplView(): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(TextView(context).apply { text = "确定放弃当前操作?"; gravity = Gravity.CENTER; setPadding(0, 48, 0, 48) })
        val row = LinearLayout(context)
        // Each pair holds a label and whether it is the confirm button. The zero width with weight
        // 1 splits the row evenly between the two.
        for ((label, sure) in listOf("取消" to false, "确定" to true)) row.addView(TextView(context).apply {
            text = label
            gravity = Gravity.CENTER
            setPadding(0, 32, 0, 32)
            setTextColor(resources.getColor(if (sure) R.color.meij_btn else R.color.meij_text_gray, null))
            // The popup is dismissed before the action runs, for either button.
            setOnClickListener { dismiss(); if (sure) dismissPop?.run() }
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        addView(row)
    }
}
