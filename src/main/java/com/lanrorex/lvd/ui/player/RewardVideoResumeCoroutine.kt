/*
 * Only types 1 and 2 have an effect, and any other type just returns after the wait. Type 2 clears
 * AdConfig.rewardPending before restarting the player's videoView.
 */
package com.lanrorex.lvd.ui.player

import app.ads.AdConfig
import com.lanrorex.lvd.databinding.ActivityPlayerBinding
import kotlinx.coroutines.delay

// 异步段：延迟 500ms 后按 type 处理（1 交给投屏控件 / 2 清除标记并继续播放）。
suspend fun rewardVideoResume(type: Int, activity: PlayerActivity) {
    delay(500)
    when (type) {
        1 -> activity.controller.castView?.stopCast()
        2 -> {
            AdConfig.rewardPending = false
            (activity.mBinding as ActivityPlayerBinding).videoView.start()
        }
    }
}
