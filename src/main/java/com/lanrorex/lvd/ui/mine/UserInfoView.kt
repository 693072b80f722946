package com.lanrorex.lvd.ui.mine

import android.app.Activity
import android.content.Intent
import player.PlayerConfig

/** Shares the app: its share text and link, through the system's share sheet. */
class UserInfoView(private val activity: Activity) {
    fun showPopupWindow() {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, PlayerConfig.shareMsg + PlayerConfig.shareUrl)
        activity.startActivity(Intent.createChooser(send, null))
    }
}
