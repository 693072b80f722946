/*
 * Shows the given content in a MathView placed inside frWeb, in a centered popup that closes on
 * the OK text.
 */
package com.lanrorex.lvd.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import clicks.clickNoRepeat
import com.lanrorex.lvd.databinding.PopupNoticeBinding
import com.lxj.xpopup.core.CenterPopupView
import com.welvivio.core.weight.html.MathView
import com.zenrolin.jianying.R

/** The announcement of the remote config, shown as HTML until the user confirms it. */
@SuppressLint("ViewConstructor")
class NoticePopup(activity: Activity, private val content: String) : CenterPopupView(activity) {
    override fun getImplLayoutId() = R.layout.popup_notice

    override fun onCreate() {
        super.onCreate()
        val binding = PopupNoticeBinding.bind(popupImplView)
        // A new MathView is made with the popup's context and gets the whole content string as its
        // displayText; frWeb is only its container.
        binding.frWeb.addView(MathView(context).apply { displayText = content })
        binding.tvOk.clickNoRepeat { dismiss() }
    }
}
