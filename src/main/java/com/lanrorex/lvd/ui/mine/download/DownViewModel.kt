package com.lanrorex.lvd.ui.mine.download

import androidx.lifecycle.ViewModel

/** The download settings of this run. */
class DownViewModel : ViewModel() {
    /** Whether the device is on Wi-Fi, as the main screen found it at start. */
    var isWifi = false
        private set

    fun setDownloadBean(isWifi: Boolean) {
        this.isWifi = isWifi
    }
}
