package com.welvivio.video.ui.weight.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import player.PlayerConfig

/** Told when the sleep timer has paused playback; closing it turns the timer off. */
@SuppressLint("ViewConstructor")
class TimeOffPopup(context: Context) : BasePopupView(context) {
    override fun createImplView(): View = optionList(context, listOf("定时关闭时间到，已暂停播放", "知道了")) {
        dismiss()
    }

    override fun onDismiss() {
        PlayerConfig.timedOff = 0L
    }
}
