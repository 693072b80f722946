/*
 * Asks for confirmation in a centered popup built on popup_exit. The cancel text only dismisses,
 * while the exit text dismisses and then hands the popup's activity to ActivityStack.exitApp.
 */
package com.lanrorex.lvd.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import clicks.clickNoRepeat
import com.lanrorex.lvd.databinding.PopupExitBinding
import com.lxj.xpopup.core.CenterPopupView
import com.zenrolin.jianying.R
import manager.ActivityStack

/** Asks before leaving the app: cancel keeps it open, exit closes every screen. */
@SuppressLint("ViewConstructor")
class ExitPopup(activity: Activity) : CenterPopupView(activity) {
    override fun getImplLayoutId() = R.layout.popup_exit

    override fun onCreate() {
        super.onCreate()
        // bind, not inflate: popupImplView already holds the inflated popup_exit layout.
        val binding = PopupExitBinding.bind(popupImplView)
        binding.tvCancel.clickNoRepeat { dismiss() }
        binding.tvExit.clickNoRepeat {
            dismiss()
            ActivityStack.exitApp(activity)
        }
    }
}
